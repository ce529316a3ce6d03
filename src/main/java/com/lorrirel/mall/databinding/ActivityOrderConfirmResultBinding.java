/*
 * Holds typed references to the views of the activity_order_confirm_result layout, so callers can
 * reach them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up eleven child views by id in a fixed order. It builds an instance only when every
 * one is found, and otherwise throws naming the first missing id. The root must be a
 * ConstraintLayout, because bind casts it to that type before handing it to the private
 * constructor.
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

public final class ActivityOrderConfirmResultBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot. It is the same view object that was
   * passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout back;

  @NonNull
  public final TextView goOrderButton;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView orderActualTotalText;

  @NonNull
  public final TextView orderCodeText;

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
   * Private so that bind is the only way to create an instance. Each field is therefore set only
   * after its lookup has returned non-null.
   */
  private ActivityOrderConfirmResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout back, @NonNull TextView goOrderButton,
      @NonNull LinearLayout infoLayout, @NonNull TextView orderActualTotalText,
      @NonNull TextView orderCodeText, @NonNull TextView orderStatusText,
      @NonNull TextView orderTimeText, @NonNull TextView orderUserText,
      @NonNull TextView reasonText, @NonNull ImageView resultImage,
      @NonNull TextView resultText) {
    this.rootView = rootView;
    this.back = back;
    this.goOrderButton = goOrderButton;
    this.infoLayout = infoLayout;
    this.orderActualTotalText = orderActualTotalText;
    this.orderCodeText = orderCodeText;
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
  public static ActivityOrderConfirmResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach step. Without a parent, the root's XML
    // layout parameters are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderConfirmResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachment is wanted. The parent only supplies
    // layout parameters, and the addView below does the attaching. inflate therefore returns the
    // layout's own root, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_order_confirm_result, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderConfirmResultBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup stores its id in id before searching. A break therefore leaves id
    // holding exactly the view that was not found, and the code after the block can report it.
    missingId: {
      id = R.id.back;
      // findChildViewById searches below the root. It returns null when no view carries this id,
      // or when the root is not a ViewGroup.
      FrameLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.go_order_button;
      TextView goOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (goOrderButton == null) {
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

      // Reached only when all eleven lookups succeeded. The cast throws ClassCastException if the
      // root passed in is not a ConstraintLayout.
      return new ActivityOrderConfirmResultBinding((ConstraintLayout) rootView, back, goOrderButton,
          infoLayout, orderActualTotalText, orderCodeText, orderStatusText, orderTimeText,
          orderUserText, reasonText, resultImage, resultText);
    }
    // Turns the numeric id into its resource name, for example package:id/reason_text when
    // reasonText is the first missing view, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing instead of returning null, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
