/*
 * Gives typed access to the views of the item_product_package layout, rooted in a FrameLayout.
 * inflate builds the tree and defers to bind, which resolves thirteen required descendants by ID
 * in a fixed order and wraps them in one immutable object. Besides the count controls and select
 * views, it exposes a nested RecyclerView and a detail area. bind can also be used on an existing
 * tree that has the same IDs.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class ItemProductPackageBinding implements ViewBinding {
  /**
   * Root view handed to bind, returned by getRoot and typed FrameLayout because bind casts it to
   * that.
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
  public final LinearLayout detailLayout;

  @NonNull
  public final ImageView expandImage;

  @NonNull
  public final RelativeLayout itemLayout;

  /**
   * Declared as plain View, so any view type carrying line_view satisfies the lookup.
   */
  @NonNull
  public final View lineView;

  /**
   * bind only finds this list; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RelativeLayout packageLayout;

  @NonNull
  public final FrameLayout reduceButton;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final FrameLayout selectLayout;

  /**
   * Reachable only through bind, which guarantees that none of the arguments is null.
   */
  private ItemProductPackageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout addButton, @NonNull LinearLayout countLayout,
      @NonNull TextView countText, @NonNull LinearLayout detailLayout,
      @NonNull ImageView expandImage, @NonNull RelativeLayout itemLayout, @NonNull View lineView,
      @NonNull RecyclerView listView, @NonNull TextView nameText,
      @NonNull RelativeLayout packageLayout, @NonNull FrameLayout reduceButton,
      @NonNull ImageView selectImage, @NonNull FrameLayout selectLayout) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.countLayout = countLayout;
    this.countText = countText;
    this.detailLayout = detailLayout;
    this.expandImage = expandImage;
    this.itemLayout = itemLayout;
    this.lineView = lineView;
    this.listView = listView;
    this.nameText = nameText;
    this.packageLayout = packageLayout;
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
   * Uses no parent, so the returned root has no layout params from a container until the caller
   * attaches it.
   */
  @NonNull
  public static ItemProductPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's root and not the parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.item_product_package, parent, false);
    // A true attachToParent requires a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a binding with all thirteen views or throws; the first ID in the lookup order
   * that cannot be found is the one named in the exception.
   */
  @NonNull
  public static ItemProductPackageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this block carries the failing ID in id, which is why id is assigned before
    // each lookup rather than the constant being passed directly.
    missingId: {
      id = R.id.add_button;
      // Returns null if rootView is not a ViewGroup or none of its descendants has this ID.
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

      id = R.id.detail_layout;
      LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.expand_image;
      ImageView expandImage = ViewBindings.findChildViewById(rootView, id);
      if (expandImage == null) {
        break missingId;
      }

      id = R.id.item_layout;
      RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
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

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.package_layout;
      RelativeLayout packageLayout = ViewBindings.findChildViewById(rootView, id);
      if (packageLayout == null) {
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

      // The root is cast only after every child lookup has passed; a root that is not a
      // FrameLayout fails here with ClassCastException.
      return new ItemProductPackageBinding((FrameLayout) rootView, addButton, countLayout,
          countText, detailLayout, expandImage, itemLayout, lineView, listView, nameText,
          packageLayout, reduceButton, selectImage, selectLayout);
    }
    // Example: a tree lacking package_layout leaves the block with id set to R.id.package_layout,
    // and the message ends with its name in package:id/package_layout form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
