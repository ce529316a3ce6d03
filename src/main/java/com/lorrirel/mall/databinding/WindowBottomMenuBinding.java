/*
 * Binds the nine views of the window_bottom_menu layout to typed fields. inflate builds the view
 * tree and passes its root to bind. bind looks up each child by id and hands the views to the
 * private constructor, which only stores them. Callers that already hold an inflated tree can call
 * bind directly, as long as its root is a FrameLayout that contains every id.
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

public final class WindowBottomMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView menuButton1;

  @NonNull
  public final TextView menuButton2;

  @NonNull
  public final TextView menuButton3;

  @NonNull
  public final TextView menuButton4;

  @NonNull
  public final TextView menuButton5;

  @NonNull
  public final TextView menuButton6;

  @NonNull
  public final TextView selectAllButton;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so instances come only from bind, after every view has been found; it stores
   * references and checks nothing.
   */
  private WindowBottomMenuBinding(@NonNull FrameLayout rootView, @NonNull TextView cancelButton,
      @NonNull TextView menuButton1, @NonNull TextView menuButton2, @NonNull TextView menuButton3,
      @NonNull TextView menuButton4, @NonNull TextView menuButton5, @NonNull TextView menuButton6,
      @NonNull TextView selectAllButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.menuButton1 = menuButton1;
    this.menuButton2 = menuButton2;
    this.menuButton3 = menuButton3;
    this.menuButton4 = menuButton4;
    this.menuButton5 = menuButton5;
    this.menuButton6 = menuButton6;
    this.selectAllButton = selectAllButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // done below with addView. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.window_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowBottomMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in this fixed order, so only the first absent id is reported. If menu_button3
    // and title_text are both missing, the message names menu_button3.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.menu_button1;
      TextView menuButton1 = ViewBindings.findChildViewById(rootView, id);
      if (menuButton1 == null) {
        break missingId;
      }

      id = R.id.menu_button2;
      TextView menuButton2 = ViewBindings.findChildViewById(rootView, id);
      if (menuButton2 == null) {
        break missingId;
      }

      id = R.id.menu_button3;
      TextView menuButton3 = ViewBindings.findChildViewById(rootView, id);
      if (menuButton3 == null) {
        break missingId;
      }

      id = R.id.menu_button4;
      TextView menuButton4 = ViewBindings.findChildViewById(rootView, id);
      if (menuButton4 == null) {
        break missingId;
      }

      id = R.id.menu_button5;
      TextView menuButton5 = ViewBindings.findChildViewById(rootView, id);
      if (menuButton5 == null) {
        break missingId;
      }

      id = R.id.menu_button6;
      TextView menuButton6 = ViewBindings.findChildViewById(rootView, id);
      if (menuButton6 == null) {
        break missingId;
      }

      id = R.id.select_all_button;
      TextView selectAllButton = ViewBindings.findChildViewById(rootView, id);
      if (selectAllButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a FrameLayout, even if every child
      // was found.
      return new WindowBottomMenuBinding((FrameLayout) rootView, cancelButton, menuButton1,
          menuButton2, menuButton3, menuButton4, menuButton5, menuButton6, selectAllButton,
          titleText);
    }
    // getResourceName turns the int id into its resource name, so the exception shows a readable
    // name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
