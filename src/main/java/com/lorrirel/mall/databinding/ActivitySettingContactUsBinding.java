/*
 * Inflates the contact-us screen's layout and keeps typed references to its address, email and
 * mobile text views, the email and mobile row layouts, and its TitleBarView. Either inflate
 * overload creates the tree and hands it to bind. bind looks up all six views by id and builds the
 * instance only when every one is found; otherwise it throws with the first missing id.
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

public final class ActivitySettingContactUsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root it receives to LinearLayout, so the layout's top view
   * has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final FrameLayout emailLayout;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final FrameLayout mobileLayout;

  @NonNull
  public final TextView mobileText;

  @NonNull
  public final TitleBarView titleBar;

  private ActivitySettingContactUsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressText, @NonNull FrameLayout emailLayout, @NonNull TextView emailText,
      @NonNull FrameLayout mobileLayout, @NonNull TextView mobileText,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.emailLayout = emailLayout;
    this.emailText = emailText;
    this.mobileLayout = mobileLayout;
    this.mobileText = mobileText;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting_contact_us, parent, false);
    // An attachToParent of true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingContactUsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is reassigned before every lookup, so after any break it names the view that was missing.
    // With address_text present and email_layout absent, the message names email_layout. Lookups
    // search the root's descendants only.
    missingId: {
      id = R.id.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.email_layout;
      FrameLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.email_text;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.mobile_layout;
      FrameLayout mobileLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileLayout == null) {
        break missingId;
      }

      id = R.id.mobile_text;
      TextView mobileText = ViewBindings.findChildViewById(rootView, id);
      if (mobileText == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivitySettingContactUsBinding((LinearLayout) rootView, addressText, emailLayout,
          emailText, mobileLayout, mobileText, titleBar);
    }
    // getResourceName turns the int id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
