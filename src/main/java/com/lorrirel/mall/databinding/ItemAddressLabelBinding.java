/*
 * Gives typed access to the three named children of the item_address_label layout, whose root is a
 * FrameLayout. Both inflate overloads end in bind, which finds append_layout, close_layout and
 * name_text in that order. It throws on the first one absent, naming its resource, and otherwise
 * returns a binding holding all of them.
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

public final class ItemAddressLabelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout appendLayout;

  @NonNull
  public final FrameLayout closeLayout;

  @NonNull
  public final TextView nameText;

  private ItemAddressLabelBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout appendLayout, @NonNull FrameLayout closeLayout,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.appendLayout = appendLayout;
    this.closeLayout = closeLayout;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, so bind gets the
    // label's own FrameLayout rather than the parent.
    View root = inflater.inflate(R.layout.item_address_label, parent, false);
    // A true value requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressLabelBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup skips the constructor and lands on the throw, with id still set to
    // the ID that failed.
    missingId: {
      id = R.id.append_layout;
      // findChildViewById returns null when no descendant has the ID, and that null is the only
      // signal each check tests for.
      LinearLayout appendLayout = ViewBindings.findChildViewById(rootView, id);
      if (appendLayout == null) {
        break missingId;
      }

      id = R.id.close_layout;
      FrameLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout and throws ClassCastException otherwise.
      return new ItemAddressLabelBinding((FrameLayout) rootView, appendLayout, closeLayout,
          nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
