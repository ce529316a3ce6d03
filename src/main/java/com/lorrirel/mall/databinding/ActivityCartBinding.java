/*
 * Binds the cart screen layout, which includes a list inside a refresh container, an empty-state
 * view, a title bar, and a bottom bar with select, price, count and submit controls. inflate
 * creates the view tree without attaching it through the inflater, optionally adds it to a parent
 * by hand, and then hands it to bind. bind resolves eleven required children in a fixed order. It
 * returns a binding only when all are present and otherwise throws with the name of the first
 * missing id. The root, a LinearLayout, is kept private and returned by getRoot.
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

public final class ActivityCartBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so this layout's top element must be a LinearLayout or
   * binding fails with ClassCastException.
   */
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
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView priceText;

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
   * Only bind calls this, and only with the non-null results of its lookups.
   */
  private ActivityCartBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout buttonLayout, @NonNull TextView countText,
      @NonNull EmptyView emptyView, @NonNull RecyclerView listView,
      @NonNull LinearLayout priceLayout, @NonNull TextView priceText,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ImageView selectImage,
      @NonNull LinearLayout selectLayout, @NonNull TextView submitButton,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.countText = countText;
    this.emptyView = emptyView;
    this.listView = listView;
    this.priceLayout = priceLayout;
    this.priceText = priceText;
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
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the caller asks. Passing parent still lets the root's
    // layout attributes be resolved against the parent's type.
    View root = inflater.inflate(R.layout.activity_cart, parent, false);
    // A null parent with attachToParent set to true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root has already been added to parent when attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static ActivityCartBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookup order decides which id is reported when several views are missing. If both
    // price_text and title_bar are absent, only price_text is named, because the block exits at
    // the first failure.
    missingId: {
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
      // The cast target comes from the app's own view package. A view with this id but a different
      // class fails at runtime with ClassCastException rather than returning null.
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // The refresh container comes from a third-party library. It is resolved like any other
      // view, so it must carry this exact id somewhere below the root.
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

      // Reached only when all eleven lookups return non-null.
      return new ActivityCartBinding((LinearLayout) rootView, buttonLayout, countText, emptyView,
          listView, priceLayout, priceText, refreshLayout, selectImage, selectLayout, submitButton,
          titleBar);
    }
    // getResourceName throws Resources.NotFoundException if the id cannot be resolved to a name,
    // which would replace the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
