/*
 * Binds the single RecyclerView of the item_recycler_list layout under a FrameLayout root. inflate
 * creates the view tree, and bind checks for list_view before constructing the binding.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class ItemRecyclerListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView listView;

  private ItemRecyclerListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only; attaching happens below when the flag is set, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_recycler_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerListBinding bind(@NonNull View rootView) {
    // With only one view to find, the check is inline rather than a labeled block, and
    // R.id.list_view is passed directly to the error message.
    RecyclerView listView = ViewBindings.findChildViewById(rootView, R.id.list_view);
    if (listView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.list_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a FrameLayout.
    return new ItemRecyclerListBinding((FrameLayout) rootView, listView);
  }
}
