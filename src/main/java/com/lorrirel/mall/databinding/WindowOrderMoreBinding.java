/*
 * Binds the window_order_more layout, whose FrameLayout root holds three TextViews, detailButton1
 * to detailButton3. inflate builds the tree and hands its root to bind. bind checks the ids in
 * numeric order and either builds the binding or throws naming the first missing one.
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

public final class WindowOrderMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView detailButton1;

  @NonNull
  public final TextView detailButton2;

  @NonNull
  public final TextView detailButton3;

  /**
   * Only bind calls this, and only once all three views are non-null.
   */
  private WindowOrderMoreBinding(@NonNull FrameLayout rootView, @NonNull TextView detailButton1,
      @NonNull TextView detailButton2, @NonNull TextView detailButton3) {
    this.rootView = rootView;
    this.detailButton1 = detailButton1;
    this.detailButton2 = detailButton2;
    this.detailButton3 = detailButton3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowOrderMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowOrderMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false yields correct layout params without attaching. addView
    // then attaches only on request, which dereferences parent.
    View root = inflater.inflate(R.layout.window_order_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowOrderMoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.detail_button1;
      TextView detailButton1 = ViewBindings.findChildViewById(rootView, id);
      if (detailButton1 == null) {
        break missingId;
      }

      id = R.id.detail_button2;
      TextView detailButton2 = ViewBindings.findChildViewById(rootView, id);
      if (detailButton2 == null) {
        break missingId;
      }

      id = R.id.detail_button3;
      TextView detailButton3 = ViewBindings.findChildViewById(rootView, id);
      if (detailButton3 == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast fails after all lookups succeed.
      return new WindowOrderMoreBinding((FrameLayout) rootView, detailButton1, detailButton2,
          detailButton3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
