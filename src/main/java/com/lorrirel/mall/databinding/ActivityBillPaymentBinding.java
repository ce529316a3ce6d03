/*
 * Wraps the root of the activity_bill_payment layout in an object that exposes sixteen required
 * descendant views as typed final fields. The inflate overloads inflate the layout and hand the
 * root to bind. bind checks every id in a fixed sequence and builds the object only when every
 * view exists. Otherwise it throws a NullPointerException that names the first id it could not
 * find, so a caller never receives a binding that is missing part of its views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;
import com.lorrirel.mall.view.TitleBarView;

/**
 * Instances exist only through bind, since the constructor is private. Each one holds exactly one
 * reference per required view and nothing else.
 */
public final class ActivityBillPaymentBinding implements ViewBinding {
  /**
   * bind casts the root it receives to LinearLayout before storing it here, so the layout's
   * top-level view must be a LinearLayout or subclass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bankAccountNameText;

  @NonNull
  public final TextView bankAccountText;

  @NonNull
  public final TextView bankBranchText;

  @NonNull
  public final TextView bankDescText;

  @NonNull
  public final LinearLayout bankLayout;

  @NonNull
  public final TextView bankNameText;

  /**
   * This button_layout reference is typed FrameLayout, while the list-page binding reads the same
   * id name as LinearLayout in its own layout. Each binding casts to the type declared by its own
   * layout.
   */
  @NonNull
  public final FrameLayout buttonLayout;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView copyButton;

  @NonNull
  public final TextView orderPayType;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final LinearLayout remindLayout;

  @NonNull
  public final TextView remindText;

  @NonNull
  public final TextView showMoreText;

  @NonNull
  public final TextView submitButton;

  /**
   * The reference is typed as the app's TitleBarView, so the view with this id must be that class
   * or a subclass.
   */
  @NonNull
  public final TitleBarView titleBar;

  /**
   * Arguments arrive in bind's lookup order, already checked for null. Most share the TextView
   * type, so the compiler would not catch two of them being swapped.
   */
  private ActivityBillPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bankAccountNameText, @NonNull TextView bankAccountText,
      @NonNull TextView bankBranchText, @NonNull TextView bankDescText,
      @NonNull LinearLayout bankLayout, @NonNull TextView bankNameText,
      @NonNull FrameLayout buttonLayout, @NonNull TextView closeButton,
      @NonNull TextView copyButton, @NonNull TextView orderPayType, @NonNull TextView priceText,
      @NonNull LinearLayout remindLayout, @NonNull TextView remindText,
      @NonNull TextView showMoreText, @NonNull TextView submitButton,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.bankAccountNameText = bankAccountNameText;
    this.bankAccountText = bankAccountText;
    this.bankBranchText = bankBranchText;
    this.bankDescText = bankDescText;
    this.bankLayout = bankLayout;
    this.bankNameText = bankNameText;
    this.buttonLayout = buttonLayout;
    this.closeButton = closeButton;
    this.copyButton = copyButton;
    this.orderPayType = orderPayType;
    this.priceText = priceText;
    this.remindLayout = remindLayout;
    this.remindText = remindText;
    this.showMoreText = showMoreText;
    this.submitButton = submitButton;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent and no attaching, so the root is returned detached and
    // without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value equal to the layout root rather than parent.
    // parent is still used so the root gets matching layout params.
    View root = inflater.inflate(R.layout.activity_bill_payment, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same checks run for inflated and externally supplied roots.
    return bind(root);
  }

  @NonNull
  public static ActivityBillPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores the id before searching, so after a break, id holds the view that failed.
      // For example, if bank_account_name_text is present but bank_account_text is not, the
      // exception names bank_account_text, and no later ids are tried.
      id = R.id.bank_account_name_text;
      // The lookup searches the descendants of rootView. A match with the wrong class throws
      // ClassCastException at this assignment rather than taking the break.
      TextView bankAccountNameText = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountNameText == null) {
        break missingId;
      }

      id = R.id.bank_account_text;
      TextView bankAccountText = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountText == null) {
        break missingId;
      }

      id = R.id.bank_branch_text;
      TextView bankBranchText = ViewBindings.findChildViewById(rootView, id);
      if (bankBranchText == null) {
        break missingId;
      }

      id = R.id.bank_desc_text;
      TextView bankDescText = ViewBindings.findChildViewById(rootView, id);
      if (bankDescText == null) {
        break missingId;
      }

      id = R.id.bank_layout;
      LinearLayout bankLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankLayout == null) {
        break missingId;
      }

      id = R.id.bank_name_text;
      TextView bankNameText = ViewBindings.findChildViewById(rootView, id);
      if (bankNameText == null) {
        break missingId;
      }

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

      id = R.id.copy_button;
      TextView copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.order_pay_type;
      TextView orderPayType = ViewBindings.findChildViewById(rootView, id);
      if (orderPayType == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.remind_layout;
      LinearLayout remindLayout = ViewBindings.findChildViewById(rootView, id);
      if (remindLayout == null) {
        break missingId;
      }

      id = R.id.remind_text;
      TextView remindText = ViewBindings.findChildViewById(rootView, id);
      if (remindText == null) {
        break missingId;
      }

      id = R.id.show_more_text;
      TextView showMoreText = ViewBindings.findChildViewById(rootView, id);
      if (showMoreText == null) {
        break missingId;
      }

      id = R.id.submit_button;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // This runs only when all sixteen views were found. The LinearLayout cast throws
      // ClassCastException for any other root type.
      return new ActivityBillPaymentBinding((LinearLayout) rootView, bankAccountNameText,
          bankAccountText, bankBranchText, bankDescText, bankLayout, bankNameText, buttonLayout,
          closeButton, copyButton, orderPayType, priceText, remindLayout, remindText, showMoreText,
          submitButton, titleBar);
    }
    // The resource name has the form package:type/entry, for example ending in
    // id/bank_account_text, so the message identifies the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see this from either inflate overload too, since both delegate to bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
