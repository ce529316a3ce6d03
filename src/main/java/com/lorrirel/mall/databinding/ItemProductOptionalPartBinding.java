/*
 * Holds typed references to the views of the item_product_optional_part layout, whose root is a
 * FrameLayout. Both inflate overloads build the view tree from that layout and pass it to bind,
 * which finds twelve required child views by ID and stores them, with the root, in one immutable
 * instance. Callers then read the public fields instead of calling findViewById again. bind can
 * also wrap a tree that was inflated elsewhere, as long as it contains every required ID.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class ItemProductOptionalPartBinding implements ViewBinding {
  /**
   * Root of the layout, exposed only through getRoot; every public field below is a view found
   * beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout addButton;

  @NonNull
  public final LinearLayout countLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView imageLayout;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView noGoodsText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final FrameLayout reduceButton;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final FrameLayout selectLayout;

  /**
   * Private so that instances come only from bind, which passes a non-null view for every
   * parameter.
   */
  private ItemProductOptionalPartBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout addButton, @NonNull LinearLayout countLayout,
      @NonNull TextView countText, @NonNull ImageView image, @NonNull CardView imageLayout,
      @NonNull ConstraintLayout itemLayout, @NonNull TextView nameText,
      @NonNull TextView noGoodsText, @NonNull TextView priceText, @NonNull FrameLayout reduceButton,
      @NonNull ImageView selectImage, @NonNull FrameLayout selectLayout) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.countLayout = countLayout;
    this.countText = countText;
    this.image = image;
    this.imageLayout = imageLayout;
    this.itemLayout = itemLayout;
    this.nameText = nameText;
    this.noGoodsText = noGoodsText;
    this.priceText = priceText;
    this.reduceButton = reduceButton;
    this.selectImage = selectImage;
    this.selectLayout = selectLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add it to a parent itself.
   */
  @NonNull
  public static ItemProductOptionalPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductOptionalPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true the inflater would return the parent,
    // and bind would then search and cast the parent instead of the layout's own root; the parent
    // is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.item_product_optional_part, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order and stops at the first one that is missing, so no
   * partly filled binding is ever returned; if several IDs are missing, only the earliest in this
   * order is reported.
   */
  @NonNull
  public static ItemProductOptionalPartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this labeled block by break means a lookup failed; id is set before each lookup, so
    // it still holds the ID that was being searched for.
    missingId: {
      id = R.id.add_button;
      // findChildViewById searches rootView's descendants and returns null when rootView is not a
      // ViewGroup or no descendant has this ID; a view of the wrong type fails with
      // ClassCastException on assignment.
      FrameLayout addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.count_layout;
      LinearLayout countLayout = ViewBindings.findChildViewById(rootView, id);
      if (countLayout == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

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

      id = R.id.item_layout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.no_goods_text;
      TextView noGoodsText = ViewBindings.findChildViewById(rootView, id);
      if (noGoodsText == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.reduce_button;
      FrameLayout reduceButton = ViewBindings.findChildViewById(rootView, id);
      if (reduceButton == null) {
        break missingId;
      }

      id = R.id.select_image;
      ImageView selectImage = ViewBindings.findChildViewById(rootView, id);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.select_layout;
      FrameLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, and it runs only
      // after all twelve children were found.
      return new ItemProductOptionalPartBinding((FrameLayout) rootView, addButton, countLayout,
          countText, image, imageLayout, itemLayout, nameText, noGoodsText, priceText, reduceButton,
          selectImage, selectLayout);
    }
    // Example: if count_layout is absent, the block is left with id equal to R.id.count_layout,
    // and getResourceName turns it into the package:id/count_layout form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
