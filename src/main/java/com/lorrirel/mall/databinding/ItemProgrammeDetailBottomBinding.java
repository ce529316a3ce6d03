/*
 * Gives typed access to the single required TextView of the item_programme_detail_bottom layout,
 * whose top view is a LinearLayout. Both inflate overloads create the view and pass it to bind,
 * which throws if pick_product_text is missing.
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

public final class ItemProgrammeDetailBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pickProductText;

  private ItemProgrammeDetailBottomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pickProductText) {
    this.rootView = rootView;
    this.pickProductText = pickProductText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgrammeDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgrammeDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and added afterwards if requested; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_programme_detail_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgrammeDetailBottomBinding bind(@NonNull View rootView) {
    // With only one lookup, id can hold only pick_product_text when the block is left early.
    int id;
    missingId: {
      id = R.id.pick_product_text;
      TextView pickProductText = ViewBindings.findChildViewById(rootView, id);
      if (pickProductText == null) {
        break missingId;
      }

      // Throws ClassCastException if the top view is not a LinearLayout.
      return new ItemProgrammeDetailBottomBinding((LinearLayout) rootView, pickProductText);
    }
    // Turns the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
