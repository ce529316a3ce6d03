/*
 * Binds the item_product_detail_param_header layout, whose root is a RelativeLayout, to four typed
 * fields. inflate creates the tree and passes its root to bind. bind looks up each required child
 * in turn and returns a populated instance only when all four are found; otherwise it throws.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class ItemProductDetailParamHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View leftLineView;

  @NonNull
  public final View lineView;

  @NonNull
  public final View rightLineView;

  @NonNull
  public final TextView titleText;

  private ItemProductDetailParamHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull View leftLineView, @NonNull View lineView, @NonNull View rightLineView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.leftLineView = leftLineView;
    this.lineView = lineView;
    this.rightLineView = rightLineView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailParamHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailParamHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_detail_param_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailParamHeaderBinding bind(@NonNull View rootView) {
    // Keeps the id of the most recent lookup so that, after a break, the exception names the view
    // that was missing. For example, if left_line_view and line_view are found but right_line_view
    // is not, id holds R.id.right_line_view when control leaves the block.
    int id;
    missingId: {
      id = R.id.left_line_view;
      View leftLineView = ViewBindings.findChildViewById(rootView, id);
      if (leftLineView == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.right_line_view;
      View rightLineView = ViewBindings.findChildViewById(rootView, id);
      if (rightLineView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException instead of the missing-id error.
      return new ItemProductDetailParamHeaderBinding((RelativeLayout) rootView, leftLineView,
          lineView, rightLineView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
