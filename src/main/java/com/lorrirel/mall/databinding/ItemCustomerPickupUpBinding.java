/*
 * Holds typed references into the item_customer_pickup_up layout: a FrameLayout root with a
 * RelativeLayout item area, mobile and name text views, and a select image and select layout.
 * Either inflate overload funnels into bind, which resolves all five children before construction.
 * Every field of a finished instance is therefore non-null. A missing child aborts with a
 * NullPointerException naming that child's resource.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class ItemCustomerPickupUpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView mobileText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final FrameLayout selectLayout;

  private ItemCustomerPickupUpBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout itemLayout, @NonNull TextView mobileText,
      @NonNull TextView nameText, @NonNull ImageView selectImage,
      @NonNull FrameLayout selectLayout) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.mobileText = mobileText;
    this.nameText = nameText;
    this.selectImage = selectImage;
    this.selectLayout = selectLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerPickupUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent, so the root is neither sized for
    // nor attached to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerPickupUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView yields the same attached tree. It
    // also keeps the inflated root, not the parent, as the value handed to bind.
    View root = inflater.inflate(R.layout.item_customer_pickup_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerPickupUpBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup so that, after a break, it identifies the failing child.
    // Lookups run alphabetically; with select_image and select_layout both missing, select_image
    // is reported.
    missingId: {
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

      id = R.id.select_image;
      ImageView selectImage = ViewBindings.findChildViewById(rootView, id);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.select_layout;
      FrameLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      // Construction happens only after all five lookups succeed, and the root must be a
      // FrameLayout for the cast to pass.
      return new ItemCustomerPickupUpBinding((FrameLayout) rootView, itemLayout, mobileText,
          nameText, selectImage, selectLayout);
    }
    // Runs only after a break out of the labeled block, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
