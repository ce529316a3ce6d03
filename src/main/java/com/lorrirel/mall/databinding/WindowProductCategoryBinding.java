/*
 * Binds the window_product_category layout, whose root is a LinearLayout rather than a
 * FrameLayout. The root holds two RecyclerViews, a close TextView inside a FrameLayout, a reset
 * TextView and a LinearLayout. inflate builds the tree and calls bind. bind resolves the six ids
 * in order and constructs the binding, or throws naming the first missing one.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class WindowProductCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView categoryListView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final FrameLayout closeLayout;

  @NonNull
  public final TextView resetButton;

  @NonNull
  public final RecyclerView rootListView;

  @NonNull
  public final LinearLayout typeMarkLayout;

  private WindowProductCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView categoryListView, @NonNull TextView closeButton,
      @NonNull FrameLayout closeLayout, @NonNull TextView resetButton,
      @NonNull RecyclerView rootListView, @NonNull LinearLayout typeMarkLayout) {
    this.rootView = rootView;
    this.categoryListView = categoryListView;
    this.closeButton = closeButton;
    this.closeLayout = closeLayout;
    this.resetButton = resetButton;
    this.rootListView = rootListView;
    this.typeMarkLayout = typeMarkLayout;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowProductCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowProductCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is done afterwards with
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.window_product_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowProductCategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.category_list_view;
      // Both RecyclerViews are looked up by separate ids, categoryListView first. If both are
      // missing, category_list_view is reported.
      RecyclerView categoryListView = ViewBindings.findChildViewById(rootView, id);
      if (categoryListView == null) {
        break missingId;
      }

      id = R.id.close_button;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.close_layout;
      // closeLayout and closeButton are bound as separate fields, so either can be used without
      // searching the tree again.
      FrameLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.reset_button;
      TextView resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.root_list_view;
      RecyclerView rootListView = ViewBindings.findChildViewById(rootView, id);
      if (rootListView == null) {
        break missingId;
      }

      id = R.id.type_mark_layout;
      LinearLayout typeMarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeMarkLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout after all six children are found; a wrong root type
      // throws ClassCastException here.
      return new WindowProductCategoryBinding((LinearLayout) rootView, categoryListView,
          closeButton, closeLayout, resetButton, rootListView, typeMarkLayout);
    }
    // Reached only when a lookup returned null; the id of that lookup becomes the readable name in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
