/*
 * Binds one part row of a basket product, a FrameLayout root, to typed fields. These cover a
 * select toggle, name, parts and price texts, count and total texts, add and reduce buttons, a
 * close control, a divider, and invalid and no-goods labels. Callers inflate
 * item_basket_product_part through inflate or hand an existing root to bind. bind resolves
 * seventeen required children in a fixed order and builds the binding only if all are present.
 * Otherwise it throws a NullPointerException carrying the resource name of the first missing one.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class ItemBasketProductPartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout addButton;

  @NonNull
  public final FrameLayout closeLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView invalidText;

  /**
   * The same id name is a LinearLayout in the product row binding; this causes no clash because
   * each binding searches only its own root.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView noGoodsText;

  @NonNull
  public final LinearLayout numberLayout;

  @NonNull
  public final TextView partsText;

  @NonNull
  public final TextView priceCountText;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final FrameLayout reduceButton;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final FrameLayout selectLayout;

  @NonNull
  public final TextView totalPriceText;

  /**
   * Private; only bind constructs instances, after all seventeen lookups pass.
   */
  private ItemBasketProductPartBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout addButton, @NonNull FrameLayout closeLayout,
      @NonNull TextView countText, @NonNull TextView invalidText,
      @NonNull ConstraintLayout itemLayout, @NonNull View lineView, @NonNull TextView nameText,
      @NonNull TextView noGoodsText, @NonNull LinearLayout numberLayout,
      @NonNull TextView partsText, @NonNull TextView priceCountText,
      @NonNull LinearLayout priceLayout, @NonNull TextView priceText,
      @NonNull FrameLayout reduceButton, @NonNull ImageView selectImage,
      @NonNull FrameLayout selectLayout, @NonNull TextView totalPriceText) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.closeLayout = closeLayout;
    this.countText = countText;
    this.invalidText = invalidText;
    this.itemLayout = itemLayout;
    this.lineView = lineView;
    this.nameText = nameText;
    this.noGoodsText = noGoodsText;
    this.numberLayout = numberLayout;
    this.partsText = partsText;
    this.priceCountText = priceCountText;
    this.priceLayout = priceLayout;
    this.priceText = priceText;
    this.reduceButton = reduceButton;
    this.selectImage = selectImage;
    this.selectLayout = selectLayout;
    this.totalPriceText = totalPriceText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBasketProductPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false so the call returns the inflated root; when attachToParent is
   * true, the root is then added to parent manually, which needs a non-null parent.
   */
  @NonNull
  public static ItemBasketProductPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_basket_product_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains the required ids, but the root itself must be a
   * FrameLayout for the cast at the end.
   */
  @NonNull
  public static ItemBasketProductPartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // After the block, id holds the first missing view in this order; for example, it is
    // close_layout when add_button exists but close_layout does not.
    missingId: {
      id = R.id.add_button;
      FrameLayout addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.close_layout;
      FrameLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.invalid_text;
      TextView invalidText = ViewBindings.findChildViewById(rootView, id);
      if (invalidText == null) {
        break missingId;
      }

      id = R.id.item_layout;
      // Assigning the generic result to ConstraintLayout casts the found view, so a view of
      // another type under this id throws ClassCastException instead of breaking out.
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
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

      id = R.id.no_goods_text;
      TextView noGoodsText = ViewBindings.findChildViewById(rootView, id);
      if (noGoodsText == null) {
        break missingId;
      }

      id = R.id.number_layout;
      LinearLayout numberLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberLayout == null) {
        break missingId;
      }

      id = R.id.parts_text;
      TextView partsText = ViewBindings.findChildViewById(rootView, id);
      if (partsText == null) {
        break missingId;
      }

      id = R.id.price_count_text;
      TextView priceCountText = ViewBindings.findChildViewById(rootView, id);
      if (priceCountText == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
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

      id = R.id.total_price_text;
      TextView totalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceText == null) {
        break missingId;
      }

      return new ItemBasketProductPartBinding((FrameLayout) rootView, addButton, closeLayout,
          countText, invalidText, itemLayout, lineView, nameText, noGoodsText, numberLayout,
          partsText, priceCountText, priceLayout, priceText, reduceButton, selectImage, selectLayout,
          totalPriceText);
    }
    // Only reached after a break; getResourceName expands id into its full name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
