/*
 * Inflates or wraps the dialog_progress layout and hands back its LinearLayout root, with a
 * TextView and a ProgressWheel as final fields. Both inflate overloads end in bind, and callers
 * may also call bind on a view inflated elsewhere. The constructor is private and is reached only
 * from bind, so every instance holds non-null views.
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
import com.pnikosis.materialishprogress.ProgressWheel;

public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ProgressWheel progressWheel;

  private DialogProgressBinding(@NonNull LinearLayout rootView, @NonNull TextView contentText,
      @NonNull ProgressWheel progressWheel) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.progressWheel = progressWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, and the parent only lends layout params. The addView
    // call below attaches on request, and it throws NullPointerException if attachToParent is true
    // while parent is null.
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up content_text and then progressWheel, so a root holding neither fails on content_text
   * first. A root that is not a LinearLayout passes both lookups and then fails the cast with
   * ClassCastException.
   */
  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported below.
    int id;
    missingId: {
      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.progressWheel;
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      return new DialogProgressBinding((LinearLayout) rootView, contentText, progressWheel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
