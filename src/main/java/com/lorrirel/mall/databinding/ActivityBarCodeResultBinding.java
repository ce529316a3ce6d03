/*
 * Binds the activity_bar_code_result layout to its LinearLayout root, a TextView and a
 * TitleBarView. Both inflate overloads create the tree without attaching it through the inflater,
 * and add it to the given parent only on request. Every path ends in bind, which returns a holder
 * only when both ids resolve and otherwise throws with the missing id's name.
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
import com.lorrirel.mall.view.TitleBarView;

public final class ActivityBarCodeResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityBarCodeResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView resultText, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.resultText = resultText;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarCodeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarCodeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root and the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_bar_code_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarCodeResultBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id.
    int id;
    // result_text is checked first. If it is absent, title_bar is never looked up and the error
    // names result_text.
    missingId: {
      id = R.id.result_text;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException before the holder
      // is built.
      return new ActivityBarCodeResultBinding((LinearLayout) rootView, resultText, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
