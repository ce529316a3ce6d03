/*
 * Inflates the permission-settings screen's layout and keeps typed references to its TitleBarView
 * and to three LinearLayout rows for album, camera and message permissions. It also keeps the
 * TextView that matches each row by name. Either inflate overload builds the tree and passes it to
 * bind, which looks up all seven views and then calls the private constructor. One missing view
 * ends the lookup with a NullPointerException naming it. The instance does not change once built.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;
import com.lorrirel.mall.view.TitleBarView;

public final class ActivitySettingPermissionBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the top view of the inflated layout and must be a LinearLayout
   * for bind's cast to succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout permissionAlbumLayout;

  @NonNull
  public final TextView permissionAlbumText;

  @NonNull
  public final LinearLayout permissionCameraLayout;

  @NonNull
  public final TextView permissionCameraText;

  @NonNull
  public final LinearLayout permissionMessageLayout;

  @NonNull
  public final TextView permissionMessageText;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Private, so instances come only from bind, after each view was found non-null.
   */
  private ActivitySettingPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout permissionAlbumLayout, @NonNull TextView permissionAlbumText,
      @NonNull LinearLayout permissionCameraLayout, @NonNull TextView permissionCameraText,
      @NonNull LinearLayout permissionMessageLayout, @NonNull TextView permissionMessageText,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.permissionAlbumLayout = permissionAlbumLayout;
    this.permissionAlbumText = permissionAlbumText;
    this.permissionCameraLayout = permissionCameraLayout;
    this.permissionCameraText = permissionCameraText;
    this.permissionMessageLayout = permissionMessageLayout;
    this.permissionMessageText = permissionMessageText;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the root is left unattached and gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the explicit addView below does that when asked, and in
    // that case parent must not be null.
    View root = inflater.inflate(R.layout.activity_setting_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingPermissionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step sets id first and breaks on a null result, so the throw below always sees the id
    // that failed. For example, with the album row and text present but permission_camera_layout
    // missing, the message names permission_camera_layout, and the later lookups never run.
    missingId: {
      id = R.id.permission_album_layout;
      LinearLayout permissionAlbumLayout = ViewBindings.findChildViewById(rootView, id);
      if (permissionAlbumLayout == null) {
        break missingId;
      }

      id = R.id.permission_album_text;
      TextView permissionAlbumText = ViewBindings.findChildViewById(rootView, id);
      if (permissionAlbumText == null) {
        break missingId;
      }

      id = R.id.permission_camera_layout;
      LinearLayout permissionCameraLayout = ViewBindings.findChildViewById(rootView, id);
      if (permissionCameraLayout == null) {
        break missingId;
      }

      id = R.id.permission_camera_text;
      TextView permissionCameraText = ViewBindings.findChildViewById(rootView, id);
      if (permissionCameraText == null) {
        break missingId;
      }

      id = R.id.permission_message_layout;
      LinearLayout permissionMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (permissionMessageLayout == null) {
        break missingId;
      }

      id = R.id.permission_message_text;
      TextView permissionMessageText = ViewBindings.findChildViewById(rootView, id);
      if (permissionMessageText == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivitySettingPermissionBinding((LinearLayout) rootView, permissionAlbumLayout,
          permissionAlbumText, permissionCameraLayout, permissionCameraText,
          permissionMessageLayout, permissionMessageText, titleBar);
    }
    // Converts the numeric id to its package:id/entry resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
