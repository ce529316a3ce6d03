/*
 * Binds the item_product_list layout, a ConstraintLayout holding two product views that share one
 * sub-layout. bind finds each container by id and wraps it with ViewProductBinding.bind. Callers
 * therefore reach the inner views through productLayout1 and productLayout2 rather than through
 * direct fields.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class ItemProductListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewProductBinding productLayout1;

  @NonNull
  public final ViewProductBinding productLayout2;

  private ItemProductListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewProductBinding productLayout1, @NonNull ViewProductBinding productLayout2) {
    this.rootView = rootView;
    this.productLayout1 = productLayout1;
    this.productLayout2 = productLayout2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.product_layout1;
      View productLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (productLayout1 == null) {
        break missingId;
      }
      // The nested bind runs right after its container is found. If that call throws, the
      // exception leaves this method directly rather than through the missingId path.
      ViewProductBinding binding_productLayout1 = ViewProductBinding.bind(productLayout1);

      id = R.id.product_layout2;
      View productLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (productLayout2 == null) {
        break missingId;
      }
      // Both containers use the same nested binding type, so the two items expose identical
      // fields. The same ids are looked up inside each, which is why each one is bound from its
      // own container rather than from the root.
      ViewProductBinding binding_productLayout2 = ViewProductBinding.bind(productLayout2);

      return new ItemProductListBinding((ConstraintLayout) rootView, binding_productLayout1,
          binding_productLayout2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
