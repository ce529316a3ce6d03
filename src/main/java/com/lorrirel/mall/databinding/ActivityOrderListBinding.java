/*
 * Holds typed references to the tab bar, title bar and pager of the activity_order_list layout,
 * whose root must be a LinearLayout. Both inflate methods end in bind, which looks up the three
 * views in the order tabs, title_bar, viewpager. The binding is built only when all three exist;
 * otherwise bind throws naming the first view it cannot find.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lorrirel.mall.R;
import com.lorrirel.mall.view.TitleBarView;

public final class ActivityOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private, so each instance comes from bind with all three views already found.
   */
  private ActivityOrderListBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabs,
      @NonNull TitleBarView titleBar, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.titleBar = titleBar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here. Attaching is done separately below
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderListBinding bind(@NonNull View rootView) {
    int id;
    // The id of each lookup is stored before the search, so breaking out leaves id on the missing
    // view. For example, with no viewpager in the layout the message names id/viewpager.
    missingId: {
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type fails here with
      // ClassCastException.
      return new ActivityOrderListBinding((LinearLayout) rootView, tabs, titleBar, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a binding never holds a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
