/*
 * Binds the view_product_tab layout, a LinearLayout root with a plain View called lineView and a
 * TextView called tabText. inflate creates and optionally attaches the view, then delegates to
 * bind. bind looks up both children and throws with the missing ID's resource name if either is
 * absent.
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

public final class ViewProductTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so without a cast only View operations such as visibility or background
   * are available on it.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView tabText;

  private ViewProductTabBinding(@NonNull LinearLayout rootView, @NonNull View lineView,
      @NonNull TextView tabText) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the check below; with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.view_product_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // line_view is checked first, so when both IDs are absent the error names line_view.
    missingId: {
      id = R.id.line_view;
      // Any view type with the line_view ID satisfies this lookup, since the expected type is
      // View.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tab_text;
      TextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ViewProductTabBinding((LinearLayout) rootView, lineView, tabText);
    }
    // Reports the first missing view by resource name in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
