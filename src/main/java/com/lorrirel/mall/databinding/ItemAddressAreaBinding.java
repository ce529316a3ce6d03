/*
 * Gives typed access to the item_address_area layout: a LinearLayout root with a RelativeLayout
 * item container, an ImageView and a name TextView. Both inflate paths end in bind, which looks up
 * the three children by id and throws at the first one absent.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class ItemAddressAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView nameText;

  /**
   * Private, so references reach the fields only after bind has checked them for null.
   */
  private ItemAddressAreaBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull RelativeLayout itemLayout, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.itemLayout = itemLayout;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root gets no parent layout params, which matters for rows later
    // added to a list container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent so layout params match it, but false for attachToRoot so the layout root,
    // not the parent, is returned.
    View root = inflater.inflate(R.layout.item_address_area, parent, false);
    // Requires a non-null parent when attaching; addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressAreaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A missing child breaks out here with id left at that child. If image_view is absent,
    // item_layout and name_text are never searched and image_view is reported.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.item_layout;
      RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of another type throws ClassCastException after all
      // three lookups passed.
      return new ItemAddressAreaBinding((LinearLayout) rootView, imageView, itemLayout, nameText);
    }
    // Produces a readable resource name from the int id for the failure message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
