/*
 * Binds the root of the activity_bill_payment_detail layout to an object with typed, final
 * references to sixteen required descendant views. The inflate overloads inflate the layout and
 * pass the root to bind. bind resolves each id in turn, stops at the first one that is absent, and
 * throws with that id's resource name. Only a full set of non-null views reaches the private
 * constructor, so every field of a returned binding can be used without null checks.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

/**
 * The class holds only view references set once at construction. It adds no behaviour beyond
 * exposing them and the root.
 */
public final class ActivityBillPaymentDetailBinding implements ViewBinding {
  /**
   * The root is cast to LinearLayout in bind, so a differently typed top-level view never gets
   * this far.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView billListView;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView createTimeText;

  @NonNull
  public final EmptyView emptyView;

  /**
   * lineView and lineView2 are typed as plain View, so any class of view with those ids passes the
   * lookup without a cast failure.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final View lineView2;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView operatorText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView reasonText;

  @NonNull
  public final LinearLayout recordLayout;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView voucherTitleText;

  /**
   * Reached only from bind after every lookup succeeded. There are two RecyclerView and two plain
   * View parameters, so those pairs must stay in the same order as bind's arguments, or the
   * references would silently cross.
   */
  private ActivityBillPaymentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView billListView, @NonNull TextView codeText,
      @NonNull TextView createTimeText, @NonNull EmptyView emptyView, @NonNull View lineView,
      @NonNull View lineView2, @NonNull RecyclerView listView, @NonNull TextView operatorText,
      @NonNull TextView priceText, @NonNull TextView reasonText, @NonNull LinearLayout recordLayout,
      @NonNull TextView resultText, @NonNull NestedScrollView scrollLayout,
      @NonNull TextView statusText, @NonNull TitleBarView titleBar,
      @NonNull TextView voucherTitleText) {
    this.rootView = rootView;
    this.billListView = billListView;
    this.codeText = codeText;
    this.createTimeText = createTimeText;
    this.emptyView = emptyView;
    this.lineView = lineView;
    this.lineView2 = lineView2;
    this.listView = listView;
    this.operatorText = operatorText;
    this.priceText = priceText;
    this.reasonText = reasonText;
    this.recordLayout = recordLayout;
    this.resultText = resultText;
    this.scrollLayout = scrollLayout;
    this.statusText = statusText;
    this.titleBar = titleBar;
    this.voucherTitleText = voucherTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillPaymentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and no attaching, so the caller must place the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillPaymentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so it returns the layout root itself; asking it to
    // attach would make it return parent. parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_bill_payment_detail, parent, false);
    // A true attachToParent with a null parent fails at addView, so the two arguments must be
    // given together.
    if (attachToParent) {
      parent.addView(root);
    }
    // Validation happens after any attaching, and in the same way for either path.
    return bind(root);
  }

  @NonNull
  public static ActivityBillPaymentDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before every search, so on a break it holds the failing id. For example, if
      // bill_list_view and code_text are found but create_time_text is not, id is
      // R.id.create_time_text, and the remaining lookups are skipped.
      id = R.id.bill_list_view;
      // findChildViewById looks only beneath rootView. A view with this id but of another class
      // throws ClassCastException on assignment instead of breaking.
      RecyclerView billListView = ViewBindings.findChildViewById(rootView, id);
      if (billListView == null) {
        break missingId;
      }

      id = R.id.code_text;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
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

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.operator_text;
      TextView operatorText = ViewBindings.findChildViewById(rootView, id);
      if (operatorText == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.reason_text;
      TextView reasonText = ViewBindings.findChildViewById(rootView, id);
      if (reasonText == null) {
        break missingId;
      }

      id = R.id.record_layout;
      LinearLayout recordLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordLayout == null) {
        break missingId;
      }

      id = R.id.result_text;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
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

      id = R.id.voucher_title_text;
      TextView voucherTitleText = ViewBindings.findChildViewById(rootView, id);
      if (voucherTitleText == null) {
        break missingId;
      }

      // This runs only when all sixteen views exist. It throws ClassCastException if rootView is
      // not a LinearLayout.
      return new ActivityBillPaymentDetailBinding((LinearLayout) rootView, billListView, codeText,
          createTimeText, emptyView, lineView, lineView2, listView, operatorText, priceText,
          reasonText, recordLayout, resultText, scrollLayout, statusText, titleBar,
          voucherTitleText);
    }
    // The name comes back as package:type/entry, for example ending in id/create_time_text, which
    // points to the view absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Both inflate overloads surface this exception as well, since each returns bind's result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
