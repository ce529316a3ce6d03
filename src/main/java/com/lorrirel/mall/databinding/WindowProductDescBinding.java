/*
 * Binds the window_product_desc layout, a LinearLayout root with a title and a description
 * TextView, a FrameLayout button area, and a close TextView inside its own FrameLayout. inflate
 * builds the view tree and passes its root to bind. bind resolves the five ids in order before
 * calling the private constructor, or throws naming the first missing id.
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

public final class WindowProductDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two FrameLayouts, buttonLayout and closeLayout, are bound independently of the TextViews
   * they may contain.
   */
  @NonNull
  public final FrameLayout buttonLayout;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final FrameLayout closeLayout;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView titleText;

  private WindowProductDescBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout buttonLayout, @NonNull TextView closeButton,
      @NonNull FrameLayout closeLayout, @NonNull TextView descText, @NonNull TextView titleText) {
    // Stores the references only. bind guarantees each is non-null before this runs.
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.closeButton = closeButton;
    this.closeLayout = closeLayout;
    this.descText = descText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowProductDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowProductDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params; attaching is deferred to addView, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.window_product_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowProductDescBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_layout;
      // This lookup runs first, so a missing button_layout is reported even if title_text is
      // missing too.
      FrameLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.close_button;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.close_layout;
      FrameLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Every lookup succeeded to reach this point. The root must be a LinearLayout for the cast
      // to pass.
      return new WindowProductDescBinding((LinearLayout) rootView, buttonLayout, closeButton,
          closeLayout, descText, titleText);
    }
    // The id of the failed lookup is converted to its resource name so the exception identifies it
    // readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
