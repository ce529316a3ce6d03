/*
 * Inflates the settings screen's layout and keeps typed references to twelve of its views. Among
 * them are the profile, message-setting, permission, cache-cleaning, about and version rows, the
 * cache-size and new-version text views, and the logout button. inflate passes the new tree to
 * bind, which resolves each id in turn and calls the private constructor only when all of them are
 * present. No field changes after construction.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;
import com.lorrirel.mall.view.TitleBarView;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; this is the view to attach to a window or
   * parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout aboutLayout;

  @NonNull
  public final TextView cacheSizeText;

  @NonNull
  public final FrameLayout cleanCacheLayout;

  @NonNull
  public final TextView logoutButton;

  @NonNull
  public final FrameLayout messageSettingLayout;

  @NonNull
  public final TextView newVersionText;

  @NonNull
  public final FrameLayout permissionLayout;

  @NonNull
  public final FrameLayout profileLayout;

  @NonNull
  public final TextView systemText;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final RelativeLayout versionLayout;

  @NonNull
  public final ImageView versionRightImage;

  /**
   * Only bind calls this, after every argument was found, so no field of a constructed instance is
   * null.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout aboutLayout,
      @NonNull TextView cacheSizeText, @NonNull FrameLayout cleanCacheLayout,
      @NonNull TextView logoutButton, @NonNull FrameLayout messageSettingLayout,
      @NonNull TextView newVersionText, @NonNull FrameLayout permissionLayout,
      @NonNull FrameLayout profileLayout, @NonNull TextView systemText,
      @NonNull TitleBarView titleBar, @NonNull RelativeLayout versionLayout,
      @NonNull ImageView versionRightImage) {
    this.rootView = rootView;
    this.aboutLayout = aboutLayout;
    this.cacheSizeText = cacheSizeText;
    this.cleanCacheLayout = cleanCacheLayout;
    this.logoutButton = logoutButton;
    this.messageSettingLayout = messageSettingLayout;
    this.newVersionText = newVersionText;
    this.permissionLayout = permissionLayout;
    this.profileLayout = profileLayout;
    this.systemText = systemText;
    this.titleBar = titleBar;
    this.versionLayout = versionLayout;
    this.versionRightImage = versionRightImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching; the returned root has
    // no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params that fit it; false stops the
    // inflater from attaching, because that is done on the next lines.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // An attachToParent of true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the failing view's
    // id, which skips the constructor and falls through to the throw. Lookups run alphabetically
    // by id (about_layout, cache_size_text, and so on). If both logout_button and title_bar are
    // missing, logout_button is the one reported.
    missingId: {
      id = R.id.about_layout;
      FrameLayout aboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutLayout == null) {
        break missingId;
      }

      id = R.id.cache_size_text;
      TextView cacheSizeText = ViewBindings.findChildViewById(rootView, id);
      if (cacheSizeText == null) {
        break missingId;
      }

      id = R.id.clean_cache_layout;
      FrameLayout cleanCacheLayout = ViewBindings.findChildViewById(rootView, id);
      if (cleanCacheLayout == null) {
        break missingId;
      }

      id = R.id.logout_button;
      TextView logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.message_setting_layout;
      FrameLayout messageSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageSettingLayout == null) {
        break missingId;
      }

      id = R.id.new_version_text;
      TextView newVersionText = ViewBindings.findChildViewById(rootView, id);
      if (newVersionText == null) {
        break missingId;
      }

      id = R.id.permission_layout;
      FrameLayout permissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (permissionLayout == null) {
        break missingId;
      }

      id = R.id.profile_layout;
      FrameLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.system_text;
      TextView systemText = ViewBindings.findChildViewById(rootView, id);
      if (systemText == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // title_bar must resolve to a TitleBarView here; a view of another type under that id causes
      // a ClassCastException on this assignment, not the missing-view error.
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.version_layout;
      RelativeLayout versionLayout = ViewBindings.findChildViewById(rootView, id);
      if (versionLayout == null) {
        break missingId;
      }

      id = R.id.version_right_image;
      ImageView versionRightImage = ViewBindings.findChildViewById(rootView, id);
      if (versionRightImage == null) {
        break missingId;
      }

      // All twelve lookups succeeded; the root is cast to LinearLayout and throws
      // ClassCastException if the layout's top view is another type.
      return new ActivitySettingBinding((LinearLayout) rootView, aboutLayout, cacheSizeText,
          cleanCacheLayout, logoutButton, messageSettingLayout, newVersionText, permissionLayout,
          profileLayout, systemText, titleBar, versionLayout, versionRightImage);
    }
    // The resource name reads as package:id/entry; for example, it ends in id/version_layout when
    // that row is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
