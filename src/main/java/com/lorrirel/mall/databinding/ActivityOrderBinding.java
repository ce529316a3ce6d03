/*
 * Wraps the activity_order layout, rooted in a LinearLayout, and exposes 42 of its descendant
 * views as public final fields. inflate builds the tree from the layout and passes the root to
 * bind. bind resolves every field by id in alphabetical field order and stops at the first absent
 * id with a NullPointerException naming it. Only bind calls the private constructor, so each
 * instance holds a full set of non-null views taken from a single tree. Among the fields are two
 * ViewStubs, a RecyclerView, a NestedScrollView, an EditText and two types from the app's own view
 * package.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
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

public final class ActivityOrderBinding implements ViewBinding {
  /**
   * The layout's root, cast to LinearLayout in bind; getRoot returns this exact object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actualPriceText;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final LinearLayout confirmLayout;

  @NonNull
  public final TextView countText;

  /**
   * detailButton1 to detailButton3 each map to their own id (detail_button1 and so on) and are
   * checked one by one in bind, so all three must exist in the layout.
   */
  @NonNull
  public final TextView detailButton1;

  @NonNull
  public final TextView detailButton2;

  @NonNull
  public final TextView detailButton3;

  /**
   * Space is a View that draws nothing and only takes up room in its parent's layout.
   */
  @NonNull
  public final Space detailSpace1;

  @NonNull
  public final Space detailSpace2;

  @NonNull
  public final FrameLayout discountLayout;

  @NonNull
  public final TextView discountText;

  /**
   * EmptyView and TitleBarView come from com.lorrirel.mall.view. bind checks only that their ids
   * are present; the type is checked by the cast on assignment.
   */
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final TextView expensesText;

  /**
   * A ViewStub is a placeholder. Its inflate() removes the stub from its parent and puts the
   * inflated layout in its place, and a second inflate() throws IllegalStateException. After that,
   * this field points at a detached stub, so views from the inflated layout must be reached
   * through the View that inflate() returns.
   */
  @NonNull
  public final ViewStub headerStub;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * A RecyclerView shows nothing until a layout manager and an adapter are set on it; bind only
   * finds it.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView moreButton;

  @NonNull
  public final Space moreButtonSpace;

  @NonNull
  public final TextView orderActualTotalText;

  @NonNull
  public final TextView orderCloseTimeText;

  @NonNull
  public final TextView orderCodeText;

  @NonNull
  public final TextView orderDeliverTimeText;

  @NonNull
  public final TextView orderPayStaffText;

  @NonNull
  public final TextView orderPayTimeText;

  @NonNull
  public final TextView orderPayTypeText;

  @NonNull
  public final TextView orderReceivingTimeText;

  @NonNull
  public final TextView orderStatusText;

  @NonNull
  public final TextView orderTimeText;

  @NonNull
  public final TextView orderUserText;

  @NonNull
  public final TextView paymentButton;

  @NonNull
  public final TextView paymentText;

  @NonNull
  public final TextView placeButton;

  /**
   * Follows the same ViewStub rule as headerStub: once inflated, this reference is no longer part
   * of the hierarchy.
   */
  @NonNull
  public final ViewStub placeStub;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final LinearLayout productLayout;

  @NonNull
  public final FrameLayout reduceAmountLayout;

  @NonNull
  public final TextView reduceAmountText;

  /**
   * The only field of an editable type. Its getText() returns an Editable rather than a String.
   */
  @NonNull
  public final EditText remarkText;

  /**
   * A NestedScrollView accepts only one direct child; which of the fields above sit inside it is
   * decided by the layout, not here.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView totalPriceText;

  @NonNull
  public final TextView viewCodeBigButton;

  /**
   * Private and called only from bind after all 42 lookups succeed, so it just stores references.
   * Parameters follow alphabetical field order and must line up with the argument list in bind.
   * Many neighbouring parameters share the TextView type, so a reordering would still compile and
   * silently swap views.
   */
  private ActivityOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView actualPriceText,
      @NonNull LinearLayout buttonLayout, @NonNull LinearLayout confirmLayout,
      @NonNull TextView countText, @NonNull TextView detailButton1, @NonNull TextView detailButton2,
      @NonNull TextView detailButton3, @NonNull Space detailSpace1, @NonNull Space detailSpace2,
      @NonNull FrameLayout discountLayout, @NonNull TextView discountText,
      @NonNull EmptyView emptyView, @NonNull TextView expensesText, @NonNull ViewStub headerStub,
      @NonNull LinearLayout infoLayout, @NonNull RecyclerView listView,
      @NonNull TextView moreButton, @NonNull Space moreButtonSpace,
      @NonNull TextView orderActualTotalText, @NonNull TextView orderCloseTimeText,
      @NonNull TextView orderCodeText, @NonNull TextView orderDeliverTimeText,
      @NonNull TextView orderPayStaffText, @NonNull TextView orderPayTimeText,
      @NonNull TextView orderPayTypeText, @NonNull TextView orderReceivingTimeText,
      @NonNull TextView orderStatusText, @NonNull TextView orderTimeText,
      @NonNull TextView orderUserText, @NonNull TextView paymentButton,
      @NonNull TextView paymentText, @NonNull TextView placeButton, @NonNull ViewStub placeStub,
      @NonNull LinearLayout priceLayout, @NonNull LinearLayout productLayout,
      @NonNull FrameLayout reduceAmountLayout, @NonNull TextView reduceAmountText,
      @NonNull EditText remarkText, @NonNull NestedScrollView scrollView,
      @NonNull TitleBarView titleBar, @NonNull TextView totalPriceText,
      @NonNull TextView viewCodeBigButton) {
    this.rootView = rootView;
    this.actualPriceText = actualPriceText;
    this.buttonLayout = buttonLayout;
    this.confirmLayout = confirmLayout;
    this.countText = countText;
    this.detailButton1 = detailButton1;
    this.detailButton2 = detailButton2;
    this.detailButton3 = detailButton3;
    this.detailSpace1 = detailSpace1;
    this.detailSpace2 = detailSpace2;
    this.discountLayout = discountLayout;
    this.discountText = discountText;
    this.emptyView = emptyView;
    this.expensesText = expensesText;
    this.headerStub = headerStub;
    this.infoLayout = infoLayout;
    this.listView = listView;
    this.moreButton = moreButton;
    this.moreButtonSpace = moreButtonSpace;
    this.orderActualTotalText = orderActualTotalText;
    this.orderCloseTimeText = orderCloseTimeText;
    this.orderCodeText = orderCodeText;
    this.orderDeliverTimeText = orderDeliverTimeText;
    this.orderPayStaffText = orderPayStaffText;
    this.orderPayTimeText = orderPayTimeText;
    this.orderPayTypeText = orderPayTypeText;
    this.orderReceivingTimeText = orderReceivingTimeText;
    this.orderStatusText = orderStatusText;
    this.orderTimeText = orderTimeText;
    this.orderUserText = orderUserText;
    this.paymentButton = paymentButton;
    this.paymentText = paymentText;
    this.placeButton = placeButton;
    this.placeStub = placeStub;
    this.priceLayout = priceLayout;
    this.productLayout = productLayout;
    this.reduceAmountLayout = reduceAmountLayout;
    this.reduceAmountText = reduceAmountText;
    this.remarkText = remarkText;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.totalPriceText = totalPriceText;
    this.viewCodeBigButton = viewCodeBigButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root cast in bind, narrowing ViewBinding's View return type to LinearLayout so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with false so the root's layout attributes become LayoutParams for that
    // parent without adding it yet. addView below attaches it exactly once.
    View root = inflater.inflate(R.layout.activity_order, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root whose tree contains these ids, not only one produced by inflate above; each
   * lookup searches the views below rootView.
   */
  @NonNull
  public static ActivityOrderBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and can be named in
    // the exception.
    int id;
    // Each of the 42 steps assigns id, looks the view up and breaks on null, so the first absent
    // view ends the search and later ids go unchecked. For example, if count_text and remark_text
    // were both absent, the break happens at count_text (the fourth step), the message names only
    // count_text, and remark_text is never reached.
    missingId: {
      id = R.id.actual_price_text;
      // findChildViewById is generic, so assigning to TextView inserts a cast. A view with this id
      // but of another type throws ClassCastException instead of reaching the null check.
      TextView actualPriceText = ViewBindings.findChildViewById(rootView, id);
      if (actualPriceText == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.confirm_layout;
      LinearLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.detail_button1;
      TextView detailButton1 = ViewBindings.findChildViewById(rootView, id);
      if (detailButton1 == null) {
        break missingId;
      }

      id = R.id.detail_button2;
      TextView detailButton2 = ViewBindings.findChildViewById(rootView, id);
      if (detailButton2 == null) {
        break missingId;
      }

      id = R.id.detail_button3;
      TextView detailButton3 = ViewBindings.findChildViewById(rootView, id);
      if (detailButton3 == null) {
        break missingId;
      }

      id = R.id.detail_space1;
      Space detailSpace1 = ViewBindings.findChildViewById(rootView, id);
      if (detailSpace1 == null) {
        break missingId;
      }

      id = R.id.detail_space2;
      Space detailSpace2 = ViewBindings.findChildViewById(rootView, id);
      if (detailSpace2 == null) {
        break missingId;
      }

      id = R.id.discount_layout;
      FrameLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.discount_text;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // Resolved the same way as the platform views: the id must be present below rootView and the
      // view must be an EmptyView.
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.expenses_text;
      TextView expensesText = ViewBindings.findChildViewById(rootView, id);
      if (expensesText == null) {
        break missingId;
      }

      id = R.id.header_stub;
      // bind has to see the tree before the stub is inflated, because inflate() removes the stub
      // from its parent and a later lookup cannot return it.
      ViewStub headerStub = ViewBindings.findChildViewById(rootView, id);
      if (headerStub == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.more_button;
      TextView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.more_button_space;
      Space moreButtonSpace = ViewBindings.findChildViewById(rootView, id);
      if (moreButtonSpace == null) {
        break missingId;
      }

      id = R.id.order_actual_total_text;
      TextView orderActualTotalText = ViewBindings.findChildViewById(rootView, id);
      if (orderActualTotalText == null) {
        break missingId;
      }

      id = R.id.order_close_time_text;
      TextView orderCloseTimeText = ViewBindings.findChildViewById(rootView, id);
      if (orderCloseTimeText == null) {
        break missingId;
      }

      id = R.id.order_code_text;
      TextView orderCodeText = ViewBindings.findChildViewById(rootView, id);
      if (orderCodeText == null) {
        break missingId;
      }

      id = R.id.order_deliver_time_text;
      TextView orderDeliverTimeText = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliverTimeText == null) {
        break missingId;
      }

      id = R.id.order_pay_staff_text;
      TextView orderPayStaffText = ViewBindings.findChildViewById(rootView, id);
      if (orderPayStaffText == null) {
        break missingId;
      }

      id = R.id.order_pay_time_text;
      TextView orderPayTimeText = ViewBindings.findChildViewById(rootView, id);
      if (orderPayTimeText == null) {
        break missingId;
      }

      id = R.id.order_pay_type_text;
      TextView orderPayTypeText = ViewBindings.findChildViewById(rootView, id);
      if (orderPayTypeText == null) {
        break missingId;
      }

      id = R.id.order_receiving_time_text;
      TextView orderReceivingTimeText = ViewBindings.findChildViewById(rootView, id);
      if (orderReceivingTimeText == null) {
        break missingId;
      }

      id = R.id.order_status_text;
      TextView orderStatusText = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusText == null) {
        break missingId;
      }

      id = R.id.order_time_text;
      TextView orderTimeText = ViewBindings.findChildViewById(rootView, id);
      if (orderTimeText == null) {
        break missingId;
      }

      id = R.id.order_user_text;
      TextView orderUserText = ViewBindings.findChildViewById(rootView, id);
      if (orderUserText == null) {
        break missingId;
      }

      id = R.id.payment_button;
      TextView paymentButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentButton == null) {
        break missingId;
      }

      id = R.id.payment_text;
      TextView paymentText = ViewBindings.findChildViewById(rootView, id);
      if (paymentText == null) {
        break missingId;
      }

      id = R.id.place_button;
      TextView placeButton = ViewBindings.findChildViewById(rootView, id);
      if (placeButton == null) {
        break missingId;
      }

      id = R.id.place_stub;
      // Same timing need as header_stub: place_stub must still be in the tree when bind runs.
      ViewStub placeStub = ViewBindings.findChildViewById(rootView, id);
      if (placeStub == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.product_layout;
      LinearLayout productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.reduce_amount_layout;
      FrameLayout reduceAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (reduceAmountLayout == null) {
        break missingId;
      }

      id = R.id.reduce_amount_text;
      TextView reduceAmountText = ViewBindings.findChildViewById(rootView, id);
      if (reduceAmountText == null) {
        break missingId;
      }

      id = R.id.remark_text;
      // Declared as EditText, so the layout view with this id must be an EditText or a subclass,
      // or the assignment's cast fails.
      EditText remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // Views nested inside the scroll view are still found by the other lookups, because the
      // search covers all descendants, not only direct children of rootView.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.total_price_text;
      TextView totalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceText == null) {
        break missingId;
      }

      id = R.id.view_code_big_button;
      // The last lookup; getting past it means all 42 ids were found.
      TextView viewCodeBigButton = ViewBindings.findChildViewById(rootView, id);
      if (viewCodeBigButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, and the arguments follow the
      // constructor's alphabetical order.
      return new ActivityOrderBinding((LinearLayout) rootView, actualPriceText, buttonLayout,
          confirmLayout, countText, detailButton1, detailButton2, detailButton3, detailSpace1,
          detailSpace2, discountLayout, discountText, emptyView, expensesText, headerStub,
          infoLayout, listView, moreButton, moreButtonSpace, orderActualTotalText,
          orderCloseTimeText, orderCodeText, orderDeliverTimeText, orderPayStaffText,
          orderPayTimeText, orderPayTypeText, orderReceivingTimeText, orderStatusText,
          orderTimeText, orderUserText, paymentButton, paymentText, placeButton, placeStub,
          priceLayout, productLayout, reduceAmountLayout, reduceAmountText, remarkText, scrollView,
          titleBar, totalPriceText, viewCodeBigButton);
    }
    // Reached only after a break. getResourceName turns the failing id into a name of the form
    // package:type/entry, for example ending in id/remark_text if that lookup broke. The exception
    // message then points at the layout id rather than only a stack line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
