/*
 * Binds the view tree of R.layout.window_product_sale_servicel: a LinearLayout root with four
 * plain child views and three sections, each wrapped in its own ViewAfterSaleProductItemBinding.
 * inflate creates the tree and forwards it to bind. bind resolves the ids in order, turns each
 * section's view into a nested binding as soon as it is found, and throws a NullPointerException
 * naming the first id that has no view. Through the nested bindings, callers reach the views
 * inside the exchange, repair and return sections from one object.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class WindowProductSaleServicelBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final FrameLayout buttonLayout;

@NonNull
public final TextView closeButton;

@NonNull
public final FrameLayout closeLayout;

/**
 * Holds a nested binding rather than a view, built by passing the view found under
 * R.id.exchange_layout to ViewAfterSaleProductItemBinding.bind; repairLayout and returnLayout
 * follow the same shape.
 */
@NonNull
public final ViewAfterSaleProductItemBinding exchangeLayout;

@NonNull
public final ViewAfterSaleProductItemBinding repairLayout;

@NonNull
public final ViewAfterSaleProductItemBinding returnLayout;

@NonNull
public final TextView titleText;

private WindowProductSaleServicelBinding(@NonNull LinearLayout rootView,
    @NonNull FrameLayout buttonLayout, @NonNull TextView closeButton,
    @NonNull FrameLayout closeLayout, @NonNull ViewAfterSaleProductItemBinding exchangeLayout,
    @NonNull ViewAfterSaleProductItemBinding repairLayout,
    @NonNull ViewAfterSaleProductItemBinding returnLayout, @NonNull TextView titleText) {
  this.rootView = rootView;
  this.buttonLayout = buttonLayout;
  this.closeButton = closeButton;
  this.closeLayout = closeLayout;
  this.exchangeLayout = exchangeLayout;
  this.repairLayout = repairLayout;
  this.returnLayout = returnLayout;
  this.titleText = titleText;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static WindowProductSaleServicelBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static WindowProductSaleServicelBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.window_product_sale_servicel, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static WindowProductSaleServicelBinding bind(@NonNull View rootView) {
  // Each lookup records its id so a missing view can be reported by name.
  int id;
  missingId: {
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

    id = R.id.close_layout;
    FrameLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
    if (closeLayout == null) {
      break missingId;
    }

    id = R.id.exchange_layout;
    // Looked up as plain View because the field stores a binding rather than the widget, so no
    // specific widget type is required for this id.
    View exchangeLayout = ViewBindings.findChildViewById(rootView, id);
    if (exchangeLayout == null) {
      break missingId;
    }
    // The nested bind runs before the next id is checked, so whatever it does with this section
    // happens before repair_layout, return_layout or title_text are looked up.
    ViewAfterSaleProductItemBinding binding_exchangeLayout = ViewAfterSaleProductItemBinding.bind(exchangeLayout);

    id = R.id.repair_layout;
    View repairLayout = ViewBindings.findChildViewById(rootView, id);
    if (repairLayout == null) {
      break missingId;
    }
    ViewAfterSaleProductItemBinding binding_repairLayout = ViewAfterSaleProductItemBinding.bind(repairLayout);

    id = R.id.return_layout;
    View returnLayout = ViewBindings.findChildViewById(rootView, id);
    if (returnLayout == null) {
      break missingId;
    }
    ViewAfterSaleProductItemBinding binding_returnLayout = ViewAfterSaleProductItemBinding.bind(returnLayout);

    id = R.id.title_text;
    TextView titleText = ViewBindings.findChildViewById(rootView, id);
    if (titleText == null) {
      break missingId;
    }

    // The constructor receives the nested bindings, not the raw section views, and the root cast
    // requires a LinearLayout, otherwise it throws ClassCastException.
    return new WindowProductSaleServicelBinding((LinearLayout) rootView, buttonLayout, closeButton,
        closeLayout, binding_exchangeLayout, binding_repairLayout, binding_returnLayout, titleText);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
