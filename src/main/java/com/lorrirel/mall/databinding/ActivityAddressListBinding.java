/*
 * Gives the address list screen typed access to its thirteen views: the title bar, search box,
 * filter text, two RecyclerViews, the SmartRefreshLayout, the EmptyView and the bottom buttons.
 * inflate loads R.layout.activity_address_list and both inflate overloads end in bind. bind looks
 * up each id under the root and throws a NullPointerException naming the first one absent, so a
 * returned binding never holds a null field. The root view must be a LinearLayout.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityAddressListBinding implements ViewBinding {
  /**
   * Layout root. It is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addText;

  @NonNull
  public final FrameLayout back;

  @NonNull
  public final FrameLayout buttonLayout;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final RecyclerView labelListView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final ConstraintLayout titleBarLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this constructor, after confirming that each of the thirteen views exists.
   */
  private ActivityAddressListBinding(@NonNull LinearLayout rootView, @NonNull TextView addText,
      @NonNull FrameLayout back, @NonNull FrameLayout buttonLayout,
      @NonNull TextView confirmButton, @NonNull EmptyView emptyView, @NonNull TextView filterText,
      @NonNull RecyclerView labelListView, @NonNull RecyclerView listView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull EditText searchEdit,
      @NonNull LinearLayout searchLayout, @NonNull ConstraintLayout titleBarLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.addText = addText;
    this.back = back;
    this.buttonLayout = buttonLayout;
    this.confirmButton = confirmButton;
    this.emptyView = emptyView;
    this.filterText = filterText;
    this.labelListView = labelListView;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.searchEdit = searchEdit;
    this.searchLayout = searchLayout;
    this.titleBarLayout = titleBarLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root has no parent layout params and is not attached.
   */
  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params and returns the root itself. Attaching is
    // done separately below, so bind always receives the layout root rather than the container.
    View root = inflater.inflate(R.layout.activity_address_list, parent, false);
    // Calls addView on parent, so parent cannot be null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every step writes its id into id before the lookup. On the first null, the break skips the
    // constructor call and leaves id pointing at the missing view.
    missingId: {
      id = R.id.add_text;
      TextView addText = ViewBindings.findChildViewById(rootView, id);
      if (addText == null) {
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

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // EmptyView and SmartRefreshLayout are found the same way as platform views. If a view
      // exists but has a different class than the declared local, the assignment throws
      // ClassCastException rather than the missing-id error.
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.filter_text;
      TextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.label_list_view;
      RecyclerView labelListView = ViewBindings.findChildViewById(rootView, id);
      if (labelListView == null) {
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

      id = R.id.search_edit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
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

      // Casting to LinearLayout requires that the root element of the layout has that type.
      return new ActivityAddressListBinding((LinearLayout) rootView, addText, back, buttonLayout,
          confirmButton, emptyView, filterText, labelListView, listView, refreshLayout, searchEdit,
          searchLayout, titleBarLayout, titleText);
    }
    // Converts the numeric id into its readable resource name, such as package:id/list_view, so
    // the exception message points to the exact view absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
