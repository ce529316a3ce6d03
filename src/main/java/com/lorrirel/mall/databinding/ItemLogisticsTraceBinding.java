/*
 * Binds the item_logistics_trace layout, a FrameLayout root with a ConstraintLayout container,
 * content, status and time text views, an ImageView and a plain line View. The two inflate methods
 * build the tree and pass its root to bind. bind resolves the six children one by one and
 * constructs the binding only if every lookup succeeds. Otherwise it throws, naming the first
 * missing ID.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class ItemLogisticsTraceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView image;

  /**
   * Typed only as View, so any view class placed under line_view in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  private ItemLogisticsTraceBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView contentText,
      @NonNull ImageView image, @NonNull View lineView, @NonNull TextView statusText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.container = container;
    this.contentText = contentText;
    this.image = image;
    this.lineView = lineView;
    this.statusText = statusText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogisticsTraceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller decides later where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogisticsTraceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflate call so the inflated root, not the parent, is the view
    // that bind receives.
    View root = inflater.inflate(R.layout.item_logistics_trace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogisticsTraceBinding bind(@NonNull View rootView) {
    int id;
    // Each check stores its ID first, so a break leaves id on the missing child. The order is
    // container, content_text, image, line_view, status_text, time_text; if both image and
    // time_text are missing, image is named.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.line_view;
      // The result is assigned to a View variable, so this lookup imposes no narrower type on the
      // child.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Reached only with all six children non-null; the cast still requires a FrameLayout root.
      return new ItemLogisticsTraceBinding((FrameLayout) rootView, container, contentText, image,
          lineView, statusText, timeText);
    }
    // The ID is converted to its resource name for the exception text; this runs only after a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
