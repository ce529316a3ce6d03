/*
 * Wraps the inflated item_order_product layout so callers reach its sixteen required child views
 * through final fields instead of repeated lookups. Either inflate overload builds the tree and
 * hands the root to bind, which looks up each child by id in a fixed order and then passes them
 * all, with the root cast to FrameLayout, to the private constructor. Once built, an instance
 * holds only references to views that already exist and adds no state of its own.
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

public final class ItemOrderProductBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and handed out only through getRoot; bind casts it to
   * FrameLayout, so a root of any other type never reaches this field.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout basePartLayout;

  /**
   * Found under base_part_list_view and separate from listView, so an adapter set on one leaves
   * the other unchanged.
   */
  @NonNull
  public final RecyclerView basePartListView;

  @NonNull
  public final LinearLayout countLayout;

  @NonNull
  public final Space countSpace;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView countXText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView imageLayout;

  @NonNull
  public final View lineView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView modelText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout partsLayout;

  @NonNull
  public final RelativeLayout productLayout;

  @NonNull
  public final TextView totalCountText;

  @NonNull
  public final TextView totalPriceText;

  /**
   * Private, so every instance comes from bind, which passes each view only after confirming it
   * was found.
   */
  private ItemOrderProductBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout basePartLayout, @NonNull RecyclerView basePartListView,
      @NonNull LinearLayout countLayout, @NonNull Space countSpace, @NonNull TextView countText,
      @NonNull TextView countXText, @NonNull ImageView image, @NonNull CardView imageLayout,
      @NonNull View lineView, @NonNull RecyclerView listView, @NonNull TextView modelText,
      @NonNull TextView nameText, @NonNull LinearLayout partsLayout,
      @NonNull RelativeLayout productLayout, @NonNull TextView totalCountText,
      @NonNull TextView totalPriceText) {
    this.rootView = rootView;
    this.basePartLayout = basePartLayout;
    this.basePartListView = basePartListView;
    this.countLayout = countLayout;
    this.countSpace = countSpace;
    this.countText = countText;
    this.countXText = countXText;
    this.image = image;
    this.imageLayout = imageLayout;
    this.lineView = lineView;
    this.listView = listView;
    this.modelText = modelText;
    this.nameText = nameText;
    this.partsLayout = partsLayout;
    this.productLayout = productLayout;
    this.totalCountText = totalCountText;
    this.totalPriceText = totalPriceText;
  }

  /**
   * Returns the view bind received, with the narrower FrameLayout type allowed as an override of
   * ViewBinding's View return.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is left detached and the layout_* attributes on it are not
   * turned into LayoutParams until something adds it to a container.
   */
  @NonNull
  public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, since it is
   * dereferenced to add the root.
   */
  @NonNull
  public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is left to addView below because
    // inflating with attachToRoot true would return the parent, and bind would then search from
    // the wrong view.
    View root = inflater.inflate(R.layout.item_order_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root whose tree holds all sixteen ids, not only one built by inflate; each lookup
   * searches the views beneath rootView, never rootView itself.
   */
  @NonNull
  public static ItemOrderProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in this fixed order and id is reassigned before each, so only the earliest
      // gap is reported: with count_text and image both absent, the break fires at count_text.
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

      id = R.id.count_layout;
      LinearLayout countLayout = ViewBindings.findChildViewById(rootView, id);
      if (countLayout == null) {
        break missingId;
      }

      id = R.id.count_space;
      Space countSpace = ViewBindings.findChildViewById(rootView, id);
      if (countSpace == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.count_x_text;
      TextView countXText = ViewBindings.findChildViewById(rootView, id);
      if (countXText == null) {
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

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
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

      id = R.id.parts_layout;
      LinearLayout partsLayout = ViewBindings.findChildViewById(rootView, id);
      if (partsLayout == null) {
        break missingId;
      }

      id = R.id.product_layout;
      RelativeLayout productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.total_count_text;
      TextView totalCountText = ViewBindings.findChildViewById(rootView, id);
      if (totalCountText == null) {
        break missingId;
      }

      id = R.id.total_price_text;
      TextView totalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceText == null) {
        break missingId;
      }

      // The cast comes after every lookup has succeeded, so a root of another type that holds all
      // children fails with ClassCastException, while one missing a child fails with the exception
      // below first.
      return new ItemOrderProductBinding((FrameLayout) rootView, basePartLayout, basePartListView,
          countLayout, countSpace, countText, countXText, image, imageLayout, lineView, listView,
          modelText, nameText, partsLayout, productLayout, totalCountText, totalPriceText);
    }
    // getResourceName gives the full name, so the message reads like "Missing required view with
    // ID: com.lorrirel.mall:id/count_text".
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it passes straight out of either inflate; a layout lacking a required id fails
    // here rather than at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
