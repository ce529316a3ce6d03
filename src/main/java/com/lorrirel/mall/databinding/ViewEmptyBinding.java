/*
 * Holds direct references to the six children of the view_empty layout: a FrameLayout root
 * containing two TextViews, three ImageViews and a LinearLayout. Callers reach it through inflate,
 * which builds the view tree and delegates to bind, or call bind on a tree inflated elsewhere.
 * bind looks up the children in a fixed order and stops at the first missing one, throwing with
 * that ID's resource name. As a result, a returned instance has every field non-null.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class ViewEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView forbiddenImage;

  @NonNull
  public final TextView forbiddenText;

  @NonNull
  public final ImageView image;

  /**
   * Typed as LinearLayout here, while other bindings in this package use the same item_layout ID
   * for a CardView or a FrameLayout; each field's type follows its own layout file.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageView noFoundImage;

  private ViewEmptyBinding(@NonNull FrameLayout rootView, @NonNull TextView emptyText,
      @NonNull ImageView forbiddenImage, @NonNull TextView forbiddenText,
      @NonNull ImageView image, @NonNull LinearLayout itemLayout,
      @NonNull ImageView noFoundImage) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.forbiddenImage = forbiddenImage;
    this.forbiddenText = forbiddenText;
    this.image = image;
    this.itemLayout = itemLayout;
    this.noFoundImage = noFoundImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that attaching is controlled by attachToParent alone; with true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.view_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field-name order. For example, if both image and no_found_image were absent,
    // the exception names image because it is checked first.
    missingId: {
      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.forbidden_image;
      ImageView forbiddenImage = ViewBindings.findChildViewById(rootView, id);
      if (forbiddenImage == null) {
        break missingId;
      }

      id = R.id.forbidden_text;
      TextView forbiddenText = ViewBindings.findChildViewById(rootView, id);
      if (forbiddenText == null) {
        break missingId;
      }

      // The image ID is also used by other layouts in this package, but findChildViewById only
      // searches under this rootView, so those layouts do not interfere.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.item_layout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.no_found_image;
      ImageView noFoundImage = ViewBindings.findChildViewById(rootView, id);
      if (noFoundImage == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed; otherwise a ClassCastException is
      // thrown after all six lookups have passed.
      return new ViewEmptyBinding((FrameLayout) rootView, emptyText, forbiddenImage, forbiddenText,
          image, itemLayout, noFoundImage);
    }
    // Reached only through a break, so id is the first ID not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
