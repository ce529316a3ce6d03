/*
 * Gives the agency admin edit screen typed fields for its eight views: back button, title bar and
 * title, the name, mobile and position inputs, and the submit button with its container. inflate
 * loads R.layout.activity_agency_admin_edit and passes the root to bind. bind resolves each id in
 * turn and throws a NullPointerException naming the first one missing, so every field of a
 * returned binding is non-null. The root must be a LinearLayout.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class ActivityAgencyAdminEditBinding implements ViewBinding {
  /**
   * Root of the layout. Callers get it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout back;

  @NonNull
  public final FrameLayout buttonLayout;

  @NonNull
  public final EditText mobileText;

  @NonNull
  public final EditText nameText;

  @NonNull
  public final EditText positionText;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final ConstraintLayout titleBarLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Reached only from bind, once all eight views have been found.
   */
  private ActivityAgencyAdminEditBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout back,
      @NonNull FrameLayout buttonLayout, @NonNull EditText mobileText, @NonNull EditText nameText,
      @NonNull EditText positionText, @NonNull TextView submitButton,
      @NonNull ConstraintLayout titleBarLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.back = back;
    this.buttonLayout = buttonLayout;
    this.mobileText = mobileText;
    this.nameText = nameText;
    this.positionText = positionText;
    this.submitButton = submitButton;
    this.titleBarLayout = titleBarLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: the root is unattached and gets no container layout params.
   */
  @NonNull
  public static ActivityAgencyAdminEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgencyAdminEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but not attaching gives the root layout params from the container while
    // returning the root itself to bind. Attaching is left to the step below.
    View root = inflater.inflate(R.layout.activity_agency_admin_edit, parent, false);
    // Requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgencyAdminEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is recorded before its lookup, so a break leaves id naming the missing view and
    // skips the constructor.
    missingId: {
      id = R.id.back;
      FrameLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.button_layout;
      FrameLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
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

      id = R.id.position_text;
      EditText positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      id = R.id.submit_button;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.title_bar_layout;
      ConstraintLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The LinearLayout cast depends on the root element type in the layout.
      return new ActivityAgencyAdminEditBinding((LinearLayout) rootView, back, buttonLayout,
          mobileText, nameText, positionText, submitButton, titleBarLayout, titleText);
    }
    // Produces a name like package:id/position_text from the numeric id, so the error says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
