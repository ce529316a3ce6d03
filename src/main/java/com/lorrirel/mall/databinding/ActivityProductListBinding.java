/*
 * Wraps the activity_product_list layout so callers get its fourteen child views as typed,
 * non-null fields. Callers either inflate the layout through one of the two inflate overloads,
 * which both end in bind, or pass an already inflated root to bind. bind resolves every id before
 * building anything, so it either returns a binding with every field set or throws. The layout's
 * root must be a LinearLayout, because bind casts it to one.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;
import com.lorrirel.mall.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityProductListBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and handed out through getRoot with its concrete
   * LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout back;

  @NonNull
  public final ImageView cartImage;

  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final TextView categoryNameText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LinearLayout paramLayout;

  @NonNull
  public final TextView parameterNameText;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout titleBarLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout typeLayout;

  @NonNull
  public final TextView typeNameText;

  /**
   * Private, so instances come only from bind, which passes a view here only after its lookup
   * succeeded.
   */
  private ActivityProductListBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout back,
      @NonNull ImageView cartImage, @NonNull LinearLayout categoryLayout,
      @NonNull TextView categoryNameText, @NonNull TextView countText,
      @NonNull EmptyView emptyView, @NonNull RecyclerView listView,
      @NonNull LinearLayout paramLayout, @NonNull TextView parameterNameText,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ConstraintLayout titleBarLayout,
      @NonNull TextView titleText, @NonNull LinearLayout typeLayout,
      @NonNull TextView typeNameText) {
    this.rootView = rootView;
    this.back = back;
    this.cartImage = cartImage;
    this.categoryLayout = categoryLayout;
    this.categoryNameText = categoryNameText;
    this.countText = countText;
    this.emptyView = emptyView;
    this.listView = listView;
    this.paramLayout = paramLayout;
    this.parameterNameText = parameterNameText;
    this.refreshLayout = refreshLayout;
    this.titleBarLayout = titleBarLayout;
    this.titleText = titleText;
    this.typeLayout = typeLayout;
    this.typeNameText = typeNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers can use
    // LinearLayout methods without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's own
    // layout_ size attributes are not applied until the caller attaches it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the inflater build layout params for the
    // root from parent, while adding it stays under this method's control. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Returns a binding only when all fourteen ids are found under rootView. A view found under an
   * id but of another class fails with a ClassCastException on assignment, not with the
   * missing-view error.
   */
  @NonNull
  public static ActivityProductListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    // The order of the checks below decides only which id the error names. For example, if both
    // category_layout and count_text are absent, the message names category_layout, because it is
    // checked first.
    missingId: {
      // Each step stores the id before the lookup, so after a break id still holds the one that
      // was not found.
      id = R.id.back;
      FrameLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cart_image;
      ImageView cartImage = ViewBindings.findChildViewById(rootView, id);
      if (cartImage == null) {
        break missingId;
      }

      id = R.id.category_layout;
      LinearLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.category_name_text;
      TextView categoryNameText = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameText == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.param_layout;
      LinearLayout paramLayout = ViewBindings.findChildViewById(rootView, id);
      if (paramLayout == null) {
        break missingId;
      }

      id = R.id.parameter_name_text;
      TextView parameterNameText = ViewBindings.findChildViewById(rootView, id);
      if (parameterNameText == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar_layout;
      ConstraintLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.type_layout;
      LinearLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }

      id = R.id.type_name_text;
      TextView typeNameText = ViewBindings.findChildViewById(rootView, id);
      if (typeNameText == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException here, even though every child was found.
      return new ActivityProductListBinding((LinearLayout) rootView, back, cartImage, categoryLayout,
          categoryNameText, countText, emptyView, listView, paramLayout, parameterNameText,
          refreshLayout, titleBarLayout, titleText, typeLayout, typeNameText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, so the message shows a name such as one ending in id/back rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to recover from a broken layout must catch NullPointerException. No
    // binding is returned, so no partly filled fields escape.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
