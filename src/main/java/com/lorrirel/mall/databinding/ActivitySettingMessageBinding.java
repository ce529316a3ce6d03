/*
 * Inflates the message-settings screen's layout and keeps typed references to its three
 * RadioButtonView controls and its TitleBarView. inflate builds the tree and passes it to bind,
 * which resolves each id in order. bind returns a new instance only when all four views are found;
 * otherwise it throws with the first missing id.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;
import com.lorrirel.mall.view.RadioButtonView;
import com.lorrirel.mall.view.TitleBarView;

public final class ActivitySettingMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * These three fields use the custom RadioButtonView type, so bind fails with ClassCastException
   * if the layout declares a different view under their ids.
   */
  @NonNull
  public final RadioButtonView messageAccountButton;

  @NonNull
  public final RadioButtonView messageButton;

  @NonNull
  public final RadioButtonView messageTranButton;

  @NonNull
  public final TitleBarView titleBar;

  private ActivitySettingMessageBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButtonView messageAccountButton, @NonNull RadioButtonView messageButton,
      @NonNull RadioButtonView messageTranButton, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.messageAccountButton = messageAccountButton;
    this.messageButton = messageButton;
    this.messageTranButton = messageTranButton;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting_message, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingMessageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The order here decides which id is reported when several are missing. If
    // message_account_button and message_tran_button are both absent, only message_account_button
    // appears, because the first break skips the remaining lookups.
    missingId: {
      id = R.id.message_account_button;
      RadioButtonView messageAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (messageAccountButton == null) {
        break missingId;
      }

      id = R.id.message_button;
      RadioButtonView messageButton = ViewBindings.findChildViewById(rootView, id);
      if (messageButton == null) {
        break missingId;
      }

      id = R.id.message_tran_button;
      RadioButtonView messageTranButton = ViewBindings.findChildViewById(rootView, id);
      if (messageTranButton == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new ActivitySettingMessageBinding((LinearLayout) rootView, messageAccountButton,
          messageButton, messageTranButton, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
