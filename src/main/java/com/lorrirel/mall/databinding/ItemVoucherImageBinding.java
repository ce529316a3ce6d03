/*
 * Binds item_voucher_image: a FrameLayout root holding a ConstraintLayout append layout, a close
 * ImageView, an ImageView and a CardView image layout. Instances come from bind, reached from
 * either inflate overload. bind looks up the four ids in order, fails on the first one absent, and
 * otherwise wraps them all with the root.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class ItemVoucherImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout appendLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView imageLayout;

  private ItemVoucherImageBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout appendLayout, @NonNull ImageView closeImage,
      @NonNull ImageView image, @NonNull CardView imageLayout) {
    this.rootView = rootView;
    this.appendLayout = appendLayout;
    this.closeImage = closeImage;
    this.image = image;
    this.imageLayout = imageLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoucherImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Using a null parent drops the root's layout_width and layout_height, because the inflater
    // has no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoucherImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root comes back for bind, while passing parent still yields
    // fitting layout params. A true attachToParent then relies on a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_voucher_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoucherImageBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      // append_layout is checked first, so a layout missing both append_layout and close_image
      // reports append_layout.
      id = R.id.append_layout;
      ConstraintLayout appendLayout = ViewBindings.findChildViewById(rootView, id);
      if (appendLayout == null) {
        break missingId;
      }

      id = R.id.close_image;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.image;
      // findChildViewById searches the root's children one by one and returns the first match. If
      // more than one view under the root carries R.id.image, the first one found is bound.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_layout;
      CardView imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      // The FrameLayout cast applies to the root passed in, so binding a view whose root class
      // differs throws ClassCastException here instead of the missing-id error.
      return new ItemVoucherImageBinding((FrameLayout) rootView, appendLayout, closeImage, image,
          imageLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
