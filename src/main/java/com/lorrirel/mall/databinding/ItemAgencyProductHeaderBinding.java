/*
 * Binds the three child views of the agency product header layout to typed fields under a
 * RelativeLayout root. inflate builds the layout and hands it to bind. bind checks each id in
 * order and constructs the binding only when all are present, otherwise it throws naming the first
 * absent id.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class ItemAgencyProductHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final TextView productCountText;

  private ItemAgencyProductHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout categoryLayout, @NonNull TextView categoryText,
      @NonNull TextView productCountText) {
    this.rootView = rootView;
    this.categoryLayout = categoryLayout;
    this.categoryText = categoryText;
    this.productCountText = productCountText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgencyProductHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the returned root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgencyProductHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching happens through addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_agency_product_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgencyProductHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.category_layout;
      // Setting id before each lookup makes it name the failing view at the break; the typed
      // assignment casts the found view, so a wrong class throws ClassCastException.
      LinearLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.category_text;
      TextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.product_count_text;
      TextView productCountText = ViewBindings.findChildViewById(rootView, id);
      if (productCountText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; rootView must be a RelativeLayout for the
      // cast.
      return new ItemAgencyProductHeaderBinding((RelativeLayout) rootView, categoryLayout,
          categoryText, productCountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
