/*
 * Binds the item_agency_order layout, a LinearLayout root with seven required children, to typed
 * final fields. inflate creates the tree and passes it to bind. bind finds code_text, line_view,
 * order_pay_type_text, order_status_text, status_text, time_text and total_price_text in that
 * order, and throws naming the first one missing.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class ItemAgencyOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView codeText;

  /**
   * Typed as plain View, so any widget class under line_view passes the lookup.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView orderPayTypeText;

  @NonNull
  public final TextView orderStatusText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView totalPriceText;

  private ItemAgencyOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView codeText,
      @NonNull View lineView, @NonNull TextView orderPayTypeText,
      @NonNull TextView orderStatusText, @NonNull TextView statusText, @NonNull TextView timeText,
      @NonNull TextView totalPriceText) {
    this.rootView = rootView;
    this.codeText = codeText;
    this.lineView = lineView;
    this.orderPayTypeText = orderPayTypeText;
    this.orderStatusText = orderStatusText;
    this.statusText = statusText;
    this.timeText = timeText;
    this.totalPriceText = totalPriceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgencyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgencyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, provides layout params only. bind needs the item root, and attaching
    // here would make the inflater return the parent instead.
    View root = inflater.inflate(R.layout.item_agency_order, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgencyOrderBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup carries the last assigned id out of the block to the throw.
    missingId: {
      id = R.id.code_text;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.line_view;
      // findChildViewById returns null rather than throwing when the ID is absent, which is what
      // each check relies on.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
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

      id = R.id.total_price_text;
      TextView totalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceText == null) {
        break missingId;
      }

      // All seven views are found by now, and the cast requires the root to be a LinearLayout.
      return new ItemAgencyOrderBinding((LinearLayout) rootView, codeText, lineView,
          orderPayTypeText, orderStatusText, statusText, timeText, totalPriceText);
    }
    // Resolves the numeric ID to its package:id/name form so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
