/*
 * Binds the dialog_agreement layout: a FrameLayout root with six required children. These are
 * cancel and confirm TextViews, two LinearLayouts named llButton and loading, a title and a user
 * agreement text. inflate feeds the root to bind, which finds each child by id in alphabetical
 * order. bind builds the instance only when all six exist.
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

public final class DialogAgreementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  /**
   * llButton and loading are both LinearLayout, so the constructor and bind must keep them in the
   * same position order or they would be silently swapped.
   */
  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView userAgreementText;

  /**
   * Private, so each instance comes from bind with all six views already found and non-null.
   */
  private DialogAgreementBinding(@NonNull FrameLayout rootView, @NonNull TextView cancelButton,
      @NonNull TextView confirmButton, @NonNull LinearLayout llButton,
      @NonNull LinearLayout loading, @NonNull TextView titleText,
      @NonNull TextView userAgreementText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.llButton = llButton;
    this.loading = loading;
    this.titleText = titleText;
    this.userAgreementText = userAgreementText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout parameters; attaching is a separate step so bind
    // sees the dialog's own root.
    View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it pointing at the first child that could
    // not be found.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.user_agreement_text;
      TextView userAgreementText = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementText == null) {
        break missingId;
      }

      // Unlike the activity bindings, the root here is cast to FrameLayout; a layout with another
      // top element type throws ClassCastException.
      return new DialogAgreementBinding((FrameLayout) rootView, cancelButton, confirmButton,
          llButton, loading, titleText, userAgreementText);
    }
    // For example, if confirm_button is absent, cancel_button is found first, the break leaves id
    // as R.id.confirm_button, and the exception message ends with that id's
    // package:id/confirm_button name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
