/*
 * Binds the item_sale_service_reason layout: a FrameLayout root containing a title TextView and a
 * selection ImageView inside its own FrameLayout. inflate inflates and optionally attaches the
 * tree, then hands the root to bind. bind requires all three views and stops at the first one
 * missing, throwing NullPointerException with that view's resource name.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class ItemSaleServiceReasonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final FrameLayout selectLayout;

  @NonNull
  public final TextView titleText;

  private ItemSaleServiceReasonBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView selectImage, @NonNull FrameLayout selectLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.selectImage = selectImage;
    this.selectLayout = selectLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSaleServiceReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from its XML layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSaleServiceReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the new root; attaching happens in the next step.
    View root = inflater.inflate(R.layout.item_sale_service_reason, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSaleServiceReasonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.select_image;
      ImageView selectImage = ViewBindings.findChildViewById(rootView, id);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.select_layout;
      // select_layout is a FrameLayout in this layout; a different XML type makes the assignment
      // throw ClassCastException.
      FrameLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Casting requires a FrameLayout root, or ClassCastException is thrown.
      return new ItemSaleServiceReasonBinding((FrameLayout) rootView, selectImage, selectLayout,
          titleText);
    }
    // If select_image exists but select_layout does not, id holds R.id.select_layout and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
