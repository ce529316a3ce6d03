/*
 * Wraps the item_no_goods layout, a FrameLayout root with no bound children, so the only view this
 * binding exposes is the root. The inflate overloads create the layout, and bind checks the root
 * for null before casting and wrapping it.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrirel.mall.R;

public final class ItemNoGoodsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemNoGoodsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; addView attaches the root only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_no_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoGoodsBinding bind(@NonNull View rootView) {
    // There are no child lookups to fail here, so this is the only error path before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemNoGoodsBinding((FrameLayout) rootView);
  }
}
