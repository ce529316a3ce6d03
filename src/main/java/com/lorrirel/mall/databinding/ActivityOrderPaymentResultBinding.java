/*
 * Holds typed references to the thirteen views of the activity_order_payment_result layout, whose
 * root must be a ConstraintLayout. Both inflate methods end in bind, which looks up each view by
 * id in a fixed order. bind builds the binding only when all thirteen are found, and otherwise
 * throws a NullPointerException naming the first missing id.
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

public final class ActivityOrderPaymentResultBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It is typed ConstraintLayout because bind casts the root to that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout back;

  @NonNull
  public final TextView goOrderButton;

  @NonNull
  public final TextView goProductButton;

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
   * Private, so bind is the only source of instances, and every field is set from a lookup already
   * checked for null.
   */
  private ActivityOrderPaymentResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout back, @NonNull TextView goOrderButton,
      @NonNull TextView goProductButton, @NonNull LinearLayout infoLayout,
      @NonNull TextView orderActualTotalText, @NonNull TextView orderCodeText,
      @NonNull TextView orderPayTypeText, @NonNull TextView orderStatusText,
      @NonNull TextView orderTimeText, @NonNull TextView orderUserText,
      @NonNull TextView reasonText, @NonNull ImageView resultImage,
      @NonNull TextView resultText) {
    this.rootView = rootView;
    this.back = back;
    this.goOrderButton = goOrderButton;
    this.goProductButton = goProductButton;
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
    return rootView;
  }

  @NonNull
  public static ActivityOrderPaymentResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not applied until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderPaymentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and attaching happens in the separate addView
    // below. That step requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_order_payment_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderPaymentResultBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: id is updated before each search, so a break leaves it on the missing view.
    // For example, a layout lacking go_product_button and reason_text reports go_product_button,
    // the earlier of the two.
    missingId: {
      id = R.id.back;
      // The local is typed FrameLayout. If the view with id back has another class, the assignment
      // throws ClassCastException rather than breaking out as missing.
      FrameLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.go_order_button;
      TextView goOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (goOrderButton == null) {
        break missingId;
      }

      id = R.id.go_product_button;
      TextView goProductButton = ViewBindings.findChildViewById(rootView, id);
      if (goProductButton == null) {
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

      // Reached only after all thirteen lookups succeeded. The cast fails with ClassCastException
      // if the root is not a ConstraintLayout.
      return new ActivityOrderPaymentResultBinding((ConstraintLayout) rootView, back, goOrderButton,
          goProductButton, infoLayout, orderActualTotalText, orderCodeText, orderPayTypeText,
          orderStatusText, orderTimeText, orderUserText, reasonText, resultImage, resultText);
    }
    // Maps the saved id to a name such as package:id/result_text, so the message points at the
    // view in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never hold a binding with some views
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
