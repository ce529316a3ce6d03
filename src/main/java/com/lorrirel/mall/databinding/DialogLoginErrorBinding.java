/*
 * Binds the dialog_login_error layout. It finds three text views (confirm button, contact and
 * content) under a LinearLayout root exposed by getRoot. The inflate overloads inflate and then
 * delegate to bind, which builds the binding only if all three ids are found. Otherwise it throws
 * with the first missing one.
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

public final class DialogLoginErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView contactText;

  @NonNull
  public final TextView contentText;

  private DialogLoginErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView confirmButton,
      @NonNull TextView contactText, @NonNull TextView contentText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.contactText = contactText;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false inflate the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; whether the root is added is decided by the
    // flag below.
    View root = inflater.inflate(R.layout.dialog_login_error, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginErrorBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.contact_text;
      TextView contactText = ViewBindings.findChildViewById(rootView, id);
      if (contactText == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // Unlike the FrameLayout-rooted dialogs, this cast requires a LinearLayout at the top of the
      // layout.
      return new DialogLoginErrorBinding((LinearLayout) rootView, confirmButton, contactText,
          contentText);
    }
    // id still names the lookup that failed, so the exception reports that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
