/*
 * Gives typed access to the views of the item_product_pick_up_part layout, so callers do not look
 * up ids by hand. Both inflate overloads build the view tree and pass it to bind. bind can also
 * wrap a view that is already inflated. It resolves all eight required children by id and hands
 * them to the private constructor. Every public field is final and set once, so a binding object
 * never changes after creation. A layout that lacks any of these ids makes bind throw, so a
 * partial binding is never returned.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class ItemProductPickUpPartBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, reachable from outside only through getRoot.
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
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final FrameLayout reduceButton;

  @NonNull
  public final ImageButton selectButton;

  /**
   * Only bind calls this, and only after every lookup came back non-null, so the NonNull fields
   * hold.
   */
  private ItemProductPickUpPartBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout addButton, @NonNull LinearLayout countLayout,
      @NonNull TextView countText, @NonNull RelativeLayout itemLayout,
      @NonNull TextView nameText, @NonNull TextView priceText,
      @NonNull FrameLayout reduceButton, @NonNull ImageButton selectButton) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.countLayout = countLayout;
    this.countText = countText;
    this.itemLayout = itemLayout;
    this.nameText = nameText;
    this.priceText = priceText;
    this.reduceButton = reduceButton;
    this.selectButton = selectButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ItemProductPickUpPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false, and the view is added by hand
   * afterwards, while parent still supplies layout params. If attachToParent is true, parent must
   * be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static ItemProductPickUpPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_pick_up_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductPickUpPartBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when a lookup returns null the break leaves id holding
    // that view's id for the message. Lookups run in the order shown, so only the first missing id
    // is reported.
    int id;
    missingId: {
      id = R.id.add_button;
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

      id = R.id.select_button;
      ImageButton selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      // The cast expects the top view to be a FrameLayout; any other type throws
      // ClassCastException here.
      return new ItemProductPickUpPartBinding((FrameLayout) rootView, addButton, countLayout,
          countText, itemLayout, nameText, priceText, reduceButton, selectButton);
    }
    // getResourceName turns the int id into a readable name, for example one ending in
    // id/count_text when count_text is the first missing view, so the message names the view and
    // not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
