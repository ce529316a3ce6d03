/*
 * Binds the item_product_list_title layout to six typed fields: an EmptyView, a
 * ProductCatalogTitleView, a type container and three text views. inflate creates the view tree
 * and hands its root to bind. bind works down the six ids in order and returns a filled instance
 * only if none is missing. Callers then read the public fields, and nothing is looked up again
 * later.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;
import com.lorrirel.mall.view.EmptyView;
import com.lorrirel.mall.view.ProductCatalogTitleView;

public final class ItemProductListTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final TextView productPartText;

  @NonNull
  public final TextView productText;

  @NonNull
  public final ProductCatalogTitleView titleView;

  @NonNull
  public final LinearLayout typeLayout;

  @NonNull
  public final TextView viewAllText;

  /**
   * Receives only views that bind has already found under rootView and checked for null.
   */
  private ItemProductListTitleBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyView emptyView, @NonNull TextView productPartText,
      @NonNull TextView productText, @NonNull ProductCatalogTitleView titleView,
      @NonNull LinearLayout typeLayout, @NonNull TextView viewAllText) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.productPartText = productPartText;
    this.productText = productText;
    this.titleView = titleView;
    this.typeLayout = typeLayout;
    this.viewAllText = viewAllText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here. attachToParent only decides whether addView runs
    // afterward, so the root is fully inflated before it is ever attached.
    View root = inflater.inflate(R.layout.item_product_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductListTitleBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block serves as the single exit for failures: six lookups, six possible breaks and
    // one throw after the block. With all ids present, control returns from inside the block and
    // the code after it never runs.
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.product_part_text;
      TextView productPartText = ViewBindings.findChildViewById(rootView, id);
      if (productPartText == null) {
        break missingId;
      }

      id = R.id.product_text;
      TextView productText = ViewBindings.findChildViewById(rootView, id);
      if (productText == null) {
        break missingId;
      }

      id = R.id.title_view;
      ProductCatalogTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.type_layout;
      LinearLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }

      // This is the last lookup. If only view_all_text is missing, the five views above are found
      // and dropped, and the message names view_all_text.
      id = R.id.view_all_text;
      TextView viewAllText = ViewBindings.findChildViewById(rootView, id);
      if (viewAllText == null) {
        break missingId;
      }

      return new ItemProductListTitleBinding((LinearLayout) rootView, emptyView, productPartText,
          productText, titleView, typeLayout, viewAllText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
