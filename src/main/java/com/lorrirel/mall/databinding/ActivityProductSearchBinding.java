/*
 * Wraps the activity_product_search layout so callers get its twenty-six child views as typed,
 * non-null fields. Both inflate overloads inflate the layout and then call bind. bind looks up
 * each id in a fixed order and either returns a binding with all fields set or throws, naming the
 * first id it could not find. The layout's root must be a LinearLayout, because bind casts it, and
 * getRoot hands it back with that type.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;
import com.lorrirel.mall.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityProductSearchBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so a caller reaches only TextView methods here without an explicit cast.
   */
  @NonNull
  public final TextView addButton;

  @NonNull
  public final FrameLayout back;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final LinearLayout categoryLayout;

  /**
   * Bound under the category_layout2 id, which is separate from category_layout. Both ids must be
   * present, and each is resolved on its own.
   */
  @NonNull
  public final LinearLayout categoryLayout2;

  @NonNull
  public final TextView categoryNameText;

  @NonNull
  public final TextView categoryNameText2;

  @NonNull
  public final FrameLayout clearLayout;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final LinearLayout featureLayout;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final LinearLayout helpLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LinearLayout paramLayout;

  @NonNull
  public final TextView parameterNameText;

  @NonNull
  public final TextView productCountText;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView remindText;

  /**
   * Typed as EditText, so getText returns an Editable that callers can read or change directly.
   */
  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final FrameLayout searchLayout;

  @NonNull
  public final TextView selectAllText;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final LinearLayout selectLayout;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final LinearLayout typeLayout;

  @NonNull
  public final TextView typeNameText;

  /**
   * Private, so the only way to get an instance is through bind, after every one of the twenty-six
   * lookups has succeeded.
   */
  private ActivityProductSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView addButton,
      @NonNull FrameLayout back, @NonNull RelativeLayout bottomLayout,
      @NonNull LinearLayout categoryLayout, @NonNull LinearLayout categoryLayout2,
      @NonNull TextView categoryNameText, @NonNull TextView categoryNameText2,
      @NonNull FrameLayout clearLayout, @NonNull EmptyView emptyView,
      @NonNull LinearLayout featureLayout, @NonNull LinearLayout filterLayout,
      @NonNull LinearLayout helpLayout, @NonNull RecyclerView listView,
      @NonNull LinearLayout paramLayout, @NonNull TextView parameterNameText,
      @NonNull TextView productCountText, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView remindText, @NonNull EditText searchEdit, @NonNull FrameLayout searchLayout,
      @NonNull TextView selectAllText, @NonNull ImageView selectImage,
      @NonNull LinearLayout selectLayout, @NonNull LinearLayout titleBar,
      @NonNull LinearLayout typeLayout, @NonNull TextView typeNameText) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.back = back;
    this.bottomLayout = bottomLayout;
    this.categoryLayout = categoryLayout;
    this.categoryLayout2 = categoryLayout2;
    this.categoryNameText = categoryNameText;
    this.categoryNameText2 = categoryNameText2;
    this.clearLayout = clearLayout;
    this.emptyView = emptyView;
    this.featureLayout = featureLayout;
    this.filterLayout = filterLayout;
    this.helpLayout = helpLayout;
    this.listView = listView;
    this.paramLayout = paramLayout;
    this.parameterNameText = parameterNameText;
    this.productCountText = productCountText;
    this.refreshLayout = refreshLayout;
    this.remindText = remindText;
    this.searchEdit = searchEdit;
    this.searchLayout = searchLayout;
    this.selectAllText = selectAllText;
    this.selectImage = selectImage;
    this.selectLayout = selectLayout;
    this.titleBar = titleBar;
    this.typeLayout = typeLayout;
    this.typeNameText = typeNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root instance on every call. Callers add it to a window or container
    // themselves unless inflate attached it.
    return rootView;
  }

  @NonNull
  public static ActivityProductSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller decides where the root goes,
    // for example by passing getRoot to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build layout params for the root. The
    // attach step below is done separately with addView, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_product_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing child throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Returns a binding only when every one of the twenty-six ids resolves under rootView. Finding a
   * view of the wrong class for an id ends in a ClassCastException on assignment rather than the
   * missing-view message.
   */
  @NonNull
  public static ActivityProductSearchBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    // The labelled block lets each failed lookup leave with a single break, while the shared id
    // variable records which lookup failed.
    missingId: {
      // The id is stored before each lookup, so a break leaves id holding exactly the id that was
      // not found.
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

      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.category_layout;
      LinearLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      // The checks run in the order written. If both category_layout2 and help_layout are absent,
      // the error names category_layout2, since it comes first.
      id = R.id.category_layout2;
      LinearLayout categoryLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout2 == null) {
        break missingId;
      }

      id = R.id.category_name_text;
      TextView categoryNameText = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameText == null) {
        break missingId;
      }

      // Like category_layout2, this id is required on its own, even when category_name_text was
      // found.
      id = R.id.category_name_text2;
      TextView categoryNameText2 = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameText2 == null) {
        break missingId;
      }

      id = R.id.clear_layout;
      FrameLayout clearLayout = ViewBindings.findChildViewById(rootView, id);
      if (clearLayout == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.feature_layout;
      LinearLayout featureLayout = ViewBindings.findChildViewById(rootView, id);
      if (featureLayout == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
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

      id = R.id.param_layout;
      LinearLayout paramLayout = ViewBindings.findChildViewById(rootView, id);
      if (paramLayout == null) {
        break missingId;
      }

      id = R.id.parameter_name_text;
      TextView parameterNameText = ViewBindings.findChildViewById(rootView, id);
      if (parameterNameText == null) {
        break missingId;
      }

      id = R.id.product_count_text;
      TextView productCountText = ViewBindings.findChildViewById(rootView, id);
      if (productCountText == null) {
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

      // The found view is assigned to an EditText local, so any non-EditText view with this id
      // fails here with a ClassCastException.
      id = R.id.search_edit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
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

      id = R.id.title_bar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.type_layout;
      LinearLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }

      id = R.id.type_name_text;
      TextView typeNameText = ViewBindings.findChildViewById(rootView, id);
      if (typeNameText == null) {
        break missingId;
      }

      // Reached only when none of the twenty-six lookups broke out. The cast of rootView throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new ActivityProductSearchBinding((LinearLayout) rootView, addButton, back, bottomLayout,
          categoryLayout, categoryLayout2, categoryNameText, categoryNameText2, clearLayout,
          emptyView, featureLayout, filterLayout, helpLayout, listView, paramLayout,
          parameterNameText, productCountText, refreshLayout, remindText, searchEdit, searchLayout,
          selectAllText, selectImage, selectLayout, titleBar, typeLayout, typeNameText);
    }
    // getResourceName converts the stored id into its package:type/entry name, so the message is
    // readable. For example, a missing search_edit is reported by its resource name rather than as
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so code that guards against a broken layout must
    // catch that type. No binding object is produced on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
