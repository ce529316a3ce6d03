/*
 * Holds typed references to the views of the order voucher screen, so callers use fields instead
 * of repeated id lookups. Either inflate overload creates the layout and passes its root to bind.
 * bind looks up twelve child views by id in a fixed order and builds an instance only when every
 * one is found. All fields are final and set once in the private constructor, so an instance stays
 * tied to the view tree it was bound from, whose LinearLayout root getRoot returns.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;
import com.lorrirel.mall.view.TitleBarView;

public final class ActivityOrderVoucherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final View orderLine;

  @NonNull
  public final TextView orderText;

  @NonNull
  public final TextView reasonText;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final TextView staffText;

  @NonNull
  public final TextView statusNameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView titleText;

  private ActivityOrderVoucherBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout imageLayout, @NonNull RecyclerView listView, @NonNull View orderLine,
      @NonNull TextView orderText, @NonNull TextView reasonText,
      @NonNull LinearLayout resultLayout, @NonNull TextView resultText,
      @NonNull TextView staffText, @NonNull TextView statusNameText, @NonNull TextView timeText,
      @NonNull TitleBarView titleBar, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.imageLayout = imageLayout;
    this.listView = listView;
    this.orderLine = orderLine;
    this.orderText = orderText;
    this.reasonText = reasonText;
    this.resultLayout = resultLayout;
    this.resultText = resultText;
    this.staffText = staffText;
    this.statusNameText = statusNameText;
    this.timeText = timeText;
    this.titleBar = titleBar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must add it to the view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent while still returning the layout's own root rather than the parent, so bind always
    // receives the right view.
    View root = inflater.inflate(R.layout.activity_order_voucher, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderVoucherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step assigns id before searching, so after a break id names the view that was not
    // found. For example, if image_layout is present but list_view is absent, the block stops at
    // the second lookup and the exception reports list_view.
    missingId: {
      id = R.id.image_layout;
      LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.order_line;
      View orderLine = ViewBindings.findChildViewById(rootView, id);
      if (orderLine == null) {
        break missingId;
      }

      id = R.id.order_text;
      TextView orderText = ViewBindings.findChildViewById(rootView, id);
      if (orderText == null) {
        break missingId;
      }

      id = R.id.reason_text;
      TextView reasonText = ViewBindings.findChildViewById(rootView, id);
      if (reasonText == null) {
        break missingId;
      }

      id = R.id.result_layout;
      LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.result_text;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.staff_text;
      TextView staffText = ViewBindings.findChildViewById(rootView, id);
      if (staffText == null) {
        break missingId;
      }

      id = R.id.status_name_text;
      TextView statusNameText = ViewBindings.findChildViewById(rootView, id);
      if (statusNameText == null) {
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

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout,
      // even when every child view was found.
      return new ActivityOrderVoucherBinding((LinearLayout) rootView, imageLayout, listView,
          orderLine, orderText, reasonText, resultLayout, resultText, staffText, statusNameText,
          timeText, titleBar, titleText);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable resource
    // name, and only the first missing view is reported even if later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
