/*
 * Binds the item_order_product_part layout so its fourteen required child views are reachable as
 * final fields. Either inflate overload builds the tree and hands its root to bind; bind looks up
 * each child by id in a fixed order, throws on the first one absent, and otherwise casts the root
 * to FrameLayout and passes everything to the private constructor. The instance stores nothing
 * beyond these view references.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class ItemOrderProductPartBinding implements ViewBinding {
  /**
   * Private so callers reach the root through getRoot, which returns it already typed as
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * addButton and reduceButton are typed FrameLayout, so any click handling uses the plain View
   * listener methods.
   */
  @NonNull
  public final FrameLayout addButton;

  @NonNull
  public final FrameLayout closeLayout;

  /**
   * Shares its id name with a field in ItemOrderProductBinding, but bind resolves it only beneath
   * this root.
   */
  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView invalidText;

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
  public final TextView priceCountText;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final FrameLayout reduceButton;

  @NonNull
  public final TextView totalPriceText;

  /**
   * Reachable only from bind, so each argument has already passed its null check.
   */
  private ItemOrderProductPartBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout addButton, @NonNull FrameLayout closeLayout,
      @NonNull TextView countText, @NonNull TextView invalidText,
      @NonNull ConstraintLayout itemLayout, @NonNull View lineView, @NonNull TextView nameText,
      @NonNull TextView noGoodsText, @NonNull LinearLayout numberLayout,
      @NonNull TextView priceCountText, @NonNull LinearLayout priceLayout,
      @NonNull TextView priceText, @NonNull FrameLayout reduceButton,
      @NonNull TextView totalPriceText) {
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
    this.priceCountText = priceCountText;
    this.priceLayout = priceLayout;
    this.priceText = priceText;
    this.reduceButton = reduceButton;
    this.totalPriceText = totalPriceText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means no LayoutParams from a container and no attachment; the caller adds getRoot()
   * wherever it belongs.
   */
  @NonNull
  public static ItemOrderProductPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because parent.addView is called on it.
   */
  @NonNull
  public static ItemOrderProductPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to the layout's own root;
    // bind needs that root, not the parent that attachToRoot true would return.
    View root = inflater.inflate(R.layout.item_order_product_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works with any view whose descendants carry all fourteen ids; the search skips rootView itself
   * and looks only at views beneath it.
   */
  @NonNull
  public static ItemOrderProductPartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id names the lookup in progress, so at the break it holds the first absent view in this
      // order: if add_button and price_text are both missing, only add_button is reported.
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

      id = R.id.total_price_text;
      TextView totalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceText == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view; the FrameLayout cast is checked last,
      // so a missing child is reported before a wrong root type.
      return new ItemOrderProductPartBinding((FrameLayout) rootView, addButton, closeLayout,
          countText, invalidText, itemLayout, lineView, nameText, noGoodsText, numberLayout,
          priceCountText, priceLayout, priceText, reduceButton, totalPriceText);
    }
    // The message carries the full resource name, for example "com.lorrirel.mall:id/add_button".
    String missingId = rootView.getResources().getResourceName(id);
    // This exception escapes both inflate overloads as well, since they end by calling bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
