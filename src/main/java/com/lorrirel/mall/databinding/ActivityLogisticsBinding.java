/*
 * Binds the logistics screen, which has a title bar, a tab strip, a paging view, and an
 * empty-state view. inflate creates the tree, optionally attaches it to a parent by hand, and
 * calls bind. bind looks up four required ids in order and returns a binding only when all are
 * found; otherwise it throws naming the first one missing.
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
import com.lorrirel.mall.view.EmptyView;
import com.lorrirel.mall.view.TitleBarView;

public final class ActivityLogisticsBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final ViewPager2 viewpager;

  private ActivityLogisticsBinding(@NonNull LinearLayout rootView, @NonNull EmptyView emptyView,
      @NonNull TabLayout tabs, @NonNull TitleBarView titleBar, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.emptyView = emptyView;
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
  public static ActivityLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of the argument; the addView below handles attaching.
    View root = inflater.inflate(R.layout.activity_logistics, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogisticsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If tabs is missing, for example, id stays at R.id.tabs when the block exits, so title_bar
    // and viewpager are not checked.
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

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
      // This needs a ViewPager2 specifically; any other class under this id fails with
      // ClassCastException.
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all four lookups return non-null.
      return new ActivityLogisticsBinding((LinearLayout) rootView, emptyView, tabs, titleBar,
          viewpager);
    }
    // The exception message is built from the id's resource name, so getResourceName must be able
    // to resolve the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
