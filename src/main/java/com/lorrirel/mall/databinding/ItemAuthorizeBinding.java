/*
 * Binds the authorize item layout's eight child views, under a FrameLayout root, to typed final
 * fields. The inflate overloads inflate the layout and forward the root to bind. bind checks each
 * id in order, and the private constructor runs only once every view is found, so each field of a
 * returned binding refers to a view. On the first missing id, bind throws instead of returning.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class ItemAuthorizeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView imageLayout;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView modelText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView orderText;

  @NonNull
  public final TextView viewButton;

  private ItemAuthorizeBinding(@NonNull FrameLayout rootView, @NonNull TextView codeText,
      @NonNull ImageView image, @NonNull CardView imageLayout, @NonNull View lineView,
      @NonNull TextView modelText, @NonNull TextView nameText, @NonNull TextView orderText,
      @NonNull TextView viewButton) {
    this.rootView = rootView;
    this.codeText = codeText;
    this.image = image;
    this.imageLayout = imageLayout;
    this.lineView = lineView;
    this.modelText = modelText;
    this.nameText = nameText;
    this.orderText = orderText;
    this.viewButton = viewButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuthorizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuthorizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params during inflation; addView below attaches,
    // and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_authorize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuthorizeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.code_text;
      // id is updated before each search so the break carries the failed id; the generic result is
      // cast on assignment, so a mismatched class throws ClassCastException.
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_layout;
      CardView imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.model_text;
      TextView modelText = ViewBindings.findChildViewById(rootView, id);
      if (modelText == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.order_text;
      // For example, a tree with every earlier id but no order_text breaks here with id set to
      // R.id.order_text, which the exception message then names.
      TextView orderText = ViewBindings.findChildViewById(rootView, id);
      if (orderText == null) {
        break missingId;
      }

      id = R.id.view_button;
      TextView viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      // Reached only once all eight lookups succeed; rootView must be a FrameLayout for this cast.
      return new ItemAuthorizeBinding((FrameLayout) rootView, codeText, image, imageLayout,
          lineView, modelText, nameText, orderText, viewButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
