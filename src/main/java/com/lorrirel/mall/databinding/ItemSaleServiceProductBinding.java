/*
 * Binds the item_sale_service_product row: a FrameLayout root holding bind and delete TextViews,
 * code, model and name texts, an image inside a CardView, a RelativeLayout and a divider view.
 * inflate always inflates unattached, optionally adds the root to the parent, and then runs bind.
 * bind performs nine lookups in a fixed order and succeeds only if all of them find a view. The
 * order decides which id is reported when the layout lacks several, because the method stops at
 * the first gap.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class ItemSaleServiceProductBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bindButton;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView imageLayout;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView modelText;

  @NonNull
  public final TextView nameText;

  /**
   * Private so that instances come only from bind, which guarantees that all nine views are
   * non-null.
   */
  private ItemSaleServiceProductBinding(@NonNull FrameLayout rootView,
      @NonNull TextView bindButton, @NonNull TextView codeText, @NonNull TextView deleteButton,
      @NonNull ImageView image, @NonNull CardView imageLayout, @NonNull RelativeLayout itemLayout,
      @NonNull View lineView, @NonNull TextView modelText, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.bindButton = bindButton;
    this.codeText = codeText;
    this.deleteButton = deleteButton;
    this.image = image;
    this.imageLayout = imageLayout;
    this.itemLayout = itemLayout;
    this.lineView = lineView;
    this.modelText = modelText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSaleServiceProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent; the root's XML layout_ attributes are therefore discarded.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSaleServiceProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false here so that the returned view is the new root. Adding it to
    // parent is a separate step.
    View root = inflater.inflate(R.layout.item_sale_service_product, parent, false);
    // When true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSaleServiceProductBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.bind_button;
      // bind_button is checked first. If the layout lacks both this and delete_button, only
      // bind_button is named in the exception.
      TextView bindButton = ViewBindings.findChildViewById(rootView, id);
      if (bindButton == null) {
        break missingId;
      }

      id = R.id.code_text;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.delete_button;
      TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_layout;
      CardView imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.item_layout;
      // item_layout is expected as a RelativeLayout here; the XML view type must match, or
      // ClassCastException is raised.
      RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.model_text;
      TextView modelText = ViewBindings.findChildViewById(rootView, id);
      if (modelText == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemSaleServiceProductBinding((FrameLayout) rootView, bindButton, codeText,
          deleteButton, image, imageLayout, itemLayout, lineView, modelText, nameText);
    }
    // Looks up the resource name of the id that failed. For example, a layout missing only
    // model_text yields a message ending in its package:id/model_text name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
