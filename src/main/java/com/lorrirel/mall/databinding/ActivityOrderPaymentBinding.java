/*
 * Holds typed references to the thirty-one views of the activity_order_payment layout, whose root
 * must be a LinearLayout, so a screen can reach them without its own lookups. Instances come only
 * from bind, reached directly or through the two inflate methods. bind searches for each view by
 * id in alphabetical order of the id names and builds the binding only when all are present. The
 * first id it fails to find is turned into its resource name and thrown in a NullPointerException.
 * The search order matters only for which view is reported when several are absent.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;
import com.lorrirel.mall.view.TitleBarView;

public final class ActivityOrderPaymentBinding implements ViewBinding {
  /**
   * Root view returned by getRoot. It is typed LinearLayout because bind casts the root to that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actualPriceText;

  @NonNull
  public final LinearLayout authorityLayout;

  @NonNull
  public final TextView bankAccountNameText;

  @NonNull
  public final TextView bankAccountText;

  @NonNull
  public final TextView bankBranchText;

  @NonNull
  public final TextView bankDescText;

  @NonNull
  public final LinearLayout bankLayout;

  @NonNull
  public final TextView bankNameText;

  /**
   * The container types differ per field: FrameLayout here, RelativeLayout for creditLayout, and
   * LinearLayout for the other layouts. If the view in the layout has a different class, the
   * assignment in bind fails with ClassCastException instead of reporting a missing id.
   */
  @NonNull
  public final FrameLayout buttonLayout;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView copyButton;

  @NonNull
  public final RelativeLayout creditLayout;

  @NonNull
  public final TextView creditLimitText;

  @NonNull
  public final TextView creditText;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final ImageView forbiddenImage;

  @NonNull
  public final TextView forbiddenText;

  /**
   * Declared as a plain View, so a view of any class with id line_view satisfies the lookup; only
   * its absence stops bind.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView orderCodeText;

  /**
   * orderPayType and orderPayTypeText are separate views with distinct ids, order_pay_type and
   * order_pay_type_text, and both must exist.
   */
  @NonNull
  public final TextView orderPayType;

  @NonNull
  public final TextView orderPayTypeText;

  @NonNull
  public final TextView orderTimeText;

  @NonNull
  public final TextView orderUserText;

  @NonNull
  public final TextView payButton;

  @NonNull
  public final LinearLayout paymentTimeLayout;

  @NonNull
  public final LinearLayout paymentTypeLayout;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView showMoreText;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView timeText;

  /**
   * TitleBarView is this app's own view class. The lookup accepts it or any subclass.
   */
  @NonNull
  public final TitleBarView titleBar;

  /**
   * Private: instances come only from bind, after all thirty-one lookups have returned non-null,
   * so no field holds null.
   */
  private ActivityOrderPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actualPriceText, @NonNull LinearLayout authorityLayout,
      @NonNull TextView bankAccountNameText, @NonNull TextView bankAccountText,
      @NonNull TextView bankBranchText, @NonNull TextView bankDescText,
      @NonNull LinearLayout bankLayout, @NonNull TextView bankNameText,
      @NonNull FrameLayout buttonLayout, @NonNull TextView closeButton,
      @NonNull TextView copyButton, @NonNull RelativeLayout creditLayout,
      @NonNull TextView creditLimitText, @NonNull TextView creditText,
      @NonNull LinearLayout detailLayout, @NonNull ImageView forbiddenImage,
      @NonNull TextView forbiddenText, @NonNull View lineView, @NonNull TextView orderCodeText,
      @NonNull TextView orderPayType, @NonNull TextView orderPayTypeText,
      @NonNull TextView orderTimeText, @NonNull TextView orderUserText,
      @NonNull TextView payButton, @NonNull LinearLayout paymentTimeLayout,
      @NonNull LinearLayout paymentTypeLayout, @NonNull LinearLayout priceLayout,
      @NonNull TextView showMoreText, @NonNull TextView submitButton, @NonNull TextView timeText,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.actualPriceText = actualPriceText;
    this.authorityLayout = authorityLayout;
    this.bankAccountNameText = bankAccountNameText;
    this.bankAccountText = bankAccountText;
    this.bankBranchText = bankBranchText;
    this.bankDescText = bankDescText;
    this.bankLayout = bankLayout;
    this.bankNameText = bankNameText;
    this.buttonLayout = buttonLayout;
    this.closeButton = closeButton;
    this.copyButton = copyButton;
    this.creditLayout = creditLayout;
    this.creditLimitText = creditLimitText;
    this.creditText = creditText;
    this.detailLayout = detailLayout;
    this.forbiddenImage = forbiddenImage;
    this.forbiddenText = forbiddenText;
    this.lineView = lineView;
    this.orderCodeText = orderCodeText;
    this.orderPayType = orderPayType;
    this.orderPayTypeText = orderPayTypeText;
    this.orderTimeText = orderTimeText;
    this.orderUserText = orderUserText;
    this.payButton = payButton;
    this.paymentTimeLayout = paymentTimeLayout;
    this.paymentTypeLayout = paymentTypeLayout;
    this.priceLayout = priceLayout;
    this.showMoreText = showMoreText;
    this.submitButton = submitButton;
    this.timeText = timeText;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout parameters are not applied until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. Attaching is done separately below, and a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_order_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: id is assigned before each lookup, so a break leaves it on the view that was
    // missing. If, say, both copy_button and pay_button are absent, copy_button is reported
    // because it is searched first.
    missingId: {
      id = R.id.actual_price_text;
      // Each lookup searches below the root and returns null when no view carries the id.
      TextView actualPriceText = ViewBindings.findChildViewById(rootView, id);
      if (actualPriceText == null) {
        break missingId;
      }

      id = R.id.authority_layout;
      LinearLayout authorityLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorityLayout == null) {
        break missingId;
      }

      id = R.id.bank_account_name_text;
      TextView bankAccountNameText = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountNameText == null) {
        break missingId;
      }

      id = R.id.bank_account_text;
      TextView bankAccountText = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountText == null) {
        break missingId;
      }

      id = R.id.bank_branch_text;
      TextView bankBranchText = ViewBindings.findChildViewById(rootView, id);
      if (bankBranchText == null) {
        break missingId;
      }

      id = R.id.bank_desc_text;
      TextView bankDescText = ViewBindings.findChildViewById(rootView, id);
      if (bankDescText == null) {
        break missingId;
      }

      id = R.id.bank_layout;
      LinearLayout bankLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankLayout == null) {
        break missingId;
      }

      id = R.id.bank_name_text;
      TextView bankNameText = ViewBindings.findChildViewById(rootView, id);
      if (bankNameText == null) {
        break missingId;
      }

      id = R.id.button_layout;
      FrameLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.close_button;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.copy_button;
      TextView copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.credit_layout;
      RelativeLayout creditLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditLayout == null) {
        break missingId;
      }

      id = R.id.credit_limit_text;
      TextView creditLimitText = ViewBindings.findChildViewById(rootView, id);
      if (creditLimitText == null) {
        break missingId;
      }

      id = R.id.credit_text;
      TextView creditText = ViewBindings.findChildViewById(rootView, id);
      if (creditText == null) {
        break missingId;
      }

      id = R.id.detail_layout;
      LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.forbidden_image;
      ImageView forbiddenImage = ViewBindings.findChildViewById(rootView, id);
      if (forbiddenImage == null) {
        break missingId;
      }

      id = R.id.forbidden_text;
      TextView forbiddenText = ViewBindings.findChildViewById(rootView, id);
      if (forbiddenText == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.order_code_text;
      TextView orderCodeText = ViewBindings.findChildViewById(rootView, id);
      if (orderCodeText == null) {
        break missingId;
      }

      id = R.id.order_pay_type;
      TextView orderPayType = ViewBindings.findChildViewById(rootView, id);
      if (orderPayType == null) {
        break missingId;
      }

      id = R.id.order_pay_type_text;
      TextView orderPayTypeText = ViewBindings.findChildViewById(rootView, id);
      if (orderPayTypeText == null) {
        break missingId;
      }

      id = R.id.order_time_text;
      TextView orderTimeText = ViewBindings.findChildViewById(rootView, id);
      if (orderTimeText == null) {
        break missingId;
      }

      id = R.id.order_user_text;
      TextView orderUserText = ViewBindings.findChildViewById(rootView, id);
      if (orderUserText == null) {
        break missingId;
      }

      id = R.id.pay_button;
      TextView payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.payment_time_layout;
      LinearLayout paymentTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentTimeLayout == null) {
        break missingId;
      }

      id = R.id.payment_type_layout;
      LinearLayout paymentTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeLayout == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.show_more_text;
      TextView showMoreText = ViewBindings.findChildViewById(rootView, id);
      if (showMoreText == null) {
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

      id = R.id.title_bar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only after every lookup above succeeded. The arguments must follow the
      // constructor's parameter order: many share the type TextView, so a swapped pair would still
      // compile but bind the wrong views. The cast fails with ClassCastException if the root is
      // not a LinearLayout.
      return new ActivityOrderPaymentBinding((LinearLayout) rootView, actualPriceText,
          authorityLayout, bankAccountNameText, bankAccountText, bankBranchText, bankDescText,
          bankLayout, bankNameText, buttonLayout, closeButton, copyButton, creditLayout,
          creditLimitText, creditText, detailLayout, forbiddenImage, forbiddenText, lineView,
          orderCodeText, orderPayType, orderPayTypeText, orderTimeText, orderUserText, payButton,
          paymentTimeLayout, paymentTypeLayout, priceLayout, showMoreText, submitButton, timeText,
          titleBar);
    }
    // Converts the saved id into a resource name such as package:id/submit_button, so the
    // exception identifies the view in the layout file rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null ensures a caller never gets a binding with some views
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
