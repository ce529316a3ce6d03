/*
 * Binds the thirty-four child views of the activity_sale_service layout, and its LinearLayout
 * root, to typed fields, including the custom EmptyView and TitleBarView. Instances come only from
 * inflate, which creates the tree and passes it on, or from bind on an existing tree. bind
 * resolves every id in a fixed order and calls the private constructor only when none is missing.
 * A missing view stops the sequence at that id and becomes a NullPointerException naming it, so a
 * returned binding never holds a null field.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;
import com.lorrirel.mall.view.EmptyView;
import com.lorrirel.mall.view.TitleBarView;

public final class ActivitySaleServiceBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed through getRoot. bind fills it by casting the
   * incoming root to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout addressLayout;

  @NonNull
  public final TextView addressMobileText;

  @NonNull
  public final TextView addressNameText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView addressTitleText;

  @NonNull
  public final TextView applyTimeText;

  /**
   * Typed FrameLayout here, while the apply binding types its button_layout as LinearLayout. Each
   * class casts to its own type, so the two fields are not interchangeable.
   */
  @NonNull
  public final FrameLayout buttonLayout;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final LinearLayout customerPostLayout;

  @NonNull
  public final TextView descText;

  /**
   * Found by id like any other child, and findViewById does not skip hidden views. The layout must
   * contain it in every case, whether or not it is shown.
   */
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final FrameLayout helpLayout;

  @NonNull
  public final TextView infoTitleText;

  /**
   * Plain View, so any view class under line_view is accepted, and callers get only View methods.
   */
  @NonNull
  public final View lineView;

  /**
   * A separate id from line_view. Both are required, so a layout holding only one of them fails at
   * the other.
   */
  @NonNull
  public final View lineView2;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LinearLayout platformPostLayout;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final LinearLayout productLayout;

  @NonNull
  public final TextView reasonText;

  @NonNull
  public final LinearLayout refundMoneyLayout;

  @NonNull
  public final TextView refundMoneyText;

  @NonNull
  public final TextView rejectReasonText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView showMoreText;

  @NonNull
  public final TextView statusInfoText;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final LinearLayout voucherLayout;

  @NonNull
  public final RecyclerView voucherListView;

  @NonNull
  public final TextView voucherTitleText;

  /**
   * Private. Its thirty-five arguments are supplied only by bind, after all thirty-four lookups
   * returned non-null. Adding a view means adding a field, a parameter and a matching lookup.
   */
  private ActivitySaleServiceBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout addressLayout, @NonNull TextView addressMobileText,
      @NonNull TextView addressNameText, @NonNull TextView addressText,
      @NonNull TextView addressTitleText, @NonNull TextView applyTimeText,
      @NonNull FrameLayout buttonLayout, @NonNull TextView codeText,
      @NonNull LinearLayout customerPostLayout, @NonNull TextView descText,
      @NonNull EmptyView emptyView, @NonNull FrameLayout helpLayout,
      @NonNull TextView infoTitleText, @NonNull View lineView, @NonNull View lineView2,
      @NonNull RecyclerView listView, @NonNull LinearLayout platformPostLayout,
      @NonNull LinearLayout priceLayout, @NonNull LinearLayout productLayout,
      @NonNull TextView reasonText, @NonNull LinearLayout refundMoneyLayout,
      @NonNull TextView refundMoneyText, @NonNull TextView rejectReasonText,
      @NonNull NestedScrollView scrollView, @NonNull TextView showMoreText,
      @NonNull TextView statusInfoText, @NonNull LinearLayout statusLayout,
      @NonNull TextView statusText, @NonNull TextView submitButton, @NonNull TextView timeText,
      @NonNull TitleBarView titleBar, @NonNull LinearLayout voucherLayout,
      @NonNull RecyclerView voucherListView, @NonNull TextView voucherTitleText) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.addressMobileText = addressMobileText;
    this.addressNameText = addressNameText;
    this.addressText = addressText;
    this.addressTitleText = addressTitleText;
    this.applyTimeText = applyTimeText;
    this.buttonLayout = buttonLayout;
    this.codeText = codeText;
    this.customerPostLayout = customerPostLayout;
    this.descText = descText;
    this.emptyView = emptyView;
    this.helpLayout = helpLayout;
    this.infoTitleText = infoTitleText;
    this.lineView = lineView;
    this.lineView2 = lineView2;
    this.listView = listView;
    this.platformPostLayout = platformPostLayout;
    this.priceLayout = priceLayout;
    this.productLayout = productLayout;
    this.reasonText = reasonText;
    this.refundMoneyLayout = refundMoneyLayout;
    this.refundMoneyText = refundMoneyText;
    this.rejectReasonText = rejectReasonText;
    this.scrollView = scrollView;
    this.showMoreText = showMoreText;
    this.statusInfoText = statusInfoText;
    this.statusLayout = statusLayout;
    this.statusText = statusText;
    this.submitButton = submitButton;
    this.timeText = timeText;
    this.titleBar = titleBar;
    this.voucherLayout = voucherLayout;
    this.voucherListView = voucherListView;
    this.voucherTitleText = voucherTitleText;
  }

  /**
   * Returns the root that bind received, satisfying ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaleServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the tree is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaleServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build suitable layout params. Attaching is always false in this
    // call and is done by addView below, so bind sees the same root in both cases.
    View root = inflater.inflate(R.layout.activity_sale_service, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaleServiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // break missingId leaves the block with id set to the failing lookup, skipping the return.
    // Only the first missing view is reported: if status_text and voucher_title_text were both
    // absent, the message names status_text, and voucher_title_text is never looked up.
    missingId: {
      id = R.id.address_layout;
      RelativeLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.address_mobile_text;
      TextView addressMobileText = ViewBindings.findChildViewById(rootView, id);
      if (addressMobileText == null) {
        break missingId;
      }

      id = R.id.address_name_text;
      TextView addressNameText = ViewBindings.findChildViewById(rootView, id);
      if (addressNameText == null) {
        break missingId;
      }

      id = R.id.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.address_title_text;
      TextView addressTitleText = ViewBindings.findChildViewById(rootView, id);
      if (addressTitleText == null) {
        break missingId;
      }

      id = R.id.apply_time_text;
      TextView applyTimeText = ViewBindings.findChildViewById(rootView, id);
      if (applyTimeText == null) {
        break missingId;
      }

      id = R.id.button_layout;
      FrameLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.code_text;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.customer_post_layout;
      LinearLayout customerPostLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerPostLayout == null) {
        break missingId;
      }

      id = R.id.desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // The lookup infers EmptyView from the variable type. A different class under empty_view
      // throws ClassCastException here, not the missing-id exception.
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.help_layout;
      FrameLayout helpLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpLayout == null) {
        break missingId;
      }

      id = R.id.info_title_text;
      TextView infoTitleText = ViewBindings.findChildViewById(rootView, id);
      if (infoTitleText == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.line_view2;
      View lineView2 = ViewBindings.findChildViewById(rootView, id);
      if (lineView2 == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.platform_post_layout;
      LinearLayout platformPostLayout = ViewBindings.findChildViewById(rootView, id);
      if (platformPostLayout == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.product_layout;
      LinearLayout productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.reason_text;
      TextView reasonText = ViewBindings.findChildViewById(rootView, id);
      if (reasonText == null) {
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

      id = R.id.reject_reason_text;
      TextView rejectReasonText = ViewBindings.findChildViewById(rootView, id);
      if (rejectReasonText == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.show_more_text;
      TextView showMoreText = ViewBindings.findChildViewById(rootView, id);
      if (showMoreText == null) {
        break missingId;
      }

      id = R.id.status_info_text;
      TextView statusInfoText = ViewBindings.findChildViewById(rootView, id);
      if (statusInfoText == null) {
        break missingId;
      }

      id = R.id.status_layout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.submit_button;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // TitleBarView is a custom class; the implicit cast needs the view under title_bar to be
      // that class or a subclass.
      id = R.id.title_bar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.voucher_layout;
      LinearLayout voucherLayout = ViewBindings.findChildViewById(rootView, id);
      if (voucherLayout == null) {
        break missingId;
      }

      id = R.id.voucher_list_view;
      RecyclerView voucherListView = ViewBindings.findChildViewById(rootView, id);
      if (voucherListView == null) {
        break missingId;
      }

      id = R.id.voucher_title_text;
      TextView voucherTitleText = ViewBindings.findChildViewById(rootView, id);
      if (voucherTitleText == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order. Many share a type, such as
      // TextView and LinearLayout, so a swapped pair would still compile and bind the wrong views
      // to fields.
      return new ActivitySaleServiceBinding((LinearLayout) rootView, addressLayout,
          addressMobileText, addressNameText, addressText, addressTitleText, applyTimeText,
          buttonLayout, codeText, customerPostLayout, descText, emptyView, helpLayout,
          infoTitleText, lineView, lineView2, listView, platformPostLayout, priceLayout,
          productLayout, reasonText, refundMoneyLayout, refundMoneyText, rejectReasonText,
          scrollView, showMoreText, statusInfoText, statusLayout, statusText, submitButton,
          timeText, titleBar, voucherLayout, voucherListView, voucherTitleText);
    }
    // getResourceName returns the package:type/entry form, so a missing help_layout produces a
    // message ending in id/help_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so bind never returns null, and any missing view shows up
    // at inflate or bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
