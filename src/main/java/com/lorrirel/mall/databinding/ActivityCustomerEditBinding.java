/*
 * Binds the customer edit form, which has a title bar, a heading text, name, mobile and remark
 * input fields, and a submit button. inflate produces the tree, optionally attaches it to a
 * parent, and passes it to bind. bind checks six required ids in order and either returns a
 * binding holding all of them or throws naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;
import com.lorrirel.mall.view.TitleBarView;

public final class ActivityCustomerEditBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so this field's type fixes what the layout's top
   * element must be.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressTitleText;

  @NonNull
  public final EditText mobileText;

  @NonNull
  public final EditText nameText;

  @NonNull
  public final EditText remarkText;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityCustomerEditBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressTitleText, @NonNull EditText mobileText, @NonNull EditText nameText,
      @NonNull EditText remarkText, @NonNull TextView submitButton,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.addressTitleText = addressTitleText;
    this.mobileText = mobileText;
    this.nameText = nameText;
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
  public static ActivityCustomerEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a true attachToParent is handled by the addView call
    // below.
    View root = inflater.inflate(R.layout.activity_customer_edit, parent, false);
    // parent may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // For example, if mobile_text is absent, the block exits right after that lookup with id equal
    // to R.id.mobile_text, and nameText onward are never searched.
    missingId: {
      id = R.id.address_title_text;
      TextView addressTitleText = ViewBindings.findChildViewById(rootView, id);
      if (addressTitleText == null) {
        break missingId;
      }

      id = R.id.mobile_text;
      EditText mobileText = ViewBindings.findChildViewById(rootView, id);
      if (mobileText == null) {
        break missingId;
      }

      id = R.id.name_text;
      EditText nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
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

      // Reached only when all six lookups succeed.
      return new ActivityCustomerEditBinding((LinearLayout) rootView, addressTitleText, mobileText,
          nameText, remarkText, submitButton, titleBar);
    }
    // The message carries the id's full resource name, so the failing view can be read without
    // mapping numbers.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
