/*
 * Binds the item_voucher layout: a FrameLayout root with a RelativeLayout item layout and four
 * TextViews for staff, status name, status and time. inflate builds the tree from the layout
 * resource, and bind resolves the five ids in turn. It returns an instance only when each one
 * resolves, and otherwise throws with the missing id's name. The fields are final, so a binding
 * stays tied to the views it was built from.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class ItemVoucherBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView staffText;

  @NonNull
  public final TextView statusNameText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  private ItemVoucherBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout itemLayout,
      @NonNull TextView staffText, @NonNull TextView statusNameText, @NonNull TextView statusText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.staffText = staffText;
    this.statusNameText = statusNameText;
    this.statusText = statusText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the root, not the parent, so bind receives the right
    // view. The addView that follows attaches it and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoucherBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, and the first missing one ends the search. A layout lacking
      // both item_layout and time_text reports item_layout.
      id = R.id.item_layout;
      RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.staff_text;
      TextView staffText = ViewBindings.findChildViewById(rootView, id);
      if (staffText == null) {
        break missingId;
      }

      // status_name_text and status_text are separate ids bound to separate fields. If the layout
      // swapped them, bind would still succeed but each field would hold the other view.
      id = R.id.status_name_text;
      TextView statusNameText = ViewBindings.findChildViewById(rootView, id);
      if (statusNameText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root must be a FrameLayout or the cast
      // throws ClassCastException.
      return new ItemVoucherBinding((FrameLayout) rootView, itemLayout, staffText, statusNameText,
          statusText, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
