/*
 * Binds the item_product_optional layout, a LinearLayout root with a RecyclerView and two
 * TextViews, to typed fields. inflate creates the tree and passes the root to bind. bind finds
 * list_view, star_text and title_text in that order and throws a NullPointerException naming the
 * first one absent.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class ItemProductOptionalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposed as a plain RecyclerView; nothing here sets its adapter or layout manager, because bind
   * only finds the view.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView starText;

  @NonNull
  public final TextView titleText;

  private ItemProductOptionalBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listView, @NonNull TextView starText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.listView = listView;
    this.starText = starText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductOptionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductOptionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_optional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductOptionalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.star_text;
      TextView starText = ViewBindings.findChildViewById(rootView, id);
      if (starText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // All three views exist at this point; the cast requires the layout root to be a
      // LinearLayout.
      return new ItemProductOptionalBinding((LinearLayout) rootView, listView, starText,
          titleText);
    }
    // id still holds the last id looked up, for example star_text when list_view was found but
    // star_text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
