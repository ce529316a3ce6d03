/*
 * Binds activity_sale_service_voucher to fourteen typed views under a LinearLayout root, from bill
 * and refund rows to a RecyclerView and a title bar. inflate creates the tree and hands it to
 * bind, which resolves each id in a fixed order. bind calls the private constructor only when no
 * view is missing, so every final field is non-null. getRoot returns that same root for the caller
 * to show.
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

public final class ActivitySaleServiceVoucherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout billLayout;

  @NonNull
  public final TextView billText;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final View orderLine;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView refundPriceTitleText;

  @NonNull
  public final LinearLayout refundTypeLayout;

  @NonNull
  public final TextView refundTypeText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView viewButton;

  @NonNull
  public final LinearLayout voucherLayout;

  /**
   * Only bind reaches this, with views it has already checked against null.
   */
  private ActivitySaleServiceVoucherBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout billLayout, @NonNull TextView billText, @NonNull TextView codeText,
      @NonNull RecyclerView listView, @NonNull View orderLine, @NonNull TextView priceText,
      @NonNull TextView refundPriceTitleText, @NonNull LinearLayout refundTypeLayout,
      @NonNull TextView refundTypeText, @NonNull TextView timeText, @NonNull TitleBarView titleBar,
      @NonNull TextView titleText, @NonNull TextView viewButton,
      @NonNull LinearLayout voucherLayout) {
    this.rootView = rootView;
    this.billLayout = billLayout;
    this.billText = billText;
    this.codeText = codeText;
    this.listView = listView;
    this.orderLine = orderLine;
    this.priceText = priceText;
    this.refundPriceTitleText = refundPriceTitleText;
    this.refundTypeLayout = refundTypeLayout;
    this.refundTypeText = refundTypeText;
    this.timeText = timeText;
    this.titleBar = titleBar;
    this.titleText = titleText;
    this.viewButton = viewButton;
    this.voucherLayout = voucherLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaleServiceVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaleServiceVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's result equal to this layout's root; with true it would return
    // parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_sale_service_voucher, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaleServiceVoucherBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view; its id goes into the error below.
    int id;
    missingId: {
      // If rootView is not a ViewGroup, the lookup finds nothing, so bill_layout is the id
      // reported.
      id = R.id.bill_layout;
      LinearLayout billLayout = ViewBindings.findChildViewById(rootView, id);
      if (billLayout == null) {
        break missingId;
      }

      id = R.id.bill_text;
      TextView billText = ViewBindings.findChildViewById(rootView, id);
      if (billText == null) {
        break missingId;
      }

      // code_text is a TextView here but an EditText in the logistics binding. Each binding looks
      // only inside its own root, so the shared id does not clash.
      id = R.id.code_text;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // Because the type is plain View, this lookup fails only when the id is absent, never on a
      // type mismatch.
      id = R.id.order_line;
      View orderLine = ViewBindings.findChildViewById(rootView, id);
      if (orderLine == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.refund_price_title_text;
      TextView refundPriceTitleText = ViewBindings.findChildViewById(rootView, id);
      if (refundPriceTitleText == null) {
        break missingId;
      }

      id = R.id.refund_type_layout;
      LinearLayout refundTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (refundTypeLayout == null) {
        break missingId;
      }

      id = R.id.refund_type_text;
      TextView refundTypeText = ViewBindings.findChildViewById(rootView, id);
      if (refundTypeText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_button;
      TextView viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      id = R.id.voucher_layout;
      LinearLayout voucherLayout = ViewBindings.findChildViewById(rootView, id);
      if (voucherLayout == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed, and a root that is not a LinearLayout
      // fails this cast with ClassCastException.
      return new ActivitySaleServiceVoucherBinding((LinearLayout) rootView, billLayout, billText,
          codeText, listView, orderLine, priceText, refundPriceTitleText, refundTypeLayout,
          refundTypeText, timeText, titleBar, titleText, viewButton, voucherLayout);
    }
    // id holds the lookup that failed: with price_text and voucher_layout both missing, checking
    // stops at price_text. Fixing that one can reveal the next missing view on the following run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
