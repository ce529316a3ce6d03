/*
 * Wraps the activity_recycler_refreshable_list layout, holding typed references to its empty view,
 * list, refresh container, title bar and title container. The inflate overloads build the view
 * tree and then call bind, the only path to the private constructor. bind looks up the five IDs in
 * a fixed order. It either builds the object with all five or throws a NullPointerException naming
 * the first one absent.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;
import com.lorrirel.mall.view.EmptyView;
import com.lorrirel.mall.view.TitleBarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * All references are final and set once, so an instance always points into the tree it was bound
 * to. Binding another tree needs a new bind call.
 */
public final class ActivityRecyclerRefreshableListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final FrameLayout titleContainerLayout;

  private ActivityRecyclerRefreshableListBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyView emptyView, @NonNull RecyclerView listView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TitleBarView titleBar,
      @NonNull FrameLayout titleContainerLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.titleContainerLayout = titleContainerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecyclerRefreshableListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecyclerRefreshableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root parent-based layout params while keeping
    // it detached until the explicit addView. With attachToParent true, a null parent makes that
    // addView throw.
    View root = inflater.inflate(R.layout.activity_recycler_refreshable_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecyclerRefreshableListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any check skips the constructor and lands on the error code after the block,
    // with id left at the ID that failed.
    missingId: {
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

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // This is the last lookup. If only title_container_layout is missing, the four earlier views
      // are found and then dropped when the exception is thrown.
      id = R.id.title_container_layout;
      FrameLayout titleContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleContainerLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, matching getRoot's return type.
      return new ActivityRecyclerRefreshableListBinding((LinearLayout) rootView, emptyView,
          listView, refreshLayout, titleBar, titleContainerLayout);
    }
    // Turns the failing numeric ID into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
