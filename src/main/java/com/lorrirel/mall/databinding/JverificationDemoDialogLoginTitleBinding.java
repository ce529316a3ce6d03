/*
 * Wraps the RelativeLayout root of jverification_demo_dialog_login_title with no child references,
 * so bind only checks for null and casts.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrirel.mall.R;

public final class JverificationDemoDialogLoginTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private JverificationDemoDialogLoginTitleBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JverificationDemoDialogLoginTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JverificationDemoDialogLoginTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the layout root itself; the addView below attaches it
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.jverification_demo_dialog_login_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JverificationDemoDialogLoginTitleBinding bind(@NonNull View rootView) {
    // No child ids are looked up here, so this null check is the only validation. A root that is
    // not a RelativeLayout still fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new JverificationDemoDialogLoginTitleBinding((RelativeLayout) rootView);
  }
}
