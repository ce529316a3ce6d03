/*
 * Binds the jverification_demo_dialog_login_agreement layout, a RelativeLayout root holding two
 * Buttons with ids dialog_login_no and dialog_login_yes. bind resolves the no button, then the yes
 * button, and builds an instance only when both exist. Both inflate overloads route through bind.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class JverificationDemoDialogLoginAgreementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dialogLoginNo;

  @NonNull
  public final Button dialogLoginYes;

  private JverificationDemoDialogLoginAgreementBinding(@NonNull RelativeLayout rootView,
      @NonNull Button dialogLoginNo, @NonNull Button dialogLoginYes) {
    this.rootView = rootView;
    this.dialogLoginNo = dialogLoginNo;
    this.dialogLoginYes = dialogLoginYes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JverificationDemoDialogLoginAgreementBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_width and layout_height are ignored, since the
    // inflater has no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JverificationDemoDialogLoginAgreementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root for bind, and the addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.jverification_demo_dialog_login_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JverificationDemoDialogLoginAgreementBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      // dialog_login_no is looked up first, so a layout missing both buttons reports
      // dialog_login_no.
      id = R.id.dialog_login_no;
      Button dialogLoginNo = ViewBindings.findChildViewById(rootView, id);
      if (dialogLoginNo == null) {
        break missingId;
      }

      id = R.id.dialog_login_yes;
      Button dialogLoginYes = ViewBindings.findChildViewById(rootView, id);
      if (dialogLoginYes == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to pass; getRoot then returns it with that
      // type.
      return new JverificationDemoDialogLoginAgreementBinding((RelativeLayout) rootView,
          dialogLoginNo, dialogLoginYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
