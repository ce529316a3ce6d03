/*
 * Binds the view_product_type layout, a FrameLayout root with an ImageView and a TextView exposed
 * as image and titleText. inflate builds the tree detached, adds it to parent if asked, and passes
 * it to bind. bind resolves both children by ID and returns the binding. If either child is
 * absent, it throws a NullPointerException naming that ID.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class ViewProductTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView titleText;

  private ViewProductTypeBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.image = image;
    this.titleText = titleText;
  }

  /**
   * Returns FrameLayout instead of View, so callers get the concrete root type without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false here; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_product_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // image is checked before title_text, so if both are missing the exception names image.
    missingId: {
      // The image ID also appears in other layouts of this package, but the lookup only searches
      // under this rootView.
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

      // Assumes a FrameLayout root; any other root type fails this cast with a ClassCastException.
      return new ViewProductTypeBinding((FrameLayout) rootView, image, titleText);
    }
    // id still holds the ID whose lookup failed, which gives the message its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
