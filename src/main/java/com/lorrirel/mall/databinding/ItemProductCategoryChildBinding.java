/*
 * Binds the item_product_category_child layout: inflate builds it and calls bind, which looks up
 * image, image_card, item_layout and name_text beneath the FrameLayout root, in that order. The
 * first absent id ends the search with a NullPointerException; otherwise the four views and the
 * cast root go to the private constructor and are held in final fields.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class ItemProductCategoryChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView imageCard;

  /**
   * A RelativeLayout nested beneath the root, found by item_layout; it is a separate view from
   * getRoot(), since the search never matches rootView itself.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView nameText;

  private ItemProductCategoryChildBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull CardView imageCard, @NonNull RelativeLayout itemLayout,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.image = image;
    this.imageCard = imageCard;
    this.itemLayout = itemLayout;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductCategoryChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached root, no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductCategoryChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so bind gets this layout's root and not the parent; attaching is
    // done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_product_category_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductCategoryChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Checked after image, so a layout lacking both image and image_card reports image.
      id = R.id.image_card;
      CardView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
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

      // Cast to FrameLayout only once all four lookups have found their views.
      return new ItemProductCategoryChildBinding((FrameLayout) rootView, image, imageCard,
          itemLayout, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
