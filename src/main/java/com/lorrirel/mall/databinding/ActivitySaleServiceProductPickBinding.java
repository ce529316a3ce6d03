/*
 * Binds activity_sale_service_product_pick to nine typed views under a LinearLayout root, among
 * them a SmartRefreshLayout, an EmptyView and a ConstraintLayout button area. inflate creates the
 * tree, and bind checks the ids in a fixed order and calls the private constructor only if all of
 * them resolve. The final fields then stay tied to that one tree for the life of the binding.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.lorrirel.mall.view.TitleBarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySaleServiceProductPickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final LinearLayout selectLayout;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Receives only views that bind has already checked, so every field is non-null as annotated.
   */
  private ActivitySaleServiceProductPickBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout buttonLayout, @NonNull TextView countText,
      @NonNull EmptyView emptyView, @NonNull RecyclerView listView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ImageView selectImage,
      @NonNull LinearLayout selectLayout, @NonNull TextView submitButton,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.countText = countText;
    this.emptyView = emptyView;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.selectImage = selectImage;
    this.selectLayout = selectLayout;
    this.submitButton = submitButton;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaleServiceProductPickBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaleServiceProductPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's root instead of parent, so bind searches
    // the right tree even when the caller asked to attach.
    View root = inflater.inflate(R.layout.activity_sale_service_product_pick, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaleServiceProductPickBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view; its id goes into the error below.
    int id;
    missingId: {
      // Here button_layout must be a ConstraintLayout, while the same id name is a LinearLayout in
      // the product-list binding. This works because each binding searches only inside its own
      // root.
      id = R.id.button_layout;
      ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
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

      // refresh_layout and list_view are each looked up from the root. The lookup covers
      // descendants, so the list can sit nested inside the refresh layout and still be found.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.select_image;
      ImageView selectImage = ViewBindings.findChildViewById(rootView, id);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.select_layout;
      LinearLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.submit_button;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed, and a root that is not a LinearLayout fails
      // this cast with ClassCastException.
      return new ActivitySaleServiceProductPickBinding((LinearLayout) rootView, buttonLayout,
          countText, emptyView, listView, refreshLayout, selectImage, selectLayout, submitButton,
          titleBar);
    }
    // For example, if select_image and submit_button are both missing, checking stops at
    // select_image, and the message gives only its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
