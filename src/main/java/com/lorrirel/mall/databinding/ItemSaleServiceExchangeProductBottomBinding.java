/*
 * Holds the three required views of the item_sale_service_exchange_product_bottom layout: a
 * LinearLayout container and two TextViews, one of them acting as a button. inflate creates the
 * tree without attaching it, adds it to the parent only on request, and then calls bind. bind
 * either returns a fully filled instance or throws NullPointerException naming the first view it
 * could not find.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class ItemSaleServiceExchangeProductBottomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView totalPriceText;

  @NonNull
  public final TextView viewOrderButton;

  private ItemSaleServiceExchangeProductBottomBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout itemLayout, @NonNull TextView totalPriceText,
      @NonNull TextView viewOrderButton) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.totalPriceText = totalPriceText;
    this.viewOrderButton = viewOrderButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSaleServiceExchangeProductBottomBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so layout_ attributes on the root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSaleServiceExchangeProductBottomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the new root comes back instead of parent; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.item_sale_service_exchange_product_bottom, parent, false);
    if (attachToParent) {
      // This is reached only when attachToParent is true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSaleServiceExchangeProductBottomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Here item_layout must be a LinearLayout. The same id is bound as other view types in other
      // layouts, and a mismatch with the XML raises ClassCastException at this assignment.
      id = R.id.item_layout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.total_price_text;
      TextView totalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceText == null) {
        break missingId;
      }

      id = R.id.view_order_button;
      TextView viewOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderButton == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's top element must stay a FrameLayout.
      return new ItemSaleServiceExchangeProductBottomBinding((FrameLayout) rootView, itemLayout,
          totalPriceText, viewOrderButton);
    }
    // Turns the failed id into its resource name. If only view_order_button is missing, the
    // message ends with its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
