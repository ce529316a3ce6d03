/*
 * Wraps the item_product_category_header layout, whose RelativeLayout root holds one required
 * TextView; inflate builds the tree and bind finds view_all_category_text beneath the root or
 * throws.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class ItemProductCategoryHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView viewAllCategoryText;

  private ItemProductCategoryHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView viewAllCategoryText) {
    this.rootView = rootView;
    this.viewAllCategoryText = viewAllCategoryText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for LayoutParams only; addView attaches afterwards and requires parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_product_category_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductCategoryHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The only lookup, so any failure names view_all_category_text.
      id = R.id.view_all_category_text;
      TextView viewAllCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (viewAllCategoryText == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast after the lookup succeeds.
      return new ItemProductCategoryHeaderBinding((RelativeLayout) rootView, viewAllCategoryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it leaves both inflate overloads too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
