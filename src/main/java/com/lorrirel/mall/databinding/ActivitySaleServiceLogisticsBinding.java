/*
 * Binds the activity_sale_service_logistics layout to typed fields. inflate builds the view tree
 * and hands it to bind, which looks up eight child views by id and calls the private constructor
 * only when every one is found, so each instance holds a full set of non-null references. The
 * fields are final, so one instance stays tied to one inflated tree, and getRoot hands back its
 * LinearLayout root.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;
import com.lorrirel.mall.view.TitleBarView;

public final class ActivitySaleServiceLogisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressTitleText;

  @NonNull
  public final EditText codeText;

  @NonNull
  public final LinearLayout companyLayout;

  @NonNull
  public final TextView companyNameText;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final EditText remarkText;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Private, so bind is the only way in, and it passes only views it has already checked against
   * null.
   */
  private ActivitySaleServiceLogisticsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressTitleText, @NonNull EditText codeText,
      @NonNull LinearLayout companyLayout, @NonNull TextView companyNameText,
      @NonNull RecyclerView listView, @NonNull EditText remarkText, @NonNull TextView submitButton,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.addressTitleText = addressTitleText;
    this.codeText = codeText;
    this.companyLayout = companyLayout;
    this.companyNameText = companyNameText;
    this.listView = listView;
    this.remarkText = remarkText;
    this.submitButton = submitButton;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaleServiceLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back unattached and has no container to take layout params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaleServiceLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's own root rather than parent, which is the
    // tree bind must search even when the caller asked to attach.
    View root = inflater.inflate(R.layout.activity_sale_service_logistics, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaleServiceLogisticsBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view; its id goes into the error below.
    int id;
    missingId: {
      id = R.id.address_title_text;
      TextView addressTitleText = ViewBindings.findChildViewById(rootView, id);
      if (addressTitleText == null) {
        break missingId;
      }

      // code_text must be an EditText in this layout; a view of another type under this id fails
      // the assignment with ClassCastException, not the missing-view error.
      id = R.id.code_text;
      EditText codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.company_layout;
      LinearLayout companyLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyLayout == null) {
        break missingId;
      }

      id = R.id.company_name_text;
      TextView companyNameText = ViewBindings.findChildViewById(rootView, id);
      if (companyNameText == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.remark_text;
      EditText remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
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

      // Reached only after all eight lookups succeed, and the cast throws ClassCastException
      // unless the inflated root is a LinearLayout.
      return new ActivitySaleServiceLogisticsBinding((LinearLayout) rootView, addressTitleText,
          codeText, companyLayout, companyNameText, listView, remarkText, submitButton, titleBar);
    }
    // id still holds the last id tried: if code_text and title_bar are both absent, checking stops
    // at code_text, and only its full resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
