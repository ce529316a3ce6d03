/*
 * Binds the item_sale_service_product_image layout: a FrameLayout root with an ImageView and a
 * CardView. inflate builds the tree unattached, adds it to the parent on request, then calls bind.
 * bind checks image before image_layout and throws on the first one missing, so a returned
 * instance always has both views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class ItemSaleServiceProductImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView imageLayout;

  private ItemSaleServiceProductImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView image, @NonNull CardView imageLayout) {
    this.rootView = rootView;
    this.image = image;
    this.imageLayout = imageLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSaleServiceProductImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent drops the root's layout_ attributes from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSaleServiceProductImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root rather than parent.
    View root = inflater.inflate(R.layout.item_sale_service_product_image, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent; null with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSaleServiceProductImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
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

      // The root is cast to FrameLayout, so the layout's top view must be one.
      return new ItemSaleServiceProductImageBinding((FrameLayout) rootView, image, imageLayout);
    }
    // If image is found but image_layout is not, id equals R.id.image_layout and the message names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
