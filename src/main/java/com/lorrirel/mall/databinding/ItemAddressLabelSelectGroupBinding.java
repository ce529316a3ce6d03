/*
 * Binds the item_address_label_select_group layout, a LinearLayout holding four included copies of
 * the label-select item. bind finds each include by its own ID and hands that subtree to
 * ItemAddressLabelSelectBinding.bind, so the group exposes four nested bindings instead of raw
 * views. Lookups run in index order 0 to 3 and stop at the first failure. A nested bind can also
 * throw, and its message then names name_text rather than the include's ID.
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

public final class ItemAddressLabelSelectGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * itemLayout0 to itemLayout3 are separate nested bindings. Each one's nameText belongs to its
   * own include, even though all four share the name_text ID.
   */
  @NonNull
  public final ItemAddressLabelSelectBinding itemLayout0;

  @NonNull
  public final ItemAddressLabelSelectBinding itemLayout1;

  @NonNull
  public final ItemAddressLabelSelectBinding itemLayout2;

  @NonNull
  public final ItemAddressLabelSelectBinding itemLayout3;

  private ItemAddressLabelSelectGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ItemAddressLabelSelectBinding itemLayout0,
      @NonNull ItemAddressLabelSelectBinding itemLayout1,
      @NonNull ItemAddressLabelSelectBinding itemLayout2,
      @NonNull ItemAddressLabelSelectBinding itemLayout3) {
    this.rootView = rootView;
    this.itemLayout0 = itemLayout0;
    this.itemLayout1 = itemLayout1;
    this.itemLayout2 = itemLayout2;
    this.itemLayout3 = itemLayout3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressLabelSelectGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressLabelSelectGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so bind receives the group's LinearLayout and not the parent.
    View root = inflater.inflate(R.layout.item_address_label_select_group, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressLabelSelectGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_layout_0;
      // Found as a plain View; its type is checked only later, by the nested bind's cast to
      // LinearLayout.
      View itemLayout0 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout0 == null) {
        break missingId;
      }
      // Binding each include right away means a broken include throws from the nested bind before
      // later includes are looked up.
      ItemAddressLabelSelectBinding binditemLayout0 = ItemAddressLabelSelectBinding.bind(itemLayout0);

      id = R.id.item_layout_1;
      View itemLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout1 == null) {
        break missingId;
      }
      ItemAddressLabelSelectBinding binditemLayout1 = ItemAddressLabelSelectBinding.bind(itemLayout1);

      id = R.id.item_layout_2;
      View itemLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout2 == null) {
        break missingId;
      }
      ItemAddressLabelSelectBinding binditemLayout2 = ItemAddressLabelSelectBinding.bind(itemLayout2);

      id = R.id.item_layout_3;
      View itemLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout3 == null) {
        break missingId;
      }
      ItemAddressLabelSelectBinding binditemLayout3 = ItemAddressLabelSelectBinding.bind(itemLayout3);

      // All four includes were found and bound by now, and the root cast requires a LinearLayout.
      return new ItemAddressLabelSelectGroupBinding((LinearLayout) rootView, binditemLayout0,
          binditemLayout1, binditemLayout2, binditemLayout3);
    }
    // id holds the include ID whose lookup failed. Failures inside a nested bind never reach this
    // line, because they throw there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
