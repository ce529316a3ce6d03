/*
 * Binds the ten named views of the item_programme_product_part layout, whose root is a
 * LinearLayout, into final fields. inflate builds the tree and delegates to bind. bind looks up
 * each id in a fixed order and stops at the first one not found, reporting it by name. Otherwise
 * it passes all ten views to the private constructor, so a constructed instance never has a null
 * field and stays tied to the single view tree it was bound from.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class ItemProgrammeProductPartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buyPriceText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView invalidText;

  /**
   * Typed as ConstraintLayout here, while ItemProgrammeProductBinding binds the item_layout id as
   * a RelativeLayout; each class expects the type used in its own layout.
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
  public final TextView priceText;

  @NonNull
  public final TextView priceTitleText;

  @NonNull
  public final LinearLayout updatePriceLayout;

  /**
   * Private; bind is the only caller, and it calls it only after every lookup has returned a
   * non-null view.
   */
  private ItemProgrammeProductPartBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buyPriceText, @NonNull TextView countText, @NonNull TextView invalidText,
      @NonNull ConstraintLayout itemLayout, @NonNull View lineView, @NonNull TextView nameText,
      @NonNull TextView noGoodsText, @NonNull TextView priceText, @NonNull TextView priceTitleText,
      @NonNull LinearLayout updatePriceLayout) {
    this.rootView = rootView;
    this.buyPriceText = buyPriceText;
    this.countText = countText;
    this.invalidText = invalidText;
    this.itemLayout = itemLayout;
    this.lineView = lineView;
    this.nameText = nameText;
    this.noGoodsText = noGoodsText;
    this.priceText = priceText;
    this.priceTitleText = priceTitleText;
    this.updatePriceLayout = updatePriceLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgrammeProductPartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout parameters are not built
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgrammeProductPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so LayoutInflater can create matching LayoutParams; attaching is
    // handled separately below.
    View root = inflater.inflate(R.layout.item_programme_product_part, parent, false);
    // attachToParent set to true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the binding wraps the exact root now inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemProgrammeProductPartBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Example: if the first four lookups succeed and line_view is absent, id holds R.id.line_view
    // at the break, and name_text through update_price_layout are never looked up.
    missingId: {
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

      id = R.id.update_price_layout;
      LinearLayout updatePriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (updatePriceLayout == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all ten lookups have already succeeded.
      return new ItemProgrammeProductPartBinding((LinearLayout) rootView, buyPriceText, countText,
          invalidText, itemLayout, lineView, nameText, noGoodsText, priceText, priceTitleText,
          updatePriceLayout);
    }
    // Produces a name such as com.lorrirel.mall:id/invalid_text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers handling a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
