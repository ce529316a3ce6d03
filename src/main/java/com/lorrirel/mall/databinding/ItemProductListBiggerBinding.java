/*
 * Binds the item_product_list_bigger layout to typed fields for its buy, image, name and price
 * views, a ShadowLayout container, and the root FrameLayout. Callers use inflate, or bind on an
 * existing root, and then read the public fields. bind checks the five child views in a fixed
 * order and throws on the first one that is absent.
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

import com.lihang.ShadowLayout;
import com.lorrirel.mall.R;

public final class ItemProductListBiggerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView buyText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ShadowLayout itemLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  /**
   * Refers to the same FrameLayout object as rootView, so getRoot() and this field are
   * interchangeable. Unlike the other fields it is never looked up by id and cannot be missing.
   */
  @NonNull
  public final FrameLayout rootLayout;

  private ItemProductListBiggerBinding(@NonNull FrameLayout rootView, @NonNull TextView buyText,
      @NonNull ImageView image, @NonNull ShadowLayout itemLayout, @NonNull TextView nameText,
      @NonNull TextView priceText, @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.buyText = buyText;
    this.image = image;
    this.itemLayout = itemLayout;
    this.nameText = nameText;
    this.priceText = priceText;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductListBiggerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductListBiggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_list_bigger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductListBiggerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the shared error path below. Reaching the
    // return means all five views were found, so no field is ever null.
    missingId: {
      id = R.id.buy_text;
      TextView buyText = ViewBindings.findChildViewById(rootView, id);
      if (buyText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.item_layout;
      ShadowLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // Taken from the root itself rather than found by id, so it needs no null check.
      FrameLayout rootLayout = (FrameLayout) rootView;

      return new ItemProductListBiggerBinding((FrameLayout) rootView, buyText, image, itemLayout,
          nameText, priceText, rootLayout);
    }
    // Converts the id left by the last lookup into its resource name, so the message is readable
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
