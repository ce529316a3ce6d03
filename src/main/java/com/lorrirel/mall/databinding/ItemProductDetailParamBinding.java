/*
 * Holds direct references to the views of the item_product_detail_param layout, so callers read
 * them as fields instead of looking each one up by id. Both inflate overloads build the view tree
 * and hand its root to bind. bind finds five child views in a fixed order. It either wraps them
 * all in a new instance or throws, naming the first id it could not find. After construction every
 * field refers to a view found under the same root, and no field is reassigned.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class ItemProductDetailParamBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View leftLineView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final View paramDivider;

  @NonNull
  public final View rightLineView;

  @NonNull
  public final TextView valueText;

  /**
   * Private, so instances only come from bind, which has already checked each view for null.
   */
  private ItemProductDetailParamBinding(@NonNull FrameLayout rootView,
      @NonNull View leftLineView, @NonNull TextView nameText, @NonNull View paramDivider,
      @NonNull View rightLineView, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.leftLineView = leftLineView;
    this.nameText = nameText;
    this.paramDivider = paramDivider;
    this.rightLineView = rightLineView;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailParamBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are not turned into layout params, and the
    // caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. A given parent only supplies layout params for the root, and
    // attaching happens below, so bind sees the same root either way. attachToParent set to true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_product_detail_param, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailParamBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.left_line_view;
      View leftLineView = ViewBindings.findChildViewById(rootView, id);
      if (leftLineView == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.param_divider;
      View paramDivider = ViewBindings.findChildViewById(rootView, id);
      if (paramDivider == null) {
        break missingId;
      }

      id = R.id.right_line_view;
      View rightLineView = ViewBindings.findChildViewById(rootView, id);
      if (rightLineView == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new ItemProductDetailParamBinding((FrameLayout) rootView, leftLineView, nameText,
          paramDivider, rightLineView, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
