/*
 * Binds the agency order header layout's views to typed final fields, so callers read them without
 * repeating lookups. Both inflate overloads build the layout and pass its root to bind. bind looks
 * up five child ids in a fixed order and only then calls the private constructor, so any instance
 * it returns has every field set. bind also accepts a tree built elsewhere, provided it has a
 * RelativeLayout root and holds each id.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class ItemAgencyOrderHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout headerLayout;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final TextView searchTypeText;

  @NonNull
  public final TextView totalOrderAmountText;

  @NonNull
  public final TextView totalOrderCountText;

  private ItemAgencyOrderHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout headerLayout, @NonNull LinearLayout menuLayout,
      @NonNull TextView searchTypeText, @NonNull TextView totalOrderAmountText,
      @NonNull TextView totalOrderCountText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.menuLayout = menuLayout;
    this.searchTypeText = searchTypeText;
    this.totalOrderAmountText = totalOrderAmountText;
    this.totalOrderCountText = totalOrderCountText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgencyOrderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is nothing to take layout params from, and the root stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgencyOrderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so parent only supplies layout params; the addView call
    // attaches the root instead, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_agency_order_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgencyOrderHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.header_layout;
      // Each id is stored before its lookup, so a null leaves that id behind; if menu_layout is
      // absent, the message ends with its name in package:id/menu_layout form.
      FrameLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.menu_layout;
      LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.search_type_text;
      TextView searchTypeText = ViewBindings.findChildViewById(rootView, id);
      if (searchTypeText == null) {
        break missingId;
      }

      id = R.id.total_order_amount_text;
      TextView totalOrderAmountText = ViewBindings.findChildViewById(rootView, id);
      if (totalOrderAmountText == null) {
        break missingId;
      }

      id = R.id.total_order_count_text;
      TextView totalOrderCountText = ViewBindings.findChildViewById(rootView, id);
      if (totalOrderCountText == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root that is not a RelativeLayout fails
      // this cast.
      return new ItemAgencyOrderHeaderBinding((RelativeLayout) rootView, headerLayout, menuLayout,
          searchTypeText, totalOrderAmountText, totalOrderCountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
