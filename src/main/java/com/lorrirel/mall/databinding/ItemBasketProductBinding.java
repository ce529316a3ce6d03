/*
 * Binds one basket product row, a FrameLayout root, to typed fields. These cover a selection
 * toggle, an image in a card, name, model and price texts, add and reduce buttons with a count, a
 * close control, a parts area with two RecyclerViews, and an embedded no-goods section. inflate
 * inflates item_basket_product and passes the root to bind. bind finds nineteen required children
 * in a fixed order, wraps the no-goods child in its own ItemNoGoodsBinding, and only then calls
 * the private constructor. Any missing view stops the sequence with a NullPointerException naming
 * the first absent id.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class ItemBasketProductBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout addButton;

  @NonNull
  public final LinearLayout basePartLayout;

  @NonNull
  public final RecyclerView basePartListView;

  @NonNull
  public final FrameLayout closeLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView imageLayout;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView modelText;

  @NonNull
  public final TextView nameText;

  /**
   * Holds a nested binding rather than a view, so the included section's children are reached
   * through this binding's fields.
   */
  @NonNull
  public final ItemNoGoodsBinding noGoodsLayout;

  @NonNull
  public final LinearLayout numberLayout;

  @NonNull
  public final LinearLayout partsLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final RelativeLayout productLayout;

  @NonNull
  public final FrameLayout reduceButton;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final FrameLayout selectLayout;

  /**
   * Receives the already built nested binding for the no-goods section, not its raw view.
   */
  private ItemBasketProductBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout addButton, @NonNull LinearLayout basePartLayout,
      @NonNull RecyclerView basePartListView, @NonNull FrameLayout closeLayout,
      @NonNull TextView countText, @NonNull ImageView image, @NonNull CardView imageLayout,
      @NonNull LinearLayout itemLayout, @NonNull RecyclerView listView, @NonNull TextView modelText,
      @NonNull TextView nameText, @NonNull ItemNoGoodsBinding noGoodsLayout,
      @NonNull LinearLayout numberLayout, @NonNull LinearLayout partsLayout,
      @NonNull TextView priceText, @NonNull RelativeLayout productLayout,
      @NonNull FrameLayout reduceButton, @NonNull ImageView selectImage,
      @NonNull FrameLayout selectLayout) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.basePartLayout = basePartLayout;
    this.basePartListView = basePartListView;
    this.closeLayout = closeLayout;
    this.countText = countText;
    this.image = image;
    this.imageLayout = imageLayout;
    this.itemLayout = itemLayout;
    this.listView = listView;
    this.modelText = modelText;
    this.nameText = nameText;
    this.noGoodsLayout = noGoodsLayout;
    this.numberLayout = numberLayout;
    this.partsLayout = partsLayout;
    this.priceText = priceText;
    this.productLayout = productLayout;
    this.reduceButton = reduceButton;
    this.selectImage = selectImage;
    this.selectLayout = selectLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBasketProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBasketProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent, if given, only provides layout params for the FrameLayout
    // root, and the manual addView below requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_basket_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout, since the final constructor call casts it.
   */
  @NonNull
  public static ItemBasketProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // add_button is checked first, so a row missing every required view reports add_button.
    missingId: {
      id = R.id.add_button;
      FrameLayout addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.base_part_layout;
      LinearLayout basePartLayout = ViewBindings.findChildViewById(rootView, id);
      if (basePartLayout == null) {
        break missingId;
      }

      id = R.id.base_part_list_view;
      RecyclerView basePartListView = ViewBindings.findChildViewById(rootView, id);
      if (basePartListView == null) {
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
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.model_text;
      TextView modelText = ViewBindings.findChildViewById(rootView, id);
      if (modelText == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.no_goods_layout;
      // Looked up as a plain View because ItemNoGoodsBinding, not this class, resolves the
      // included layout's contents.
      View noGoodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noGoodsLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, and anything it throws propagates
      // straight out of this method without reaching the missing-id message at the end.
      ItemNoGoodsBinding binding_noGoodsLayout = ItemNoGoodsBinding.bind(noGoodsLayout);

      id = R.id.number_layout;
      LinearLayout numberLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberLayout == null) {
        break missingId;
      }

      id = R.id.parts_layout;
      LinearLayout partsLayout = ViewBindings.findChildViewById(rootView, id);
      if (partsLayout == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.product_layout;
      RelativeLayout productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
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

      // All nineteen lookups have succeeded at this point, so every constructor argument is
      // non-null.
      return new ItemBasketProductBinding((FrameLayout) rootView, addButton, basePartLayout,
          basePartListView, closeLayout, countText, image, imageLayout, itemLayout, listView,
          modelText, nameText, binding_noGoodsLayout, numberLayout, partsLayout, priceText,
          productLayout, reduceButton, selectImage, selectLayout);
    }
    // Reached only through a break, with id holding the resource id of the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
