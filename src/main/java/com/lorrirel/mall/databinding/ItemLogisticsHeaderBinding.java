/*
 * Provides typed access to the item_logistics_header layout, whose root is a LinearLayout rather
 * than a FrameLayout. The root contains code and name text views, a copy control declared as a
 * TextView, and FrameLayouts above and below. Callers obtain an instance from inflate or bind, and
 * bind confirms that all five children exist before the private constructor stores them. getRoot
 * returns the LinearLayout, so code adding the header to a container receives that type.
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

public final class ItemLogisticsHeaderBinding implements ViewBinding {
  /**
   * The root type here is LinearLayout, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView codeText;

  /**
   * Bound as a TextView, not a Button. Any click handling must be set on this TextView.
   */
  @NonNull
  public final TextView copyButton;

  @NonNull
  public final FrameLayout emptyBottomLayout;

  @NonNull
  public final FrameLayout emptyTopLayout;

  @NonNull
  public final TextView nameText;

  private ItemLogisticsHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView codeText,
      @NonNull TextView copyButton, @NonNull FrameLayout emptyBottomLayout,
      @NonNull FrameLayout emptyTopLayout, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.codeText = codeText;
    this.copyButton = copyButton;
    this.emptyBottomLayout = emptyBottomLayout;
    this.emptyTopLayout = emptyTopLayout;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogisticsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogisticsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from the parent without
    // adding it. The addView below adds it only when asked, and then a non-null parent is
    // required.
    View root = inflater.inflate(R.layout.item_logistics_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogisticsHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order follows the ID names alphabetically: code_text, copy_button,
    // empty_bottom_layout, empty_top_layout, name_text. Whichever of these is missing first ends
    // the block with id set to it.
    missingId: {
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

      id = R.id.empty_bottom_layout;
      FrameLayout emptyBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyBottomLayout == null) {
        break missingId;
      }

      id = R.id.empty_top_layout;
      FrameLayout emptyTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyTopLayout == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if the layout's root is changed to
      // another type.
      return new ItemLogisticsHeaderBinding((LinearLayout) rootView, codeText, copyButton,
          emptyBottomLayout, emptyTopLayout, nameText);
    }
    // Builds the error text from the resource name of the ID that caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
