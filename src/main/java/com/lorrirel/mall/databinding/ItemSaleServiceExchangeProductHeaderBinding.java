/*
 * Exposes the FrameLayout root of item_sale_service_exchange_product_header together with an inner
 * FrameLayout and two TextViews. Callers obtain an instance from inflate, which forwards to bind,
 * or call bind on a view they already have. Lookups run in a fixed order, so when several ids are
 * absent only the first one appears in the thrown message.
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

public final class ItemSaleServiceExchangeProductHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout itemLayout;

  @NonNull
  public final TextView orderCodeText;

  @NonNull
  public final TextView statusText;

  private ItemSaleServiceExchangeProductHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout itemLayout, @NonNull TextView orderCodeText,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.orderCodeText = orderCodeText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSaleServiceExchangeProductHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes from the XML are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSaleServiceExchangeProductHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so that the inflated root, not parent, is returned and handed to
    // bind.
    View root = inflater.inflate(R.layout.item_sale_service_exchange_product_header, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSaleServiceExchangeProductHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.item_layout;
      // In this layout item_layout is a FrameLayout, which differs from the other item bindings.
      // The field type must match the XML or the assignment fails with ClassCastException.
      FrameLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.order_code_text;
      TextView orderCodeText = ViewBindings.findChildViewById(rootView, id);
      if (orderCodeText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout's top view is a FrameLayout.
      return new ItemSaleServiceExchangeProductHeaderBinding((FrameLayout) rootView, itemLayout,
          orderCodeText, statusText);
    }
    // id is the lookup that broke out. For example, with order_code_text absent, the message names
    // order_code_text even if status_text is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
