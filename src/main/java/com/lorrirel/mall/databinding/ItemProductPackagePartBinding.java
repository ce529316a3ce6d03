/*
 * Binds the item_product_package_part layout, rooted in a ConstraintLayout, to seven typed view
 * fields. The inflate overloads create the tree from that layout, and bind locates each required
 * view by ID and builds one immutable binding from them. No view can be absent from a returned
 * binding: any missing ID ends in an exception naming it.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class ItemProductPackagePartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView imageLayout;

  /**
   * Typed as plain View, so the lookup accepts whatever view type has line_view.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView offShieldText;

  @NonNull
  public final TextView priceText;

  /**
   * Only bind calls this, after every lookup has produced a non-null view.
   */
  private ItemProductPackagePartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull CardView imageLayout, @NonNull View lineView,
      @NonNull TextView nameText, @NonNull TextView numberText, @NonNull TextView offShieldText,
      @NonNull TextView priceText) {
    this.rootView = rootView;
    this.image = image;
    this.imageLayout = imageLayout;
    this.lineView = lineView;
    this.nameText = nameText;
    this.numberText = numberText;
    this.offShieldText = offShieldText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductPackagePartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment; the root is returned detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductPackagePartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept false so that inflate returns the layout's own ConstraintLayout root; with true it
    // would return the parent and the cast in bind would fail.
    View root = inflater.inflate(R.layout.item_product_package_part, parent, false);
    // parent has to be non-null when this flag is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductPackagePartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first failed lookup breaks out with id still set to that view's ID, so the exception
    // below always names the earliest missing view in this order.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_layout;
      CardView imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.number_text;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.off_shield_text;
      TextView offShieldText = ViewBindings.findChildViewById(rootView, id);
      if (offShieldText == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // Casting the root happens after all seven lookups; a root of another type throws
      // ClassCastException.
      return new ItemProductPackagePartBinding((ConstraintLayout) rootView, image, imageLayout,
          lineView, nameText, numberText, offShieldText, priceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
