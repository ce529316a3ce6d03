/*
 * Binds the item_address_pick_up layout, a FrameLayout root with nine required children, to typed
 * public fields. inflate produces the view tree and always passes its root to bind. bind can also
 * be called on its own with a root that is already inflated. Lookups run in field order, and the
 * first missing ID ends the search with an exception naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class ItemAddressPickUpBinding implements ViewBinding {
  /**
   * Returned by getRoot; the public fields below are all descendants of it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView defaultText;

  @NonNull
  public final FrameLayout editLayout;

  /**
   * A RelativeLayout inside the root. The lookup assigns it through a generic cast, so a different
   * widget class under this ID throws ClassCastException in bind.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView mobileText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final FrameLayout selectLayout;

  private ItemAddressPickUpBinding(@NonNull FrameLayout rootView, @NonNull TextView addressText,
      @NonNull TextView defaultText, @NonNull FrameLayout editLayout,
      @NonNull RelativeLayout itemLayout, @NonNull TextView labelText, @NonNull TextView mobileText,
      @NonNull TextView nameText, @NonNull ImageView selectImage,
      @NonNull FrameLayout selectLayout) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.defaultText = defaultText;
    this.editLayout = editLayout;
    this.itemLayout = itemLayout;
    this.labelText = labelText;
    this.mobileText = mobileText;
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
  public static ItemAddressPickUpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout params come only from its own attributes, and it is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressPickUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; with true the inflater would
    // return the parent instead.
    View root = inflater.inflate(R.layout.item_address_pick_up, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressPickUpBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves the block with id set to the ID not found, skipping the constructor.
    missingId: {
      id = R.id.address_text;
      // findChildViewById yields null, not an exception, when the ID is absent under the root.
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.default_text;
      TextView defaultText = ViewBindings.findChildViewById(rootView, id);
      if (defaultText == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      FrameLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.item_layout;
      RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.mobile_text;
      TextView mobileText = ViewBindings.findChildViewById(rootView, id);
      if (mobileText == null) {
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

      // Runs only after all nine views were found, so no field of the binding is ever null; the
      // root cast requires a FrameLayout.
      return new ItemAddressPickUpBinding((FrameLayout) rootView, addressText, defaultText,
          editLayout, itemLayout, labelText, mobileText, nameText, selectImage, selectLayout);
    }
    // Converts the numeric ID to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
