/*
 * Inflates the about screen's layout and keeps typed references to four of its views: the
 * privacy-policy and user-agreement rows, a TitleBarView, and an image in the version row. The
 * inflate overloads build the view tree and hand it to bind. bind looks up each view by id and
 * either returns a new instance or throws, naming the first id it could not find.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;
import com.lorrirel.mall.view.TitleBarView;

public final class ActivitySettingAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout privacyPolicyLayout;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final FrameLayout userAgreementLayout;

  @NonNull
  public final ImageView versionRightImage;

  private ActivitySettingAboutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout privacyPolicyLayout, @NonNull TitleBarView titleBar,
      @NonNull FrameLayout userAgreementLayout, @NonNull ImageView versionRightImage) {
    this.rootView = rootView;
    this.privacyPolicyLayout = privacyPolicyLayout;
    this.titleBar = titleBar;
    this.userAgreementLayout = userAgreementLayout;
    this.versionRightImage = versionRightImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting_about, parent, false);
    // Requires a non-null parent when attachToParent is true; the inflater was told not to attach,
    // so this is the only place the root is added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingAboutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in field order, privacy_policy_layout first, and id is updated before each one,
    // so a break leaves the missing id in it. If title_bar is absent but privacy_policy_layout
    // exists, the message names title_bar.
    missingId: {
      id = R.id.privacy_policy_layout;
      FrameLayout privacyPolicyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.user_agreement_layout;
      FrameLayout userAgreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementLayout == null) {
        break missingId;
      }

      id = R.id.version_right_image;
      ImageView versionRightImage = ViewBindings.findChildViewById(rootView, id);
      if (versionRightImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivitySettingAboutBinding((LinearLayout) rootView, privacyPolicyLayout, titleBar,
          userAgreementLayout, versionRightImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
