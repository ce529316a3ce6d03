/*
 * Binds the view tree of R.layout.window_staff_authority, a FrameLayout root holding four
 * TextViews: a cancel button and three numbered menu buttons. inflate creates the tree and passes
 * its root to bind. bind finds the four views in order and constructs the binding only when all
 * are present; otherwise it throws a NullPointerException that names the first missing id.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class WindowStaffAuthorityBinding implements ViewBinding {
@NonNull
private final FrameLayout rootView;

@NonNull
public final TextView cancelButton;

/**
 * The three menu buttons are separate fields with no array or index, so code that handles them as
 * a group has to name each one.
 */
@NonNull
public final TextView menuButton1;

@NonNull
public final TextView menuButton2;

@NonNull
public final TextView menuButton3;

private WindowStaffAuthorityBinding(@NonNull FrameLayout rootView,
    @NonNull TextView cancelButton, @NonNull TextView menuButton1, @NonNull TextView menuButton2,
    @NonNull TextView menuButton3) {
  this.rootView = rootView;
  this.cancelButton = cancelButton;
  this.menuButton1 = menuButton1;
  this.menuButton2 = menuButton2;
  this.menuButton3 = menuButton3;
}

@Override
@NonNull
public FrameLayout getRoot() {
  return rootView;
}

@NonNull
public static WindowStaffAuthorityBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static WindowStaffAuthorityBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.window_staff_authority, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static WindowStaffAuthorityBinding bind(@NonNull View rootView) {
  // Each lookup records its id so a missing view can be reported by name.
  int id;
  missingId: {
    id = R.id.cancel_button;
    TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
    if (cancelButton == null) {
      break missingId;
    }

    id = R.id.menu_button1;
    TextView menuButton1 = ViewBindings.findChildViewById(rootView, id);
    if (menuButton1 == null) {
      break missingId;
    }

    id = R.id.menu_button2;
    TextView menuButton2 = ViewBindings.findChildViewById(rootView, id);
    if (menuButton2 == null) {
      break missingId;
    }

    id = R.id.menu_button3;
    TextView menuButton3 = ViewBindings.findChildViewById(rootView, id);
    if (menuButton3 == null) {
      break missingId;
    }

    // Requires the root to be a FrameLayout; the cast throws ClassCastException for any other root
    // type, after all four lookups have succeeded.
    return new WindowStaffAuthorityBinding((FrameLayout) rootView, cancelButton, menuButton1,
        menuButton2, menuButton3);
  }
  // Reached only by a break, so id is that of the first view not found. For example, it is
  // R.id.menu_button2 when cancel_button and menu_button1 resolve but menu_button2 does not.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
