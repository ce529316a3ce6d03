/*
 * Wraps the activity_agency_product layout and gives typed, non-null access to its root
 * LinearLayout and to 19 child views that have ids. Both inflate overloads end in bind. bind
 * resolves every id under the given root in a fixed order and builds the holder only when all of
 * them are found. The first id that cannot be found stops the search and is reported by its
 * resource name in a NullPointerException. The holder keeps nothing but these final references.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityAgencyProductBinding implements ViewBinding {
  /**
   * Top-level view of the layout. It stays private and is reached only through getRoot, which
   * ViewBinding requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addButton;

  @NonNull
  public final FrameLayout back;

  @NonNull
  public final TextView batchButton;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final LinearLayout helpLayout;

  @NonNull
  public final View lineView;

  @NonNull
  public final RecyclerView listView;

  /**
   * The view with id refresh_layout must be a SmartRefreshLayout or a subclass of it. If it is
   * another class, the lookup in bind throws a ClassCastException instead of reporting a missing
   * id.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView remindText;

  @NonNull
  public final FrameLayout searchLayout;

  @NonNull
  public final TextView selectAllText;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final LinearLayout selectLayout;

  @NonNull
  public final LinearLayout selectionLayout;

  @NonNull
  public final ConstraintLayout titleBarLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so instances come only from bind. The arguments are positional and several share a
   * type, so their order must match the call in bind. Swapping addButton and batchButton, both
   * TextView, would compile and bind each field to the other view.
   */
  private ActivityAgencyProductBinding(@NonNull LinearLayout rootView, @NonNull TextView addButton,
      @NonNull FrameLayout back, @NonNull TextView batchButton, @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout buttonLayout, @NonNull TextView cancelButton,
      @NonNull TextView confirmButton, @NonNull LinearLayout helpLayout, @NonNull View lineView,
      @NonNull RecyclerView listView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView remindText, @NonNull FrameLayout searchLayout,
      @NonNull TextView selectAllText, @NonNull ImageView selectImage,
      @NonNull LinearLayout selectLayout, @NonNull LinearLayout selectionLayout,
      @NonNull ConstraintLayout titleBarLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.back = back;
    this.batchButton = batchButton;
    this.bottomLayout = bottomLayout;
    this.buttonLayout = buttonLayout;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.helpLayout = helpLayout;
    this.lineView = lineView;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.remindText = remindText;
    this.searchLayout = searchLayout;
    this.selectAllText = selectAllText;
    this.selectImage = selectImage;
    this.selectLayout = selectLayout;
    this.selectionLayout = selectionLayout;
    this.titleBarLayout = titleBarLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so nothing is attached and the root's layout_ attributes get no container
   * to build layout params from. The caller must add getRoot() to a hierarchy or set it as
   * content.
   */
  @NonNull
  public static ActivityAgencyProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent with attach set to false. The root then receives layout params
   * made by that parent, and inflate still returns the layout's own root rather than the parent.
   * The add then happens by hand. When attachToParent is true, parent must be non-null because
   * addView is called on it directly.
   */
  @NonNull
  public static ActivityAgencyProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_agency_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view that is already inflated. Each of the 19 ids is looked up under rootView and
   * cast to its field's type, so a type that differs from the XML fails at the lookup with a
   * ClassCastException.
   */
  @NonNull
  public static ActivityAgencyProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any lookup can skip the constructor by breaking out of this labelled block. Because id is
    // assigned before each lookup, it holds the failing id after a break. Order decides the
    // message: if both back and title_text are absent, back is checked first, so only back is
    // named.
    missingId: {
      id = R.id.add_button;
      TextView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.back;
      FrameLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.batch_button;
      TextView batchButton = ViewBindings.findChildViewById(rootView, id);
      if (batchButton == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.help_layout;
      LinearLayout helpLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpLayout == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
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

      id = R.id.search_layout;
      FrameLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.select_all_text;
      TextView selectAllText = ViewBindings.findChildViewById(rootView, id);
      if (selectAllText == null) {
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

      id = R.id.selection_layout;
      LinearLayout selectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectionLayout == null) {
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

      // The root is cast to LinearLayout only here, after all 19 children are found. A root of
      // another class therefore fails with ClassCastException, not as a missing id.
      return new ActivityAgencyProductBinding((LinearLayout) rootView, addButton, back, batchButton,
          bottomLayout, buttonLayout, cancelButton, confirmButton, helpLayout, lineView, listView,
          refreshLayout, remindText, searchLayout, selectAllText, selectImage, selectLayout,
          selectionLayout, titleBarLayout, titleText);
    }
    // This is reached only through a break. The numeric id becomes its full resource name, e.g.
    // "com.lorrirel.mall:id/add_button", so the failure names the view in the XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
