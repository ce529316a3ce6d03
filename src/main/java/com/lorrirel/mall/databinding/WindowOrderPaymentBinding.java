/*
 * Binds the window_order_payment layout, a FrameLayout root with twenty-one named children of
 * mixed types. The children are RelativeLayout sections, FrameLayout select and close buttons,
 * ImageViews, TextViews, a Space and a plain View. inflate builds the tree and passes the root to
 * bind. bind resolves the ids one after another and either constructs the binding or throws naming
 * the first missing id. Each field's declared type must match the view type in the layout, because
 * each lookup result is assigned to that type.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class WindowOrderPaymentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each RelativeLayout section has a matching FrameLayout select button and ImageView, all looked
   * up separately by their own ids.
   */
  @NonNull
  public final RelativeLayout bankTransferLayout;

  @NonNull
  public final FrameLayout bankTransferSelectButton;

  @NonNull
  public final ImageView bankTransferSelectImage;

  @NonNull
  public final FrameLayout closeButton;

  @NonNull
  public final RelativeLayout creditLayout;

  @NonNull
  public final FrameLayout creditLimitSelectButton;

  @NonNull
  public final ImageView creditLimitSelectImage;

  @NonNull
  public final TextView creditLimitText;

  @NonNull
  public final TextView deliveryNameText;

  /**
   * Typed as Space, so the layout's view with this id must be a Space or a subclass.
   */
  @NonNull
  public final Space detailSpace2;

  /**
   * Declared as plain View, so any widget type with this id satisfies bind.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView paymentInfoText;

  @NonNull
  public final TextView paymentMethodText;

  @NonNull
  public final TextView paymentNameText;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView wechatInfoText;

  @NonNull
  public final RelativeLayout wechatPayLayout;

  @NonNull
  public final FrameLayout wechatPaySelectButton;

  @NonNull
  public final ImageView wechatPaySelectImage;

  @NonNull
  public final TextView wechatTitleText;

  /**
   * Private and reached only from bind. The argument order must match the call in bind, since many
   * parameters share the TextView type and swapping two would still compile.
   */
  private WindowOrderPaymentBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout bankTransferLayout,
      @NonNull FrameLayout bankTransferSelectButton, @NonNull ImageView bankTransferSelectImage,
      @NonNull FrameLayout closeButton, @NonNull RelativeLayout creditLayout,
      @NonNull FrameLayout creditLimitSelectButton, @NonNull ImageView creditLimitSelectImage,
      @NonNull TextView creditLimitText, @NonNull TextView deliveryNameText,
      @NonNull Space detailSpace2, @NonNull View lineView, @NonNull TextView paymentInfoText,
      @NonNull TextView paymentMethodText, @NonNull TextView paymentNameText,
      @NonNull TextView submitButton, @NonNull TextView titleText,
      @NonNull TextView wechatInfoText, @NonNull RelativeLayout wechatPayLayout,
      @NonNull FrameLayout wechatPaySelectButton, @NonNull ImageView wechatPaySelectImage,
      @NonNull TextView wechatTitleText) {
    this.rootView = rootView;
    this.bankTransferLayout = bankTransferLayout;
    this.bankTransferSelectButton = bankTransferSelectButton;
    this.bankTransferSelectImage = bankTransferSelectImage;
    this.closeButton = closeButton;
    this.creditLayout = creditLayout;
    this.creditLimitSelectButton = creditLimitSelectButton;
    this.creditLimitSelectImage = creditLimitSelectImage;
    this.creditLimitText = creditLimitText;
    this.deliveryNameText = deliveryNameText;
    this.detailSpace2 = detailSpace2;
    this.lineView = lineView;
    this.paymentInfoText = paymentInfoText;
    this.paymentMethodText = paymentMethodText;
    this.paymentNameText = paymentNameText;
    this.submitButton = submitButton;
    this.titleText = titleText;
    this.wechatInfoText = wechatInfoText;
    this.wechatPayLayout = wechatPayLayout;
    this.wechatPaySelectButton = wechatPaySelectButton;
    this.wechatPaySelectImage = wechatPaySelectImage;
    this.wechatTitleText = wechatTitleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowOrderPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the root receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowOrderPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; attaching happens through addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.window_order_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowOrderPaymentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookups follow the field order. An absent view, or one of the wrong type, stops bind at
    // the first failing step, and later ids are never checked.
    missingId: {
      id = R.id.bank_transfer_layout;
      RelativeLayout bankTransferLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankTransferLayout == null) {
        break missingId;
      }

      id = R.id.bank_transfer_select_button;
      FrameLayout bankTransferSelectButton = ViewBindings.findChildViewById(rootView, id);
      if (bankTransferSelectButton == null) {
        break missingId;
      }

      id = R.id.bank_transfer_select_image;
      // A view with this id that is not an ImageView makes this assignment throw
      // ClassCastException rather than the missing-view exception.
      ImageView bankTransferSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (bankTransferSelectImage == null) {
        break missingId;
      }

      id = R.id.close_button;
      FrameLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.credit_layout;
      RelativeLayout creditLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditLayout == null) {
        break missingId;
      }

      id = R.id.credit_limit_select_button;
      FrameLayout creditLimitSelectButton = ViewBindings.findChildViewById(rootView, id);
      if (creditLimitSelectButton == null) {
        break missingId;
      }

      id = R.id.credit_limit_select_image;
      ImageView creditLimitSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (creditLimitSelectImage == null) {
        break missingId;
      }

      id = R.id.credit_limit_text;
      TextView creditLimitText = ViewBindings.findChildViewById(rootView, id);
      if (creditLimitText == null) {
        break missingId;
      }

      id = R.id.delivery_name_text;
      TextView deliveryNameText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryNameText == null) {
        break missingId;
      }

      id = R.id.detail_space2;
      // The Space is found like any other child, so the layout must keep this id present even
      // though it draws nothing.
      Space detailSpace2 = ViewBindings.findChildViewById(rootView, id);
      if (detailSpace2 == null) {
        break missingId;
      }

      id = R.id.line_view;
      // The generic lookup is assigned to View, so no cast can fail here; only absence breaks out.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.payment_info_text;
      TextView paymentInfoText = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfoText == null) {
        break missingId;
      }

      id = R.id.payment_method_text;
      TextView paymentMethodText = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodText == null) {
        break missingId;
      }

      id = R.id.payment_name_text;
      TextView paymentNameText = ViewBindings.findChildViewById(rootView, id);
      if (paymentNameText == null) {
        break missingId;
      }

      id = R.id.submit_button;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.wechat_info_text;
      TextView wechatInfoText = ViewBindings.findChildViewById(rootView, id);
      if (wechatInfoText == null) {
        break missingId;
      }

      id = R.id.wechat_pay_layout;
      RelativeLayout wechatPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (wechatPayLayout == null) {
        break missingId;
      }

      id = R.id.wechat_pay_select_button;
      FrameLayout wechatPaySelectButton = ViewBindings.findChildViewById(rootView, id);
      if (wechatPaySelectButton == null) {
        break missingId;
      }

      id = R.id.wechat_pay_select_image;
      ImageView wechatPaySelectImage = ViewBindings.findChildViewById(rootView, id);
      if (wechatPaySelectImage == null) {
        break missingId;
      }

      id = R.id.wechat_title_text;
      TextView wechatTitleText = ViewBindings.findChildViewById(rootView, id);
      if (wechatTitleText == null) {
        break missingId;
      }

      // Every local is non-null at this point, because each failed lookup left the block. The cast
      // requires the root to be a FrameLayout.
      return new WindowOrderPaymentBinding((FrameLayout) rootView, bankTransferLayout,
          bankTransferSelectButton, bankTransferSelectImage, closeButton, creditLayout,
          creditLimitSelectButton, creditLimitSelectImage, creditLimitText, deliveryNameText,
          detailSpace2, lineView, paymentInfoText, paymentMethodText, paymentNameText, submitButton,
          titleText, wechatInfoText, wechatPayLayout, wechatPaySelectButton, wechatPaySelectImage,
          wechatTitleText);
    }
    // id still holds the last lookup attempted, which is the missing one. It is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
