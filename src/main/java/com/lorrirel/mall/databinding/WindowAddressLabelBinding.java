/*
 * Binds the window_address_label layout, a LinearLayout root whose title, close area,
 * RecyclerView, EditText, input container, button container and several TextViews are exposed as
 * typed fields. inflate builds the hierarchy and passes its root to bind. bind looks up each of
 * the eleven children by ID and returns a binding only when every one exists. Because the fields
 * are final and non-null, callers can attach listeners and adapters straight to them. A layout
 * edit that removes or renames one of these IDs makes bind throw at runtime, not at build time.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class WindowAddressLabelBinding implements ViewBinding {
  /**
   * The root is private and returned by getRoot as a LinearLayout, while the child fields are
   * public for direct use.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout buttonLayout;

  @NonNull
  public final FrameLayout closeLayout;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView confirmInputButton;

  /**
   * The only EditText among the bound views, so it is the one place in this layout where the user
   * types text.
   */
  @NonNull
  public final EditText contentText;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final LinearLayout inputLayout;

  /**
   * Typed as RecyclerView, so it needs a layout manager and an adapter from the caller before it
   * shows any rows.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView resetButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView updateButton;

  private WindowAddressLabelBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout buttonLayout, @NonNull FrameLayout closeLayout,
      @NonNull TextView confirmButton, @NonNull TextView confirmInputButton,
      @NonNull EditText contentText, @NonNull TextView doneButton,
      @NonNull LinearLayout inputLayout, @NonNull RecyclerView listView,
      @NonNull TextView resetButton, @NonNull TextView titleText, @NonNull TextView updateButton) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.closeLayout = closeLayout;
    this.confirmButton = confirmButton;
    this.confirmInputButton = confirmInputButton;
    this.contentText = contentText;
    this.doneButton = doneButton;
    this.inputLayout = inputLayout;
    this.listView = listView;
    this.resetButton = resetButton;
    this.titleText = titleText;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowAddressLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. The XML root's layout params are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowAddressLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is always the layout root. The optional
    // addView below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.window_address_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowAddressLabelBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so breaking out leaves it pointing at the
    // first missing view. With eleven lookups in sequence, this order decides which of several
    // missing IDs gets reported.
    missingId: {
      id = R.id.button_layout;
      FrameLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.close_layout;
      FrameLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.confirm_input_button;
      TextView confirmInputButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmInputButton == null) {
        break missingId;
      }

      id = R.id.content_text;
      EditText contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.done_button;
      TextView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.input_layout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.reset_button;
      TextView resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.update_button;
      TextView updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new WindowAddressLabelBinding((LinearLayout) rootView, buttonLayout, closeLayout,
          confirmButton, confirmInputButton, contentText, doneButton, inputLayout, listView,
          resetButton, titleText, updateButton);
    }
    // Resolves the numeric ID to its resource name, so an absent done_button, for example, is
    // reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
