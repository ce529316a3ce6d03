/*
 * Gives typed access to the views of the item_programme_product layout, whose root is a
 * FrameLayout holding product, price, parts and button areas. Either inflate overload builds the
 * view tree with LayoutInflater and hands the root to bind. A caller that already holds an
 * inflated row can call bind directly. bind looks up 25 descendant views by id in a fixed order
 * and wraps the no_goods_layout include in its own ItemNoGoodsBinding; only then does it call the
 * private constructor, so an instance exists only when every view was found. All references are
 * final, so one binding stays tied to the single view tree it was built from.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

/**
 * Each public field is assigned once in the constructor, and bind stops at the first missing id
 * before construction, so none of them is null on a constructed instance.
 */
public final class ItemProgrammeProductBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout basePartLayout;

  @NonNull
  public final RecyclerView basePartListView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final Space buyPriceSpace;

  @NonNull
  public final TextView buyPriceText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView imageLayout;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final View line;

  @NonNull
  public final View lineView;

  @NonNull
  public final View lineView2;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView modelText;

  @NonNull
  public final TextView nameText;

  /**
   * Holds the nested binding for the included no-goods layout rather than the raw view, so callers
   * reach that layout's inner views through the nested binding's own fields.
   */
  @NonNull
  public final ItemNoGoodsBinding noGoodsLayout;

  @NonNull
  public final LinearLayout partLayout;

  @NonNull
  public final CardView partsLayout;

  @NonNull
  public final TextView partsText;

  @NonNull
  public final RelativeLayout priceLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView priceTitleText;

  @NonNull
  public final TextView removeButton;

  @NonNull
  public final TextView updateButton;

  @NonNull
  public final LinearLayout updatePriceLayout;

  /**
   * Private, so bind is the only way to create an instance; it stores the references as given and
   * runs no checks of its own, relying on bind to have found every view first.
   */
  private ItemProgrammeProductBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout basePartLayout, @NonNull RecyclerView basePartListView,
      @NonNull LinearLayout buttonLayout, @NonNull Space buyPriceSpace,
      @NonNull TextView buyPriceText, @NonNull TextView countText, @NonNull ImageView image,
      @NonNull CardView imageLayout, @NonNull RelativeLayout itemLayout, @NonNull View line,
      @NonNull View lineView, @NonNull View lineView2, @NonNull RecyclerView listView,
      @NonNull TextView modelText, @NonNull TextView nameText,
      @NonNull ItemNoGoodsBinding noGoodsLayout, @NonNull LinearLayout partLayout,
      @NonNull CardView partsLayout, @NonNull TextView partsText,
      @NonNull RelativeLayout priceLayout, @NonNull TextView priceText,
      @NonNull TextView priceTitleText, @NonNull TextView removeButton,
      @NonNull TextView updateButton, @NonNull LinearLayout updatePriceLayout) {
    this.rootView = rootView;
    this.basePartLayout = basePartLayout;
    this.basePartListView = basePartListView;
    this.buttonLayout = buttonLayout;
    this.buyPriceSpace = buyPriceSpace;
    this.buyPriceText = buyPriceText;
    this.countText = countText;
    this.image = image;
    this.imageLayout = imageLayout;
    this.itemLayout = itemLayout;
    this.line = line;
    this.lineView = lineView;
    this.lineView2 = lineView2;
    this.listView = listView;
    this.modelText = modelText;
    this.nameText = nameText;
    this.noGoodsLayout = noGoodsLayout;
    this.partLayout = partLayout;
    this.partsLayout = partsLayout;
    this.partsText = partsText;
    this.priceLayout = priceLayout;
    this.priceText = priceText;
    this.priceTitleText = priceTitleText;
    this.removeButton = removeButton;
    this.updateButton = updateButton;
    this.updatePriceLayout = updatePriceLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout on every call; nothing is re-inflated or looked up again.
    return rootView;
  }

  @NonNull
  public static ItemProgrammeProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root element's layout_width and
    // layout_height have no container to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgrammeProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets LayoutInflater create LayoutParams of the
    // parent's type while leaving the decision to attach to the flag below.
    View root = inflater.inflate(R.layout.item_programme_product, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the returned binding covers the same root that was
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemProgrammeProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out to the error path below with id still holding
    // the failing resource, and the block ends in a return, so the error path runs only after a
    // break. Example: if base_part_layout and base_part_list_view are found but button_layout is
    // not, id is R.id.button_layout at the break and the remaining 22 lookups never run.
    missingId: {
      id = R.id.base_part_layout;
      // findChildViewById searches the views under rootView rather than rootView itself, so an id
      // placed on the root element would count as missing here.
      LinearLayout basePartLayout = ViewBindings.findChildViewById(rootView, id);
      if (basePartLayout == null) {
        break missingId;
      }

      id = R.id.base_part_list_view;
      RecyclerView basePartListView = ViewBindings.findChildViewById(rootView, id);
      if (basePartListView == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.buy_price_space;
      Space buyPriceSpace = ViewBindings.findChildViewById(rootView, id);
      if (buyPriceSpace == null) {
        break missingId;
      }

      id = R.id.buy_price_text;
      TextView buyPriceText = ViewBindings.findChildViewById(rootView, id);
      if (buyPriceText == null) {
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
      RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.line;
      // Declared as a plain View, so whatever widget carries this id is accepted without a
      // narrower type.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.line_view2;
      View lineView2 = ViewBindings.findChildViewById(rootView, id);
      if (lineView2 == null) {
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
      // The include is first located as a plain View, so a missing include is reported under
      // no_goods_layout before ItemNoGoodsBinding is involved.
      View noGoodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noGoodsLayout == null) {
        break missingId;
      }
      // Any exception from ItemNoGoodsBinding.bind propagates straight out of this method, so the
      // lookups from part_layout onward do not run in that case.
      ItemNoGoodsBinding binding_noGoodsLayout = ItemNoGoodsBinding.bind(noGoodsLayout);

      id = R.id.part_layout;
      LinearLayout partLayout = ViewBindings.findChildViewById(rootView, id);
      if (partLayout == null) {
        break missingId;
      }

      id = R.id.parts_layout;
      CardView partsLayout = ViewBindings.findChildViewById(rootView, id);
      if (partsLayout == null) {
        break missingId;
      }

      id = R.id.parts_text;
      TextView partsText = ViewBindings.findChildViewById(rootView, id);
      if (partsText == null) {
        break missingId;
      }

      id = R.id.price_layout;
      RelativeLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.price_title_text;
      TextView priceTitleText = ViewBindings.findChildViewById(rootView, id);
      if (priceTitleText == null) {
        break missingId;
      }

      id = R.id.remove_button;
      TextView removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.update_button;
      TextView updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.update_price_layout;
      LinearLayout updatePriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (updatePriceLayout == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded; this cast throws ClassCastException if the
      // bound root is not a FrameLayout.
      return new ItemProgrammeProductBinding((FrameLayout) rootView, basePartLayout,
          basePartListView, buttonLayout, buyPriceSpace, buyPriceText, countText, image,
          imageLayout, itemLayout, line, lineView, lineView2, listView, modelText, nameText,
          binding_noGoodsLayout, partLayout, partsLayout, partsText, priceLayout, priceText,
          priceTitleText, removeButton, updateButton, updatePriceLayout);
    }
    // Only reached through a break. getResourceName turns the numeric id into its
    // package:type/name form, for example com.lorrirel.mall:id/price_text.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is signalled as NullPointerException even though nothing was dereferenced, so
    // code that wants to handle a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
