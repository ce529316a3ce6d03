/*
 * Binds the authorize apply item layout's nine child views, under a FrameLayout root, to typed
 * final fields. The inflate overloads inflate the layout and pass the root to bind. bind resolves
 * ids in a fixed order and calls the private constructor only after all nine are found. A missing
 * id ends in an exception naming that id rather than in a binding with empty fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class ItemAuthorizeApplyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView applyUserText;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView statusTitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final LinearLayout viewButton;

  private ItemAuthorizeApplyBinding(@NonNull FrameLayout rootView,
      @NonNull TextView applyUserText, @NonNull LinearLayout codeLayout,
      @NonNull TextView codeText, @NonNull ConstraintLayout itemLayout, @NonNull View lineView,
      @NonNull TextView statusText, @NonNull TextView statusTitleText, @NonNull TextView timeText,
      @NonNull LinearLayout viewButton) {
    this.rootView = rootView;
    this.applyUserText = applyUserText;
    this.codeLayout = codeLayout;
    this.codeText = codeText;
    this.itemLayout = itemLayout;
    this.lineView = lineView;
    this.statusText = statusText;
    this.statusTitleText = statusTitleText;
    this.timeText = timeText;
    this.viewButton = viewButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuthorizeApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params; the caller adds it to a container later
    // if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuthorizeApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only shapes layout params. The separate addView attaches,
    // so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_authorize_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuthorizeApplyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.apply_user_text;
      // Each lookup's result is cast to its declared type on assignment, so a child of the wrong
      // class throws ClassCastException rather than breaking out.
      TextView applyUserText = ViewBindings.findChildViewById(rootView, id);
      if (applyUserText == null) {
        break missingId;
      }

      id = R.id.code_layout;
      LinearLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.code_text;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.item_layout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.status_title_text;
      TextView statusTitleText = ViewBindings.findChildViewById(rootView, id);
      if (statusTitleText == null) {
        break missingId;
      }

      id = R.id.time_text;
      // For example, if every earlier id resolves but time_text does not, id is R.id.time_text at
      // the break, and the exception names that id.
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.view_button;
      LinearLayout viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      // Runs only after all nine lookups; the cast requires rootView to be a FrameLayout.
      return new ItemAuthorizeApplyBinding((FrameLayout) rootView, applyUserText, codeLayout,
          codeText, itemLayout, lineView, statusText, statusTitleText, timeText, viewButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
