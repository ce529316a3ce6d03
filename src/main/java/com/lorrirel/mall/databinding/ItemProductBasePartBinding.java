/*
 * Binds the item_product_base_part layout, whose root is a ConstraintLayout rather than a
 * FrameLayout. inflate builds the tree and calls bind, which finds five children by id in a fixed
 * order, throws naming the first one absent, and otherwise passes them with the cast root to the
 * private constructor.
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

public final class ItemProductBasePartBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout, so getRoot hands callers the ConstraintLayout API without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView imageLayout;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView numberText;

  private ItemProductBasePartBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull CardView imageLayout, @NonNull View lineView, @NonNull TextView nameText,
      @NonNull TextView numberText) {
    this.rootView = rootView;
    this.image = image;
    this.imageLayout = imageLayout;
    this.lineView = lineView;
    this.nameText = nameText;
    this.numberText = numberText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBasePartBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root gets no LayoutParams from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBasePartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams while keeping it the
    // returned view, so bind receives the layout's own root; a null parent with attachToParent
    // true would fail at addView.
    View root = inflater.inflate(R.layout.item_product_base_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBasePartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // image is checked before image_layout, so if both are absent the message names image.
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

      // The cast targets ConstraintLayout; reusing this bind on a root of another type fails here
      // even when all five children exist.
      return new ItemProductBasePartBinding((ConstraintLayout) rootView, image, imageLayout,
          lineView, nameText, numberText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
