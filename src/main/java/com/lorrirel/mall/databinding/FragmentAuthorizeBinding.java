/*
 * Binds the fragment_authorize layout, exposing its LinearLayout root and thirteen child views,
 * among them a SmartRefreshLayout, a RecyclerView, a ConstraintLayout and several image and text
 * views. Inflation through either overload ends in bind, which resolves every id under the root.
 * It then either builds the binding or throws on the first id that is absent. The instance holds
 * references only, so adapters, refresh listeners and text are set by whatever code uses the
 * fields.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentAuthorizeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose covariant return type lets callers use it as a
   * LinearLayout without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView forbiddenImage;

  @NonNull
  public final LinearLayout helpLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView listView;

  /**
   * bind requires the view with id refresh_layout to be a SmartRefreshLayout; a view of another
   * class fails the assignment with ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView remindText;

  @NonNull
  public final ImageView scanImage;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final ConstraintLayout titleBarLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView viewButton;

  /**
   * Parameters follow the same alphabetical order as the lookups in bind. Several share a type
   * (four ImageViews and four TextViews), so a reordering here that is not mirrored in the call
   * from bind would still compile yet put views in the wrong fields.
   */
  private FragmentAuthorizeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull TextView emptyText,
      @NonNull ImageView forbiddenImage, @NonNull LinearLayout helpLayout, @NonNull ImageView image,
      @NonNull RecyclerView listView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView remindText, @NonNull ImageView scanImage, @NonNull ImageView searchImage,
      @NonNull ConstraintLayout titleBarLayout, @NonNull TextView titleText,
      @NonNull TextView viewButton) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.emptyText = emptyText;
    this.forbiddenImage = forbiddenImage;
    this.helpLayout = helpLayout;
    this.image = image;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.remindText = remindText;
    this.scanImage = scanImage;
    this.searchImage = searchImage;
    this.titleBarLayout = titleBarLayout;
    this.titleText = titleText;
    this.viewButton = viewButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthorizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthorizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. With attachToParent true, the addView below
    // performs the attach, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_authorize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Thirteen lookups run in alphabetical order of id. If image and view_button were both absent,
   * the message would name image, as returned by getResourceName.
   */
  @NonNull
  public static FragmentAuthorizeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported below.
    int id;
    missingId: {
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

      id = R.id.forbidden_image;
      ImageView forbiddenImage = ViewBindings.findChildViewById(rootView, id);
      if (forbiddenImage == null) {
        break missingId;
      }

      id = R.id.help_layout;
      LinearLayout helpLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The search covers the descendants beneath the root, so other views wrapped around the
      // refresh layout do not affect the lookup.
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

      id = R.id.scan_image;
      ImageView scanImage = ViewBindings.findChildViewById(rootView, id);
      if (scanImage == null) {
        break missingId;
      }

      id = R.id.search_image;
      ImageView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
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

      id = R.id.view_button;
      TextView viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      // Every local is non-null here, because each miss broke out of the block before
      // construction.
      return new FragmentAuthorizeBinding((LinearLayout) rootView, emptyLayout, emptyText,
          forbiddenImage, helpLayout, image, listView, refreshLayout, remindText, scanImage,
          searchImage, titleBarLayout, titleText, viewButton);
    }
    // Execution reaches this point only after a break, and it resolves the failing id to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
