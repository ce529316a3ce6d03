/*
 * Binds the window_agency_pricing layout, a FrameLayout root whose eleven children include two
 * EditTexts for an agency price and a pricing rate, a title label for each, a price text with its
 * title, a remind text, a submit text, a close area, a plain View and the window title. A caller
 * gets the binding from inflate, which creates the hierarchy and delegates to bind, or from bind
 * on an existing root. bind checks all eleven children in a fixed order and constructs the binding
 * only when every one is present, so the public final fields are never null afterwards.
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

public final class WindowAgencyPricingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * One of two EditTexts in this binding. Nothing here links its value to pricingRateEdit, so any
   * syncing between the two is done by the caller.
   */
  @NonNull
  public final EditText agencyPriceEdit;

  @NonNull
  public final TextView agencyPriceTitleText;

  @NonNull
  public final FrameLayout closeButton;

  /**
   * Typed as a plain View, so any view type with the line_view ID satisfies bind.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView priceTitleText;

  @NonNull
  public final EditText pricingRateEdit;

  @NonNull
  public final TextView pricingRateTitleText;

  @NonNull
  public final TextView remindText;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView titleText;

  private WindowAgencyPricingBinding(@NonNull FrameLayout rootView, @NonNull EditText agencyPriceEdit,
      @NonNull TextView agencyPriceTitleText, @NonNull FrameLayout closeButton,
      @NonNull View lineView, @NonNull TextView priceText, @NonNull TextView priceTitleText,
      @NonNull EditText pricingRateEdit, @NonNull TextView pricingRateTitleText,
      @NonNull TextView remindText, @NonNull TextView submitButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.agencyPriceEdit = agencyPriceEdit;
    this.agencyPriceTitleText = agencyPriceTitleText;
    this.closeButton = closeButton;
    this.lineView = lineView;
    this.priceText = priceText;
    this.priceTitleText = priceTitleText;
    this.pricingRateEdit = pricingRateEdit;
    this.pricingRateTitleText = pricingRateTitleText;
    this.remindText = remindText;
    this.submitButton = submitButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowAgencyPricingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the XML root's layout params are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowAgencyPricingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root. attachToParent true
    // then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.window_agency_pricing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowAgencyPricingBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so on a break it names the first absent view. With eleven
    // checks, a layout missing both remind_text and title_text reports remind_text.
    missingId: {
      id = R.id.agency_price_edit;
      EditText agencyPriceEdit = ViewBindings.findChildViewById(rootView, id);
      if (agencyPriceEdit == null) {
        break missingId;
      }

      id = R.id.agency_price_title_text;
      TextView agencyPriceTitleText = ViewBindings.findChildViewById(rootView, id);
      if (agencyPriceTitleText == null) {
        break missingId;
      }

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

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.price_title_text;
      TextView priceTitleText = ViewBindings.findChildViewById(rootView, id);
      if (priceTitleText == null) {
        break missingId;
      }

      id = R.id.pricing_rate_edit;
      EditText pricingRateEdit = ViewBindings.findChildViewById(rootView, id);
      if (pricingRateEdit == null) {
        break missingId;
      }

      id = R.id.pricing_rate_title_text;
      TextView pricingRateTitleText = ViewBindings.findChildViewById(rootView, id);
      if (pricingRateTitleText == null) {
        break missingId;
      }

      id = R.id.remind_text;
      TextView remindText = ViewBindings.findChildViewById(rootView, id);
      if (remindText == null) {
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

      // Reached only when every lookup found its view. A root that is not a FrameLayout throws
      // ClassCastException at this cast.
      return new WindowAgencyPricingBinding((FrameLayout) rootView, agencyPriceEdit,
          agencyPriceTitleText, closeButton, lineView, priceText, priceTitleText, pricingRateEdit,
          pricingRateTitleText, remindText, submitButton, titleText);
    }
    // Converts the numeric ID into its resource name so the NullPointerException message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
