/*
 * Wraps the view tree inflated from R.layout.window_product_parameter, holding its LinearLayout
 * root and five child views found by id. Either inflate overload creates the tree and hands it to
 * bind. bind looks up each child in a fixed order and builds the binding only when all of them are
 * present; otherwise it throws a NullPointerException naming the first absent id. The instance
 * never changes after construction, so callers read the public fields directly.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class WindowProductParameterBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final FrameLayout closeLayout;

@NonNull
public final TextView confirmButton;

@NonNull
public final TextView emptyText;

@NonNull
public final RecyclerView listView;

@NonNull
public final TextView resetButton;

/**
 * Private, so bind is the only path that creates an instance, and bind passes only views it has
 * already checked for null.
 */
private WindowProductParameterBinding(@NonNull LinearLayout rootView,
    @NonNull FrameLayout closeLayout, @NonNull TextView confirmButton,
    @NonNull TextView emptyText, @NonNull RecyclerView listView,
    @NonNull TextView resetButton) {
  this.rootView = rootView;
  this.closeLayout = closeLayout;
  this.confirmButton = confirmButton;
  this.emptyText = emptyText;
  this.listView = listView;
  this.resetButton = resetButton;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static WindowProductParameterBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static WindowProductParameterBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The inflater gets the parent only to build layout parameters and is always told not to attach.
  // Attaching is done below, so the inflated root itself is what reaches bind. A true
  // attachToParent with a null parent fails at addView.
  View root = inflater.inflate(R.layout.window_product_parameter, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static WindowProductParameterBinding bind(@NonNull View rootView) {
  // Each lookup records its id so a missing view can be reported by name.
  int id;
  missingId: {
    id = R.id.close_layout;
    FrameLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
    if (closeLayout == null) {
      break missingId;
    }

    id = R.id.confirm_button;
    TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
    if (confirmButton == null) {
      break missingId;
    }

    id = R.id.empty_text;
    TextView emptyText = ViewBindings.findChildViewById(rootView, id);
    if (emptyText == null) {
      break missingId;
    }

    id = R.id.list_view;
    RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
    if (listView == null) {
      break missingId;
    }

    id = R.id.reset_button;
    TextView resetButton = ViewBindings.findChildViewById(rootView, id);
    if (resetButton == null) {
      break missingId;
    }

    // The cast assumes the inflated root is a LinearLayout; a root of another type throws
    // ClassCastException here, after every lookup has passed.
    return new WindowProductParameterBinding((LinearLayout) rootView, closeLayout, confirmButton,
        emptyText, listView, resetButton);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
