/*
 * Binds the item_no_more layout, a FrameLayout root holding one TextView for the no-more message.
 * inflate creates the view and calls bind, which looks up that single child. bind returns a
 * binding only if the child is found, and otherwise throws a NullPointerException naming
 * no_more_text.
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

public final class ItemNoMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView noMoreText;

  private ItemNoMoreBinding(@NonNull FrameLayout rootView, @NonNull TextView noMoreText) {
    this.rootView = rootView;
    this.noMoreText = noMoreText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching is left to the
    // addView below.
    View root = inflater.inflate(R.layout.item_no_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoMoreBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break can only mean no_more_text was not found, and id holds that
    // ID.
    missingId: {
      id = R.id.no_more_text;
      TextView noMoreText = ViewBindings.findChildViewById(rootView, id);
      if (noMoreText == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws before the binding is created.
      return new ItemNoMoreBinding((FrameLayout) rootView, noMoreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
