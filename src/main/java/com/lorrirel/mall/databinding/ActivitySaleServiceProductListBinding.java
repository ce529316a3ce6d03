/*
 * Binds activity_sale_service_product_list to four typed views under a LinearLayout root. inflate
 * creates the tree and defers to bind, which checks each id before the private constructor stores
 * the views in final fields.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;
import com.lorrirel.mall.view.TitleBarView;

public final class ActivitySaleServiceProductListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView paymentButton;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Only bind calls this, after confirming that none of the four views is null.
   */
  private ActivitySaleServiceProductListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull RecyclerView listView,
      @NonNull TextView paymentButton, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.listView = listView;
    this.paymentButton = paymentButton;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaleServiceProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent and no attachment, so the returned root stands alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaleServiceProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than parent, which is the
    // tree bind must search.
    View root = inflater.inflate(R.layout.activity_sale_service_product_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaleServiceProductListBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view; its id goes into the error below.
    int id;
    missingId: {
      // button_layout must be a LinearLayout here; a view of another type under this id fails the
      // assignment with ClassCastException.
      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.payment_button;
      TextView paymentButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentButton == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast means this binding accepts only a LinearLayout root, and any other root type
      // throws ClassCastException.
      return new ActivitySaleServiceProductListBinding((LinearLayout) rootView, buttonLayout,
          listView, paymentButton, titleBar);
    }
    // id is the lookup that just failed: if list_view and payment_button are both missing,
    // list_view is checked first, so only list_view is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
