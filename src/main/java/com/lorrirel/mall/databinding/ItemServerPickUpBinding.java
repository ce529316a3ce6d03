/*
 * Holds typed references to the views of the item_server_pick_up layout: a FrameLayout root with
 * an item LinearLayout, a line view, a name TextView, a select ImageView and a select FrameLayout.
 * Either inflate overload builds the view tree and hands it to bind, and callers that already hold
 * an inflated view call bind directly. bind returns an instance only when it finds all five ids,
 * so none of the public fields can be null.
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

public final class ItemServerPickUpBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the view it is given to that class; a layout whose
   * root is any other class fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final FrameLayout selectLayout;

  private ItemServerPickUpBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout itemLayout,
      @NonNull View lineView, @NonNull TextView nameText, @NonNull ImageView selectImage,
      @NonNull FrameLayout selectLayout) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.lineView = lineView;
    this.nameText = nameText;
    this.selectImage = selectImage;
    this.selectLayout = selectLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServerPickUpBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's own
    // layout_width and layout_height attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServerPickUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, and bind
    // needs that root; passing parent still lets the inflater build matching layout params. The
    // addView below attaches the root when asked, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_server_pick_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServerPickUpBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // The lookups run in order, and the first null leaves the block before the constructor call.
    // If both name_text and select_image were absent, only name_text would be reported.
    missingId: {
      id = R.id.item_layout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.select_image;
      ImageView selectImage = ViewBindings.findChildViewById(rootView, id);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.select_layout;
      FrameLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      return new ItemServerPickUpBinding((FrameLayout) rootView, itemLayout, lineView, nameText,
          selectImage, selectLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
