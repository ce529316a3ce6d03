/*
 * Holds typed references to the views of the bill payment result layout so callers can reach each
 * view without looking it up themselves. An instance comes from inflate, which builds the layout
 * and passes the new tree to bind, or from calling bind directly on a tree that already exists.
 * bind looks up thirteen required children by id in a fixed order and builds the object only when
 * every one is found. If any is absent, it throws an error that names the first id it could not
 * find. The root view is kept private and exposed only through getRoot.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class ActivityBillPaymentResultBinding implements ViewBinding {
  /**
   * The top of the tree. bind casts the view it is given to ConstraintLayout, so a layout with any
   * other root type fails there with ClassCastException and never reaches this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout back;

  @NonNull
  public final TextView goBillButton;

  @NonNull
  public final TextView goPaymentButton;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView orderActualTotalText;

  @NonNull
  public final TextView orderCodeText;

  @NonNull
  public final TextView orderPayTypeText;

  @NonNull
  public final TextView orderStatusText;

  @NonNull
  public final TextView orderTimeText;

  @NonNull
  public final TextView orderUserText;

  @NonNull
  public final TextView reasonText;

  @NonNull
  public final ImageView resultImage;

  @NonNull
  public final TextView resultText;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityBillPaymentResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout back, @NonNull TextView goBillButton,
      @NonNull TextView goPaymentButton, @NonNull LinearLayout infoLayout,
      @NonNull TextView orderActualTotalText, @NonNull TextView orderCodeText,
      @NonNull TextView orderPayTypeText, @NonNull TextView orderStatusText,
      @NonNull TextView orderTimeText, @NonNull TextView orderUserText,
      @NonNull TextView reasonText, @NonNull ImageView resultImage, @NonNull TextView resultText) {
    this.rootView = rootView;
    this.back = back;
    this.goBillButton = goBillButton;
    this.goPaymentButton = goPaymentButton;
    this.infoLayout = infoLayout;
    this.orderActualTotalText = orderActualTotalText;
    this.orderCodeText = orderCodeText;
    this.orderPayTypeText = orderPayTypeText;
    this.orderStatusText = orderStatusText;
    this.orderTimeText = orderTimeText;
    this.orderUserText = orderUserText;
    this.reasonText = reasonText;
    this.resultImage = resultImage;
    this.resultText = resultText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, typed as ConstraintLayout rather than plain View.
    return rootView;
  }

  @NonNull
  public static ActivityBillPaymentResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillPaymentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. parent is still
    // passed so the root's layout attributes are turned into params suited to that parent type,
    // and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_bill_payment_result, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception comes after the root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBillPaymentResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores the id before the lookup, so after a break, id still holds the id that
    // failed. For example, if back is found but go_bill_button is not, the block exits at that
    // check with id set to R.id.go_bill_button.
    missingId: {
      id = R.id.back;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when no view has the id.
      FrameLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.go_bill_button;
      TextView goBillButton = ViewBindings.findChildViewById(rootView, id);
      if (goBillButton == null) {
        break missingId;
      }

      id = R.id.go_payment_button;
      TextView goPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (goPaymentButton == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.order_actual_total_text;
      TextView orderActualTotalText = ViewBindings.findChildViewById(rootView, id);
      if (orderActualTotalText == null) {
        break missingId;
      }

      id = R.id.order_code_text;
      TextView orderCodeText = ViewBindings.findChildViewById(rootView, id);
      if (orderCodeText == null) {
        break missingId;
      }

      id = R.id.order_pay_type_text;
      TextView orderPayTypeText = ViewBindings.findChildViewById(rootView, id);
      if (orderPayTypeText == null) {
        break missingId;
      }

      id = R.id.order_status_text;
      TextView orderStatusText = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusText == null) {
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

      id = R.id.reason_text;
      TextView reasonText = ViewBindings.findChildViewById(rootView, id);
      if (reasonText == null) {
        break missingId;
      }

      id = R.id.result_image;
      ImageView resultImage = ViewBindings.findChildViewById(rootView, id);
      if (resultImage == null) {
        break missingId;
      }

      id = R.id.result_text;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed.
      return new ActivityBillPaymentResultBinding((ConstraintLayout) rootView, back, goBillButton,
          goPaymentButton, infoLayout, orderActualTotalText, orderCodeText, orderPayTypeText,
          orderStatusText, orderTimeText, orderUserText, reasonText, resultImage, resultText);
    }
    // getResourceName gives the full name, e.g. com.lorrirel.mall:id/back, so the message names
    // the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException rather than a layout-specific exception
    // type, so callers catching failures must expect that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
