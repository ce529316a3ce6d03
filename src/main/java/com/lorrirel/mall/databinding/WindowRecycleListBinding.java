/*
 * Binds the view tree of R.layout.window_recycle_list: a LinearLayout root with a title, close
 * controls, a plain View named lineView and a RecyclerView. Either inflate overload inflates the
 * layout and hands the root to bind. bind resolves six children in alphabetical id order and
 * builds the binding only if every one exists. When a lookup fails, bind throws a
 * NullPointerException naming the first missing id, and the remaining ids are not checked.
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

public final class WindowRecycleListBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final FrameLayout buttonLayout;

@NonNull
public final TextView closeButton;

@NonNull
public final FrameLayout closeLayout;

@NonNull
public final View lineView;

/**
 * Only the view is bound; this class attaches no adapter or layout manager, so the list draws no
 * items until the caller supplies both.
 */
@NonNull
public final RecyclerView listView;

@NonNull
public final TextView titleText;

private WindowRecycleListBinding(@NonNull LinearLayout rootView,
    @NonNull FrameLayout buttonLayout, @NonNull TextView closeButton,
    @NonNull FrameLayout closeLayout, @NonNull View lineView, @NonNull RecyclerView listView,
    @NonNull TextView titleText) {
  this.rootView = rootView;
  this.buttonLayout = buttonLayout;
  this.closeButton = closeButton;
  this.closeLayout = closeLayout;
  this.lineView = lineView;
  this.listView = listView;
  this.titleText = titleText;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static WindowRecycleListBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static WindowRecycleListBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Passing the parent with attach set to false still lets the root take layout parameters from
  // it. The manual addView below keeps the returned root the inflated layout rather than the
  // parent.
  View root = inflater.inflate(R.layout.window_recycle_list, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static WindowRecycleListBinding bind(@NonNull View rootView) {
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

    id = R.id.line_view;
    View lineView = ViewBindings.findChildViewById(rootView, id);
    if (lineView == null) {
      break missingId;
    }

    id = R.id.list_view;
    RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
    if (listView == null) {
      break missingId;
    }

    id = R.id.title_text;
    TextView titleText = ViewBindings.findChildViewById(rootView, id);
    if (titleText == null) {
      break missingId;
    }

    // Example: if list_view is absent, the block breaks with id equal to R.id.list_view.
    // title_text is never looked up, and the message ends with list_view's resource name.
    return new WindowRecycleListBinding((LinearLayout) rootView, buttonLayout, closeButton,
        closeLayout, lineView, listView, titleText);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
