/*
 * Binds the view_product_catalog_title layout, a LinearLayout root holding actionText and
 * titleText. inflate produces a detached view, adds it to parent when asked, and hands it to bind.
 * bind finds both TextViews by ID and builds the binding, or throws naming the first one it cannot
 * find.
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

public final class ViewProductCatalogTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView titleText;

  private ViewProductCatalogTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.titleText = titleText;
  }

  /**
   * Narrows the return type to LinearLayout so callers can use LinearLayout methods without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductCatalogTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductCatalogTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params at this step; a true attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.view_product_catalog_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductCatalogTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // action_text is checked before title_text, so if both are missing the message names
    // action_text.
    missingId: {
      id = R.id.action_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Assumes a LinearLayout root; any other root type fails this cast with a
      // ClassCastException.
      return new ViewProductCatalogTitleBinding((LinearLayout) rootView, actionText, titleText);
    }
    // Reached only through a break, so id is the ID not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
