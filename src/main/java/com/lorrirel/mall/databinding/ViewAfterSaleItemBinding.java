/*
 * Binds view_after_sale_item: a RelativeLayout root with a FrameLayout description layout, a
 * description TextView, an ImageView and a title TextView. Either inflate overload creates the
 * tree and passes it to bind. bind looks up the four ids in order and returns a binding only when
 * every one is present, otherwise throwing with the name of the first missing id.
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

public final class ViewAfterSaleItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout descLayout;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView titleText;

  private ViewAfterSaleItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout descLayout, @NonNull TextView descText, @NonNull ImageView image,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.descLayout = descLayout;
    this.descText = descText;
    this.image = image;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAfterSaleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_width and layout_height unapplied, since the inflater
    // has no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAfterSaleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root for bind, while parent still shapes its
    // layout params. The addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_after_sale_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAfterSaleItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      // desc_layout is checked before desc_text, so if both are absent the message names
      // desc_layout.
      id = R.id.desc_layout;
      FrameLayout descLayout = ViewBindings.findChildViewById(rootView, id);
      if (descLayout == null) {
        break missingId;
      }

      id = R.id.desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      // The first view with R.id.image found among the root's children is bound, so a second view
      // with that id elsewhere in the tree is not reached.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Only reached after all four lookups succeed; a root of any class other than RelativeLayout
      // fails this cast.
      return new ViewAfterSaleItemBinding((RelativeLayout) rootView, descLayout, descText, image,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
