/*
 * Binds the child views of the activity_sale_service_apply layout, and its LinearLayout root, to
 * typed fields so activity code can reach them without repeated id lookups. An instance comes only
 * from inflate, which builds the view tree and hands it to bind, or from calling bind on an
 * existing tree. bind resolves all seventeen child views by id in a fixed order and calls the
 * private constructor only when every lookup succeeded. A returned binding therefore never holds a
 * null view, and a layout missing any of them fails with an exception instead.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;
import com.lorrirel.mall.view.TitleBarView;

public final class ActivitySaleServiceApplyBinding implements ViewBinding {
  /**
   * The top of the inflated tree, returned by getRoot. bind casts the view it receives to
   * LinearLayout to fill it, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final EditText descEditText;

  @NonNull
  public final TextView descTitleText;

  @NonNull
  public final TextView infoTitleText;

  @NonNull
  public final RecyclerView listView;

  /**
   * Declared as plain View, so bind accepts whatever view class carries order_line, and callers
   * get only View methods on it.
   */
  @NonNull
  public final View orderLine;

  @NonNull
  public final TextView productTitleText;

  @NonNull
  public final LinearLayout reasonLayout;

  @NonNull
  public final TextView reasonSelectText;

  @NonNull
  public final TextView reasonText;

  @NonNull
  public final TextView reasonTitleText;

  @NonNull
  public final LinearLayout refundMoneyLayout;

  @NonNull
  public final TextView refundMoneyText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final RecyclerView voucherListView;

  /**
   * Private and reached only from bind after all seventeen lookups returned non-null, which is
   * what keeps the NonNull annotations on the fields true.
   */
  private ActivitySaleServiceApplyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull EditText descEditText,
      @NonNull TextView descTitleText, @NonNull TextView infoTitleText,
      @NonNull RecyclerView listView, @NonNull View orderLine, @NonNull TextView productTitleText,
      @NonNull LinearLayout reasonLayout, @NonNull TextView reasonSelectText,
      @NonNull TextView reasonText, @NonNull TextView reasonTitleText,
      @NonNull LinearLayout refundMoneyLayout, @NonNull TextView refundMoneyText,
      @NonNull NestedScrollView scrollView, @NonNull TextView submitButton,
      @NonNull TitleBarView titleBar, @NonNull RecyclerView voucherListView) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.descEditText = descEditText;
    this.descTitleText = descTitleText;
    this.infoTitleText = infoTitleText;
    this.listView = listView;
    this.orderLine = orderLine;
    this.productTitleText = productTitleText;
    this.reasonLayout = reasonLayout;
    this.reasonSelectText = reasonSelectText;
    this.reasonText = reasonText;
    this.reasonTitleText = reasonTitleText;
    this.refundMoneyLayout = refundMoneyLayout;
    this.refundMoneyText = refundMoneyText;
    this.scrollView = scrollView;
    this.submitButton = submitButton;
    this.titleBar = titleBar;
    this.voucherListView = voucherListView;
  }

  /**
   * Satisfies ViewBinding by handing back the same root passed to bind, not a fresh lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater has no container to resolve the root's layout_ attributes
   * against, and the tree is left unattached.
   */
  @NonNull
  public static ActivitySaleServiceApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaleServiceApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets layout params that suit it.
    // Attaching is always false here and is done by addView below, so the same root view reaches
    // bind either way.
    View root = inflater.inflate(R.layout.activity_sale_service_apply, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaleServiceApplyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The first null result jumps past the return to the throw, so the id reported is the first
    // missing one in this order. For example, if reason_text and title_bar were both absent, the
    // block stops at reason_text, and title_bar is never looked up.
    missingId: {
      id = R.id.button_layout;
      // The view type is inferred from the variable's declared type. If the view under
      // button_layout is some other class, the implicit cast throws ClassCastException rather than
      // taking the missing-id path.
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.desc_edit_text;
      EditText descEditText = ViewBindings.findChildViewById(rootView, id);
      if (descEditText == null) {
        break missingId;
      }

      id = R.id.desc_title_text;
      TextView descTitleText = ViewBindings.findChildViewById(rootView, id);
      if (descTitleText == null) {
        break missingId;
      }

      id = R.id.info_title_text;
      TextView infoTitleText = ViewBindings.findChildViewById(rootView, id);
      if (infoTitleText == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.order_line;
      View orderLine = ViewBindings.findChildViewById(rootView, id);
      if (orderLine == null) {
        break missingId;
      }

      id = R.id.product_title_text;
      TextView productTitleText = ViewBindings.findChildViewById(rootView, id);
      if (productTitleText == null) {
        break missingId;
      }

      id = R.id.reason_layout;
      LinearLayout reasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (reasonLayout == null) {
        break missingId;
      }

      id = R.id.reason_select_text;
      TextView reasonSelectText = ViewBindings.findChildViewById(rootView, id);
      if (reasonSelectText == null) {
        break missingId;
      }

      id = R.id.reason_text;
      TextView reasonText = ViewBindings.findChildViewById(rootView, id);
      if (reasonText == null) {
        break missingId;
      }

      id = R.id.reason_title_text;
      TextView reasonTitleText = ViewBindings.findChildViewById(rootView, id);
      if (reasonTitleText == null) {
        break missingId;
      }

      id = R.id.refund_money_layout;
      LinearLayout refundMoneyLayout = ViewBindings.findChildViewById(rootView, id);
      if (refundMoneyLayout == null) {
        break missingId;
      }

      id = R.id.refund_money_text;
      TextView refundMoneyText = ViewBindings.findChildViewById(rootView, id);
      if (refundMoneyText == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.submit_button;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.voucher_list_view;
      RecyclerView voucherListView = ViewBindings.findChildViewById(rootView, id);
      if (voucherListView == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast still requires rootView itself to be a
      // LinearLayout, or it throws ClassCastException here.
      return new ActivitySaleServiceApplyBinding((LinearLayout) rootView, buttonLayout,
          descEditText, descTitleText, infoTitleText, listView, orderLine, productTitleText,
          reasonLayout, reasonSelectText, reasonText, reasonTitleText, refundMoneyLayout,
          refundMoneyText, scrollView, submitButton, titleBar, voucherListView);
    }
    // getResourceName gives the package:type/entry form, so a missing desc_edit_text yields a
    // message ending in id/desc_edit_text.
    String missingId = rootView.getResources().getResourceName(id);
    // bind therefore never returns null; a broken layout surfaces as this exception at inflate or
    // bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
