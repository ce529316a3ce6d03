/*
 * Binds the item_product_category_root layout: inflate builds it and calls bind, which finds
 * line_view, name_text and root_layout in that order beneath the FrameLayout root and throws on
 * the first that is absent; otherwise the views are kept in final fields.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class ItemProductCategoryRootBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView nameText;

  /**
   * Found by root_layout beneath the root, so it is a separate FrameLayout from the one getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout rootLayout;

  private ItemProductCategoryRootBinding(@NonNull FrameLayout rootView, @NonNull View lineView,
      @NonNull TextView nameText, @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.nameText = nameText;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductCategoryRootBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached root with no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductCategoryRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view equal to this layout's root; addView then
    // attaches it, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_product_category_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductCategoryRootBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // line_view is checked first, so if it and name_text are both absent, line_view is reported.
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

      id = R.id.root_layout;
      FrameLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // The FrameLayout cast runs last, after all three lookups have found their views.
      return new ItemProductCategoryRootBinding((FrameLayout) rootView, lineView, nameText,
          rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
