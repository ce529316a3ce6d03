/*
 * Binds the authorize code item layout's eight child views, under a ConstraintLayout root, to
 * typed final fields. The inflate overloads inflate the layout and pass the root to bind. bind
 * resolves ids in a fixed order and calls the private constructor only when every lookup returns a
 * view; otherwise it throws, naming the first id not found. Most of the bound views are TextViews;
 * the exception is line_view, which is held as a plain View.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class ItemAuthorizeCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authorizationCodeText;

  @NonNull
  public final TextView authorizationTypeText;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView copyButton;

  @NonNull
  public final TextView dutTimeText;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView overdueText;

  @NonNull
  public final TextView timeText;

  private ItemAuthorizeCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView authorizationCodeText, @NonNull TextView authorizationTypeText,
      @NonNull TextView codeText, @NonNull TextView copyButton, @NonNull TextView dutTimeText,
      @NonNull View lineView, @NonNull TextView overdueText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.authorizationCodeText = authorizationCodeText;
    this.authorizationTypeText = authorizationTypeText;
    this.codeText = codeText;
    this.copyButton = copyButton;
    this.dutTimeText = dutTimeText;
    this.lineView = lineView;
    this.overdueText = overdueText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuthorizeCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root built without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuthorizeCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching is left to addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_authorize_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuthorizeCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.authorization_code_text;
      // Each result is cast on assignment to its declared type, so an id on a view of the wrong
      // class throws ClassCastException rather than reaching the break.
      TextView authorizationCodeText = ViewBindings.findChildViewById(rootView, id);
      if (authorizationCodeText == null) {
        break missingId;
      }

      id = R.id.authorization_type_text;
      TextView authorizationTypeText = ViewBindings.findChildViewById(rootView, id);
      if (authorizationTypeText == null) {
        break missingId;
      }

      id = R.id.code_text;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.copy_button;
      TextView copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.dut_time_text;
      // The lookup uses dut_time_text exactly as spelled in the layout ids; renaming either side
      // makes this lookup return null and bind throw.
      TextView dutTimeText = ViewBindings.findChildViewById(rootView, id);
      if (dutTimeText == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.overdue_text;
      // For example, if the earlier six ids resolve but overdue_text does not, id is
      // R.id.overdue_text at the break, and the message names it.
      TextView overdueText = ViewBindings.findChildViewById(rootView, id);
      if (overdueText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; a root that is not a ConstraintLayout fails
      // this cast.
      return new ItemAuthorizeCodeBinding((ConstraintLayout) rootView, authorizationCodeText,
          authorizationTypeText, codeText, copyButton, dutTimeText, lineView, overdueText, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
