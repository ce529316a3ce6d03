/*
 * Binds the activity_authorize_detail layout to eighteen typed child views plus its LinearLayout
 * root. inflate either builds the tree without a parent, or uses a given parent for layout params
 * and optionally appends the result, then always hands the root to bind. bind walks the ids in a
 * fixed order and stops at the first absent one, throwing with that id's resource name. Otherwise
 * it passes every found view to the private constructor, so each field of a returned instance is
 * non-null. The class only locates views and sets no content, adapters or listeners on them.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;
import com.lorrirel.mall.view.EmptyView;
import com.lorrirel.mall.view.TitleBarView;

public final class ActivityAuthorizeDetailBinding implements ViewBinding {
  /**
   * The layout's top-level view, fixed at construction and returned by getRoot; bind's cast means
   * it is always a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final NestedScrollView detailLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyText;

  /**
   * EmptyView and TitleBarView are project view classes. bind only requires that the views under
   * their ids can be cast to them.
   */
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final LinearLayout helpLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView imageLayout;

  @NonNull
  public final View lineView;

  @NonNull
  public final View lineView2;

  /**
   * bind only locates this RecyclerView and attaches no adapter or layout manager, so the caller
   * has to set those before it can show any items.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView modelText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout orderLayout;

  @NonNull
  public final TextView orderText;

  @NonNull
  public final TextView remindText;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView viewButton;

  /**
   * Instances are built only by bind after every lookup has succeeded. Argument order matches the
   * field order and the order of the lookups.
   */
  private ActivityAuthorizeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView codeText, @NonNull NestedScrollView detailLayout,
      @NonNull LinearLayout emptyLayout, @NonNull TextView emptyText, @NonNull EmptyView emptyView,
      @NonNull LinearLayout helpLayout, @NonNull ImageView image, @NonNull CardView imageLayout,
      @NonNull View lineView, @NonNull View lineView2, @NonNull RecyclerView listView,
      @NonNull TextView modelText, @NonNull TextView nameText, @NonNull LinearLayout orderLayout,
      @NonNull TextView orderText, @NonNull TextView remindText, @NonNull TitleBarView titleBar,
      @NonNull TextView viewButton) {
    this.rootView = rootView;
    this.codeText = codeText;
    this.detailLayout = detailLayout;
    this.emptyLayout = emptyLayout;
    this.emptyText = emptyText;
    this.emptyView = emptyView;
    this.helpLayout = helpLayout;
    this.image = image;
    this.imageLayout = imageLayout;
    this.lineView = lineView;
    this.lineView2 = lineView2;
    this.listView = listView;
    this.modelText = modelText;
    this.nameText = nameText;
    this.orderLayout = orderLayout;
    this.orderText = orderText;
    this.remindText = remindText;
    this.titleBar = titleBar;
    this.viewButton = viewButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root rather than the scrolling detailLayout. It is the view to install as the
    // activity's content.
    return rootView;
  }

  @NonNull
  public static ActivityAuthorizeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params fall back to what the inflater derives without
    // a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorizeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root even when a parent is given. The
    // optional attach happens on its own below, so bind never receives the parent.
    View root = inflater.inflate(R.layout.activity_authorize_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent would fail on this call, so the two arguments
      // must be given together.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorizeDetailBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id.
    int id;
    // Only the first absent id is reported, because a break skips every later lookup. Example: if
    // line_view2 and view_button are both missing, the nine lookups before line_view2 succeed, id
    // stays R.id.line_view2, and view_button is never checked.
    missingId: {
      id = R.id.code_text;
      // The lookup covers only the descendants of rootView. A root view that itself carries one of
      // these ids does not satisfy it.
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.detail_layout;
      NestedScrollView detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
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

      // The result is typed as ImageView, so a view of an unrelated class placed under this id
      // throws ClassCastException on assignment instead of producing the missing-view message.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_layout;
      CardView imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.line_view2;
      View lineView2 = ViewBindings.findChildViewById(rootView, id);
      if (lineView2 == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.model_text;
      TextView modelText = ViewBindings.findChildViewById(rootView, id);
      if (modelText == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.order_layout;
      LinearLayout orderLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderLayout == null) {
        break missingId;
      }

      id = R.id.order_text;
      TextView orderText = ViewBindings.findChildViewById(rootView, id);
      if (orderText == null) {
        break missingId;
      }

      id = R.id.remind_text;
      TextView remindText = ViewBindings.findChildViewById(rootView, id);
      if (remindText == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_button;
      TextView viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      // Runs only when all eighteen views were found. The root must be a LinearLayout, or the cast
      // throws before any instance exists.
      return new ActivityAuthorizeDetailBinding((LinearLayout) rootView, codeText, detailLayout,
          emptyLayout, emptyText, emptyView, helpLayout, image, imageLayout, lineView, lineView2,
          listView, modelText, nameText, orderLayout, orderText, remindText, titleBar, viewButton);
    }
    // Converts the failed id to its full resource name for the message. The local String shares
    // the label's name without conflict, because labels and variables use separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so callers see a missing view at binding time instead of
    // as a null later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
