/*
 * Binds the activity_bill_detail layout to sixteen typed child views, among them a RecyclerView,
 * an EmptyView, a NestedScrollView and a TitleBarView, plus its LinearLayout root. Callers create
 * the binding through inflate, which always delegates to bind, or call bind on an existing tree.
 * bind looks the ids up in a fixed order and throws with the resource name of the first absent
 * one. Otherwise it hands all of them to the private constructor. The holder is immutable and only
 * references views; it reads or writes no content.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;
import com.lorrirel.mall.view.EmptyView;
import com.lorrirel.mall.view.TitleBarView;

public final class ActivityBillDetailBinding implements ViewBinding {
  /**
   * Set once from bind's cast of the view it was given and exposed only by getRoot, so it is
   * always a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind only finds this list; it has no adapter or layout manager until the caller supplies them.
   */
  @NonNull
  public final RecyclerView billListView;

  @NonNull
  public final TextView createTimeText;

  /**
   * Project view class; the lookup result is cast to it, so an unrelated view under empty_view
   * raises ClassCastException in bind.
   */
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RelativeLayout interestLayout;

  @NonNull
  public final TextView interestText;

  @NonNull
  public final TextView lastDateText;

  @NonNull
  public final View lineView;

  @NonNull
  public final View lineView2;

  @NonNull
  public final TextView orderCodeText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final LinearLayout recordLayout;

  /**
   * The scroll container is a child found by id, not the root; getRoot still returns the outer
   * LinearLayout.
   */
  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout viewInterestLayout;

  /**
   * Reached only from bind, after every argument has been checked non-null, so no field of an
   * instance is ever null.
   */
  private ActivityBillDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView billListView, @NonNull TextView createTimeText,
      @NonNull EmptyView emptyView, @NonNull RelativeLayout interestLayout,
      @NonNull TextView interestText, @NonNull TextView lastDateText, @NonNull View lineView,
      @NonNull View lineView2, @NonNull TextView orderCodeText, @NonNull TextView priceText,
      @NonNull LinearLayout recordLayout, @NonNull NestedScrollView scrollLayout,
      @NonNull TextView statusText, @NonNull TitleBarView titleBar, @NonNull TextView titleText,
      @NonNull LinearLayout viewInterestLayout) {
    this.rootView = rootView;
    this.billListView = billListView;
    this.createTimeText = createTimeText;
    this.emptyView = emptyView;
    this.interestLayout = interestLayout;
    this.interestText = interestText;
    this.lastDateText = lastDateText;
    this.lineView = lineView;
    this.lineView2 = lineView2;
    this.orderCodeText = orderCodeText;
    this.priceText = priceText;
    this.recordLayout = recordLayout;
    this.scrollLayout = scrollLayout;
    this.statusText = statusText;
    this.titleBar = titleBar;
    this.titleText = titleText;
    this.viewInterestLayout = viewInterestLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the outer LinearLayout that every other field lies inside, because bind only
    // searched rootView's descendants.
    return rootView;
  }

  @NonNull
  public static ActivityBillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so nothing is attached and no container-derived
    // layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, not the parent; the root is
    // appended to the parent only through addView below.
    View root = inflater.inflate(R.layout.activity_bill_detail, parent, false);
    if (attachToParent) {
      // Only runs for a true attachToParent, which requires a non-null parent; the root becomes
      // the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillDetailBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id.
    int id;
    // Each failed check breaks straight to the throw after the block, with id holding that
    // lookup's id. Example: a tree lacking only record_layout passes ten lookups, sets id to
    // R.id.record_layout, and the five later ids are never tried.
    missingId: {
      id = R.id.bill_list_view;
      // findChildViewById scans the descendants of rootView and yields null when no view carries
      // the id or when rootView has no children to search.
      RecyclerView billListView = ViewBindings.findChildViewById(rootView, id);
      if (billListView == null) {
        break missingId;
      }

      id = R.id.create_time_text;
      TextView createTimeText = ViewBindings.findChildViewById(rootView, id);
      if (createTimeText == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.interest_layout;
      RelativeLayout interestLayout = ViewBindings.findChildViewById(rootView, id);
      if (interestLayout == null) {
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

      id = R.id.order_code_text;
      TextView orderCodeText = ViewBindings.findChildViewById(rootView, id);
      if (orderCodeText == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.record_layout;
      LinearLayout recordLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordLayout == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      NestedScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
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

      id = R.id.view_interest_layout;
      LinearLayout viewInterestLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewInterestLayout == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. A root that is not a LinearLayout fails
      // this cast with ClassCastException rather than a missing-view message.
      return new ActivityBillDetailBinding((LinearLayout) rootView, billListView, createTimeText,
          emptyView, interestLayout, interestText, lastDateText, lineView, lineView2, orderCodeText,
          priceText, recordLayout, scrollLayout, statusText, titleBar, titleText, viewInterestLayout);
    }
    // Turns the failed id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException naming the missing view, so a layout that lost or renamed a
    // bound id fails at bind time instead of later on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
