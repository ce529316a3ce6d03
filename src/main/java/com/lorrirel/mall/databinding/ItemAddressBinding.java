/*
 * Binds the views of the item_address layout to typed final fields, so callers reach each child
 * without repeated lookups. Both inflate overloads inflate the layout and pass its root to bind.
 * bind looks up eleven children by ID, stops at the first missing one and throws, or else builds
 * the binding. The root must be a FrameLayout, because bind casts it to one. The fields are final,
 * so one instance serves the one view tree it was built from.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class ItemAddressBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final ImageView defaultImage;

  @NonNull
  public final LinearLayout defaultLayout;

  @NonNull
  public final TextView defaultText;

  @NonNull
  public final FrameLayout editLayout;

  @NonNull
  public final LinearLayout labelLayout;

  @NonNull
  public final TextView labelText;

  /**
   * Typed only as View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView mobileText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView removeButton;

  private ItemAddressBinding(@NonNull FrameLayout rootView, @NonNull TextView addressText,
      @NonNull ImageView defaultImage, @NonNull LinearLayout defaultLayout,
      @NonNull TextView defaultText, @NonNull FrameLayout editLayout,
      @NonNull LinearLayout labelLayout, @NonNull TextView labelText, @NonNull View lineView,
      @NonNull TextView mobileText, @NonNull TextView nameText, @NonNull TextView removeButton) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.defaultImage = defaultImage;
    this.defaultLayout = defaultLayout;
    this.defaultText = defaultText;
    this.editLayout = editLayout;
    this.labelLayout = labelLayout;
    this.labelText = labelText;
    this.lineView = lineView;
    this.mobileText = mobileText;
    this.nameText = nameText;
    this.removeButton = removeButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params are generated for the root. Attaching is left
    // to the next step so bind always receives the layout's own root; with true here the inflater
    // would return the parent instead.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; the return at the
    // block's end is the only other way out.
    missingId: {
      id = R.id.address_text;
      // findChildViewById searches below the root and returns null when no view has the ID. The
      // assignment relies on a generic cast, so a view of another class under this ID throws
      // ClassCastException here.
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.default_image;
      ImageView defaultImage = ViewBindings.findChildViewById(rootView, id);
      if (defaultImage == null) {
        break missingId;
      }

      id = R.id.default_layout;
      LinearLayout defaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultLayout == null) {
        break missingId;
      }

      id = R.id.default_text;
      TextView defaultText = ViewBindings.findChildViewById(rootView, id);
      if (defaultText == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      FrameLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.label_layout;
      LinearLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.mobile_text;
      TextView mobileText = ViewBindings.findChildViewById(rootView, id);
      if (mobileText == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.remove_button;
      TextView removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded, so no field is ever null; the cast throws
      // ClassCastException if the root is not a FrameLayout.
      return new ItemAddressBinding((FrameLayout) rootView, addressText, defaultImage, defaultLayout,
          defaultText, editLayout, labelLayout, labelText, lineView, mobileText, nameText,
          removeButton);
    }
    // getResourceName turns the numeric ID into its full name in the form package:id/name, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the NonNull return contract: bind never returns a partial binding or null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
