/*
 * Binds the view_title_bill_payment_record layout, whose root is a ConstraintLayout, exposing the
 * back area, a right-hand LinearLayout, a select title text and the title text as typed final
 * fields. inflate creates the hierarchy and delegates to bind. bind resolves each child by ID in a
 * fixed order and constructs the binding only once all four are present.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class ViewTitleBillPaymentRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout back;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView selectTitleText;

  @NonNull
  public final TextView titleText;

  private ViewTitleBillPaymentRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout back, @NonNull LinearLayout rightLayout,
      @NonNull TextView selectTitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.back = back;
    this.rightLayout = rightLayout;
    this.selectTitleText = selectTitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitleBillPaymentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitleBillPaymentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root instead of the parent. Attaching, if
    // requested, is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_title_bill_payment_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitleBillPaymentRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves the failing ID for the
    // message below. The first missing view in the order back, right_layout, select_title_text,
    // title_text is the one reported.
    missingId: {
      id = R.id.back;
      FrameLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.right_layout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.select_title_text;
      TextView selectTitleText = ViewBindings.findChildViewById(rootView, id);
      if (selectTitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Binding a root of any type other than ConstraintLayout throws ClassCastException here, not
      // the missing-view exception.
      return new ViewTitleBillPaymentRecordBinding((ConstraintLayout) rootView, back, rightLayout,
          selectTitleText, titleText);
    }
    // getResourceName turns the integer ID into its resource name so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
