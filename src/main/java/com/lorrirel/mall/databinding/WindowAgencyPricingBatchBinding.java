/*
 * Binds the window_agency_pricing_batch layout: a FrameLayout root with a FrameLayout close area,
 * a plain View, an EditText for a pricing rate, a submit text and a title text. inflate creates
 * the views and calls bind. bind resolves the five children by ID in order and builds the binding
 * only when all of them exist; otherwise it throws, naming the first missing ID.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class WindowAgencyPricingBatchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout closeButton;

  /**
   * Declared as a plain View, so line_view can be any view type in the layout without breaking
   * bind.
   */
  @NonNull
  public final View lineView;

  /**
   * The single input in this layout. The binding only holds the reference; reading and checking
   * its text is up to the caller.
   */
  @NonNull
  public final EditText pricingRateEdit;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView titleText;

  private WindowAgencyPricingBatchBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout closeButton, @NonNull View lineView,
      @NonNull EditText pricingRateEdit, @NonNull TextView submitButton,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.lineView = lineView;
    this.pricingRateEdit = pricingRateEdit;
    this.submitButton = submitButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowAgencyPricingBatchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the layout params on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowAgencyPricingBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent only shapes the root's layout params,
    // and addView below attaches only on request, failing if parent is null.
    View root = inflater.inflate(R.layout.window_agency_pricing_batch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowAgencyPricingBatchBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id before the lookup, so a break carries the missing ID to the
    // exception. For example, if pricing_rate_edit is absent, the message names it even if
    // submit_button is absent too.
    missingId: {
      id = R.id.close_button;
      FrameLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.pricing_rate_edit;
      EditText pricingRateEdit = ViewBindings.findChildViewById(rootView, id);
      if (pricingRateEdit == null) {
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

      // The root is cast to FrameLayout only after all five lookups pass. A root of another type
      // throws ClassCastException.
      return new WindowAgencyPricingBatchBinding((FrameLayout) rootView, closeButton, lineView,
          pricingRateEdit, submitButton, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
