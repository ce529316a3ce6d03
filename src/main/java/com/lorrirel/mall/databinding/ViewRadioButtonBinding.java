/*
 * Binds the view_radio_button layout, a FrameLayout root with a nested FrameLayout, two TextViews
 * and two plain Views in open/close pairs. Both inflate overloads produce a detached view, attach
 * it only on request, and hand it to bind. bind resolves the five children in field-name order and
 * builds the binding only when all are present. Otherwise it throws a NullPointerException naming
 * the first missing ID.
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

public final class ViewRadioButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView closeText;

  /**
   * Plain View, as is openView, so the layout may use any widget type for these IDs; only View
   * operations are available without a cast.
   */
  @NonNull
  public final View closeView;

  /**
   * A FrameLayout child distinct from the FrameLayout root; both are referenced, the root through
   * getRoot.
   */
  @NonNull
  public final FrameLayout itemLayout;

  @NonNull
  public final TextView openText;

  @NonNull
  public final View openView;

  private ViewRadioButtonBinding(@NonNull FrameLayout rootView, @NonNull TextView closeText,
      @NonNull View closeView, @NonNull FrameLayout itemLayout, @NonNull TextView openText,
      @NonNull View openView) {
    this.rootView = rootView;
    this.closeText = closeText;
    this.closeView = closeView;
    this.itemLayout = itemLayout;
    this.openText = openText;
    this.openView = openView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so attachment follows attachToParent alone; true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRadioButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks run close_text, close_view, item_layout, open_text, open_view. For example, with the
    // open pair missing, the error names open_text, because the close pair and item_layout pass
    // first.
    missingId: {
      id = R.id.close_text;
      TextView closeText = ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.close_view;
      View closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.item_layout;
      FrameLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.open_text;
      TextView openText = ViewBindings.findChildViewById(rootView, id);
      if (openText == null) {
        break missingId;
      }

      id = R.id.open_view;
      View openView = ViewBindings.findChildViewById(rootView, id);
      if (openView == null) {
        break missingId;
      }

      // Requires a FrameLayout root; a different root type fails this cast after every lookup has
      // passed.
      return new ViewRadioButtonBinding((FrameLayout) rootView, closeText, closeView, itemLayout,
          openText, openView);
    }
    // Reached only by a break, so the message names exactly the first ID not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
