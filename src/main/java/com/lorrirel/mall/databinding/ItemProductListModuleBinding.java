/*
 * Binds the item_product_list_module layout: a LinearLayout root holding an EmptyView, a
 * HorizontalRecyclerView and a ProductCatalogTitleView. inflate builds the tree and passes its
 * root to bind. bind finds the three views in order and returns an instance only when every one
 * exists; otherwise it throws, naming the absent id.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;
import com.lorrirel.mall.view.EmptyView;
import com.lorrirel.mall.view.HorizontalRecyclerView;
import com.lorrirel.mall.view.ProductCatalogTitleView;

public final class ItemProductListModuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final HorizontalRecyclerView listView;

  @NonNull
  public final ProductCatalogTitleView titleView;

  private ItemProductListModuleBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyView emptyView, @NonNull HorizontalRecyclerView listView,
      @NonNull ProductCatalogTitleView titleView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.listView = listView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductListModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductListModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_list_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductListModuleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_view;
      // findChildViewById returns the view typed as the declared variable. A view with this id but
      // a different class therefore fails with a ClassCastException instead of the missing-id
      // error.
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.list_view;
      HorizontalRecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.title_view;
      ProductCatalogTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ItemProductListModuleBinding((LinearLayout) rootView, emptyView, listView,
          titleView);
    }
    // The exception is a NullPointerException carrying the resource name. For example, for a
    // layout without title_view the message ends with that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
