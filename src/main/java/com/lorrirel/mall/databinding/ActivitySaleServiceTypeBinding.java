/*
 * Binds activity_sale_service_type to three SaleServiceItemView children and a title bar under a
 * LinearLayout root. inflate builds the tree, bind resolves the four ids in order, and the private
 * constructor keeps the views in final fields.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;
import com.lorrirel.mall.view.SaleServiceItemView;
import com.lorrirel.mall.view.TitleBarView;

public final class ActivitySaleServiceTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SaleServiceItemView exchangeItemView;

  @NonNull
  public final SaleServiceItemView repairItemView;

  @NonNull
  public final SaleServiceItemView returnItemView;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Called only from bind, once all four views have been found.
   */
  private ActivitySaleServiceTypeBinding(@NonNull LinearLayout rootView,
      @NonNull SaleServiceItemView exchangeItemView,
      @NonNull SaleServiceItemView repairItemView, @NonNull SaleServiceItemView returnItemView,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.exchangeItemView = exchangeItemView;
    this.repairItemView = repairItemView;
    this.returnItemView = returnItemView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaleServiceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaleServiceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as this layout's root rather than parent, which bind
    // needs to search.
    View root = inflater.inflate(R.layout.activity_sale_service_type, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaleServiceTypeBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view; its id goes into the error below.
    int id;
    missingId: {
      // All three item views share the SaleServiceItemView type, so only the id tells them apart,
      // and swapping ids in the layout would silently swap the fields.
      id = R.id.exchange_item_view;
      SaleServiceItemView exchangeItemView = ViewBindings.findChildViewById(rootView, id);
      if (exchangeItemView == null) {
        break missingId;
      }

      id = R.id.repair_item_view;
      SaleServiceItemView repairItemView = ViewBindings.findChildViewById(rootView, id);
      if (repairItemView == null) {
        break missingId;
      }

      id = R.id.return_item_view;
      SaleServiceItemView returnItemView = ViewBindings.findChildViewById(rootView, id);
      if (returnItemView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast demands a LinearLayout root, and any other root type throws ClassCastException.
      return new ActivitySaleServiceTypeBinding((LinearLayout) rootView, exchangeItemView,
          repairItemView, returnItemView, titleBar);
    }
    // If, say, repair_item_view and title_bar are both absent, checking stops at repair_item_view,
    // and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
