/*
 * Wraps the item_address_label_select layout, whose LinearLayout root holds one required text
 * view, name_text. inflate delegates to bind, which either returns a binding holding both views or
 * throws naming the missing ID. The group binding also calls bind once for each included copy of
 * this layout.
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

public final class ItemAddressLabelSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameText;

  private ItemAddressLabelSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressLabelSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root takes its layout params only from its own attributes and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressLabelSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation keeps the returned view the LinearLayout root, which bind casts
    // to.
    View root = inflater.inflate(R.layout.item_address_label_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressLabelSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.name_text;
      // The search stays within this root, so several included copies that each contain name_text
      // are told apart by the root passed in.
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ItemAddressLabelSelectBinding((LinearLayout) rootView, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
