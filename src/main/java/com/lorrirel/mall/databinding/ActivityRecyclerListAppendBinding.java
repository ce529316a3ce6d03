/*
 * Inflates or wraps the activity_recycler_list_append layout and returns an object with typed
 * references to its eleven required child views, among them a SmartRefreshLayout, an EmptyView and
 * a RecyclerView. The one-argument inflate delegates to the three-argument one. That overload
 * inflates without attaching, optionally adds the root to a parent, then calls bind. bind checks
 * each ID in turn and builds the object only once all are found; otherwise it throws with the
 * first missing ID's resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;
import com.lorrirel.mall.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Fields are public and final, and the private constructor is reached only from bind, so every
 * field stays non-null for the object's whole life.
 */
public final class ActivityRecyclerListAppendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addText;

  @NonNull
  public final TextView appendText;

  @NonNull
  public final FrameLayout back;

  @NonNull
  public final FrameLayout buttonLayout;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final LinearLayout helpLayout;

  @NonNull
  public final RecyclerView listView;

  /**
   * Typed as the refresh library's SmartRefreshLayout. A view of another class under this ID makes
   * the assignment in bind fail with a ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView remindText;

  @NonNull
  public final ConstraintLayout titleBarLayout;

  @NonNull
  public final TextView titleText;

  private ActivityRecyclerListAppendBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addText, @NonNull TextView appendText, @NonNull FrameLayout back,
      @NonNull FrameLayout buttonLayout, @NonNull EmptyView emptyView,
      @NonNull LinearLayout helpLayout, @NonNull RecyclerView listView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView remindText,
      @NonNull ConstraintLayout titleBarLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.addText = addText;
    this.appendText = appendText;
    this.back = back;
    this.buttonLayout = buttonLayout;
    this.emptyView = emptyView;
    this.helpLayout = helpLayout;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.remindText = remindText;
    this.titleBarLayout = titleBarLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument overload with a null parent and attachToParent false.
   */
  @NonNull
  public static ActivityRecyclerListAppendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecyclerListAppendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the returned root is the layout's own LinearLayout; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_recycler_list_append, parent, false);
    // parent must not be null here, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecyclerListAppendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, and the first null result breaks out with id still naming that
    // view. For example, a layout lacking only remind_text fails after eight successful lookups.
    missingId: {
      id = R.id.add_text;
      TextView addText = ViewBindings.findChildViewById(rootView, id);
      if (addText == null) {
        break missingId;
      }

      id = R.id.append_text;
      TextView appendText = ViewBindings.findChildViewById(rootView, id);
      if (appendText == null) {
        break missingId;
      }

      id = R.id.back;
      FrameLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.button_layout;
      FrameLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.help_layout;
      LinearLayout helpLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpLayout == null) {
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

      id = R.id.remind_text;
      TextView remindText = ViewBindings.findChildViewById(rootView, id);
      if (remindText == null) {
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

      // The root must be a LinearLayout or this cast throws a ClassCastException. Arguments follow
      // the constructor's order, where adjacent TextView or FrameLayout parameters could be
      // swapped without a compile error.
      return new ActivityRecyclerListAppendBinding((LinearLayout) rootView, addText, appendText,
          back, buttonLayout, emptyView, helpLayout, listView, refreshLayout, remindText,
          titleBarLayout, titleText);
    }
    // getResourceName yields the full resource name of the failing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
