/*
 * Wraps the views of the item_bill_to_paid layout in an object with one typed field per view that
 * carries an id. inflate builds the view tree from the layout and hands its root to bind. bind
 * looks up each of the nineteen child views by id, in a fixed order, and passes them to the
 * private constructor, so a binding only exists once every view was found. The first id that is
 * not found stops the lookups and becomes a NullPointerException naming that resource. Callers
 * keep the returned object and reach the views through its final fields or getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class ItemBillToPaidBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to FrameLayout and getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public view field is set once by the constructor, and bind only constructs after every
   * lookup succeeded, so none of them is ever null.
   */
  @NonNull
  public final TextView billMoneyText;

  @NonNull
  public final TextView createTimeText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final FrameLayout headerLayout;

  @NonNull
  public final TextView interestText;

  @NonNull
  public final TextView lastDateText;

  /**
   * Typed as plain View, so any view class under line_view is accepted, unlike the TextView
   * fields, whose assignment in bind would fail with a ClassCastException on another class.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final View lineView2;

  @NonNull
  public final View lineView3;

  @NonNull
  public final View lineView4;

  @NonNull
  public final TextView orderCodeText;

  @NonNull
  public final TextView overdueDateText;

  @NonNull
  public final TextView overdueStatusText;

  @NonNull
  public final TextView payButton;

  @NonNull
  public final LinearLayout paymentPriceLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final LinearLayout selectLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Private so that bind is the only way to create an instance; it only stores the references it
   * is given.
   */
  private ItemBillToPaidBinding(@NonNull FrameLayout rootView, @NonNull TextView billMoneyText,
      @NonNull TextView createTimeText, @NonNull TextView detailText,
      @NonNull FrameLayout headerLayout, @NonNull TextView interestText,
      @NonNull TextView lastDateText, @NonNull View lineView, @NonNull View lineView2,
      @NonNull View lineView3, @NonNull View lineView4, @NonNull TextView orderCodeText,
      @NonNull TextView overdueDateText, @NonNull TextView overdueStatusText,
      @NonNull TextView payButton, @NonNull LinearLayout paymentPriceLayout,
      @NonNull TextView priceText, @NonNull ImageView selectImage,
      @NonNull LinearLayout selectLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.billMoneyText = billMoneyText;
    this.createTimeText = createTimeText;
    this.detailText = detailText;
    this.headerLayout = headerLayout;
    this.interestText = interestText;
    this.lastDateText = lastDateText;
    this.lineView = lineView;
    this.lineView2 = lineView2;
    this.lineView3 = lineView3;
    this.lineView4 = lineView4;
    this.orderCodeText = orderCodeText;
    this.overdueDateText = overdueDateText;
    this.overdueStatusText = overdueStatusText;
    this.payButton = payButton;
    this.paymentPriceLayout = paymentPriceLayout;
    this.priceText = priceText;
    this.selectImage = selectImage;
    this.selectLayout = selectLayout;
    this.titleText = titleText;
  }

  /**
   * Narrows the ViewBinding return type from View to FrameLayout, so callers can use the root
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no ViewGroup to build layout params from, so the root's
   * layout_ attributes in the XML are not applied; the overload that takes a parent keeps them.
   */
  @NonNull
  public static ItemBillToPaidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillToPaidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach even when attachToParent is true: the parent is still used to create
    // the root's layout params, the root is added explicitly below, and the inflater returns the
    // root itself rather than the parent.
    View root = inflater.inflate(R.layout.item_bill_to_paid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each id with ViewBindings.findChildViewById, which returns null when no view below
   * rootView carries that id. rootView must be the root of an item_bill_to_paid tree; any other
   * view either fails a lookup or fails the final cast.
   */
  @NonNull
  public static ItemBillToPaidBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A break out of this labeled block skips the return and lands on the error path after it,
    // with id still holding the id that failed.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first in sequence is
      // reported: if both detail_text and title_text are absent, the error names detail_text.
      id = R.id.bill_money_text;
      TextView billMoneyText = ViewBindings.findChildViewById(rootView, id);
      if (billMoneyText == null) {
        break missingId;
      }

      id = R.id.create_time_text;
      TextView createTimeText = ViewBindings.findChildViewById(rootView, id);
      if (createTimeText == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.header_layout;
      FrameLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.interest_text;
      TextView interestText = ViewBindings.findChildViewById(rootView, id);
      if (interestText == null) {
        break missingId;
      }

      id = R.id.last_date_text;
      TextView lastDateText = ViewBindings.findChildViewById(rootView, id);
      if (lastDateText == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.line_view2;
      View lineView2 = ViewBindings.findChildViewById(rootView, id);
      if (lineView2 == null) {
        break missingId;
      }

      id = R.id.line_view3;
      View lineView3 = ViewBindings.findChildViewById(rootView, id);
      if (lineView3 == null) {
        break missingId;
      }

      id = R.id.line_view4;
      View lineView4 = ViewBindings.findChildViewById(rootView, id);
      if (lineView4 == null) {
        break missingId;
      }

      id = R.id.order_code_text;
      TextView orderCodeText = ViewBindings.findChildViewById(rootView, id);
      if (orderCodeText == null) {
        break missingId;
      }

      id = R.id.overdue_date_text;
      TextView overdueDateText = ViewBindings.findChildViewById(rootView, id);
      if (overdueDateText == null) {
        break missingId;
      }

      id = R.id.overdue_status_text;
      TextView overdueStatusText = ViewBindings.findChildViewById(rootView, id);
      if (overdueStatusText == null) {
        break missingId;
      }

      id = R.id.pay_button;
      TextView payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.payment_price_layout;
      LinearLayout paymentPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentPriceLayout == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.select_image;
      ImageView selectImage = ViewBindings.findChildViewById(rootView, id);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.select_layout;
      LinearLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a FrameLayout.
      return new ItemBillToPaidBinding((FrameLayout) rootView, billMoneyText, createTimeText,
          detailText, headerLayout, interestText, lastDateText, lineView, lineView2, lineView3,
          lineView4, orderCodeText, overdueDateText, overdueStatusText, payButton,
          paymentPriceLayout, priceText, selectImage, selectLayout, titleText);
    }
    // getResourceName gives the full package:type/entry name, e.g. com.lorrirel.mall:id/title_text
    // when title_text was the one not found.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
