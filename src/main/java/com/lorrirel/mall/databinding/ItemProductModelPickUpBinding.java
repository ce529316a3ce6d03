/*
 * Binds the item_product_model_pick_up layout, a FrameLayout root with an inner FrameLayout and
 * one TextView, to typed fields. inflate builds the tree and calls bind, which needs both
 * item_layout and text to exist before it constructs an instance.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class ItemProductModelPickUpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout itemLayout;

  @NonNull
  public final TextView text;

  /**
   * Private, so item_layout and text are always the views bind found under rootView, and never
   * null.
   */
  private ItemProductModelPickUpBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout itemLayout, @NonNull TextView text) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductModelPickUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductModelPickUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params for the root. Attaching is left to the check below, so
    // one code path serves both cases. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_product_model_pick_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductModelPickUpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_layout;
      FrameLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemProductModelPickUpBinding((FrameLayout) rootView, itemLayout, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
