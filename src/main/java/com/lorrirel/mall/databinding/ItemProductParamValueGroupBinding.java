/*
 * Binds the item_product_param_value_group layout: a LinearLayout root holding three included
 * value slots. bind finds each slot's root view by ID and binds it with
 * ItemProductParamValueBinding, so each field is itself a binding exposing that slot's name text.
 * Because each nested bind searches only its own slot, the three identical inner IDs do not
 * collide.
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

public final class ItemProductParamValueGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the first slot; its getRoot is the view found under value_layout1.
   */
  @NonNull
  public final ItemProductParamValueBinding valueLayout1;

  @NonNull
  public final ItemProductParamValueBinding valueLayout2;

  @NonNull
  public final ItemProductParamValueBinding valueLayout3;

  private ItemProductParamValueGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ItemProductParamValueBinding valueLayout1,
      @NonNull ItemProductParamValueBinding valueLayout2,
      @NonNull ItemProductParamValueBinding valueLayout3) {
    this.rootView = rootView;
    this.valueLayout1 = valueLayout1;
    this.valueLayout2 = valueLayout2;
    this.valueLayout3 = valueLayout3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductParamValueGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductParamValueGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives this layout's root; attaching, if asked for, is
    // done below and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_product_param_value_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails in two different ways: a missing slot breaks out of the block and the message names
   * value_layout1, 2 or 3, while a slot lacking its inner text makes the nested bind throw with
   * name_text instead.
   */
  @NonNull
  public static ItemProductParamValueGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.value_layout1;
      // Fetched as plain View because the nested bind does its own lookup and cast on it.
      View valueLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (valueLayout1 == null) {
        break missingId;
      }
      // The nested bind runs before the next slot is looked up, so a broken first slot throws here
      // even if later slots are also missing.
      ItemProductParamValueBinding binding_valueLayout1 = ItemProductParamValueBinding.bind(valueLayout1);

      id = R.id.value_layout2;
      View valueLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (valueLayout2 == null) {
        break missingId;
      }
      ItemProductParamValueBinding binding_valueLayout2 = ItemProductParamValueBinding.bind(valueLayout2);

      id = R.id.value_layout3;
      View valueLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (valueLayout3 == null) {
        break missingId;
      }
      ItemProductParamValueBinding binding_valueLayout3 = ItemProductParamValueBinding.bind(valueLayout3);

      // The root cast to LinearLayout happens only after all three nested bindings succeeded.
      return new ItemProductParamValueGroupBinding((LinearLayout) rootView, binding_valueLayout1,
          binding_valueLayout2, binding_valueLayout3);
    }
    // Example: if value_layout3 is absent, id equals R.id.value_layout3 when the block is left,
    // and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
