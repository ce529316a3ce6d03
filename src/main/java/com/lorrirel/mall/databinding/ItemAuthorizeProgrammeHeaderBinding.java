/*
 * Binds the programme header layout to typed fields: a LinearLayout root with a count text and a
 * search layout. inflate inflates item_authorize_programme_header and hands the root to bind. bind
 * finds both required children or throws NullPointerException naming the first one missing.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class ItemAuthorizeProgrammeHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final LinearLayout searchLayout;

  private ItemAuthorizeProgrammeHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countText, @NonNull LinearLayout searchLayout) {
    this.rootView = rootView;
    this.countText = countText;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuthorizeProgrammeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so parent only supplies layout params and the returned binding wraps
   * the inflated root, not the parent; when attachToParent is true, parent must be non-null
   * because the root is added to it by hand.
   */
  @NonNull
  public static ItemAuthorizeProgrammeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_authorize_programme_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuthorizeProgrammeHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // count_text is checked before search_layout, so if both are absent the error names
    // count_text.
    missingId: {
      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // The bound root must be a LinearLayout; any other type throws ClassCastException here,
      // after both lookups have succeeded.
      return new ItemAuthorizeProgrammeHeaderBinding((LinearLayout) rootView, countText,
          searchLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
