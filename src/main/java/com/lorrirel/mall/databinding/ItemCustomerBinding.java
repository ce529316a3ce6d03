/*
 * Gives typed access to the views of the item_customer layout: a FrameLayout root holding close
 * and edit FrameLayouts, a RelativeLayout item area, and mobile, name and remark text views. Both
 * inflate overloads end in bind, and callers that already hold the root view can call bind
 * directly. bind looks up all six children before the private constructor runs, so an instance
 * exists only when every field can be filled. If any child is missing, it throws instead of
 * returning a partial binding.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class ItemCustomerBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, whose return type is narrowed from View to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout closeLayout;

  @NonNull
  public final FrameLayout editLayout;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView mobileText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView remarkText;

  private ItemCustomerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout closeLayout,
      @NonNull FrameLayout editLayout, @NonNull RelativeLayout itemLayout,
      @NonNull TextView mobileText, @NonNull TextView nameText, @NonNull TextView remarkText) {
    this.rootView = rootView;
    this.closeLayout = closeLayout;
    this.editLayout = editLayout;
    this.itemLayout = itemLayout;
    this.mobileText = mobileText;
    this.nameText = nameText;
    this.remarkText = remarkText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so the root gets layout params that suit that container.
    // Attaching happens separately below, and only when attachToParent is true, so a non-null
    // parent is needed in that case.
    View root = inflater.inflate(R.layout.item_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before searching, so a break leaves id holding the first ID
    // that was not found. IDs are tried in alphabetical order: if both edit_layout and name_text
    // are missing, the error names edit_layout.
    missingId: {
      id = R.id.close_layout;
      FrameLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      FrameLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.item_layout;
      RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.mobile_text;
      TextView mobileText = ViewBindings.findChildViewById(rootView, id);
      if (mobileText == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.remark_text;
      TextView remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }

      // The cast requires the root itself to be a FrameLayout; any other root type raises
      // ClassCastException rather than the missing-view error.
      return new ItemCustomerBinding((FrameLayout) rootView, closeLayout, editLayout, itemLayout,
          mobileText, nameText, remarkText);
    }
    // Reached only through a break. The numeric ID is turned into its resource name so the
    // exception message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
