/*
 * Wraps the item_sale_service_exchange_product layout. Both inflate overloads build the view tree
 * and pass its root to bind. bind finds seven required children by id and stores them in public
 * final fields next to the FrameLayout root. Callers set the row's texts, image and divider
 * through those fields and place getRoot() in a container. The constructor is private and only
 * bind calls it, after every lookup succeeds, so a returned instance never holds a null view.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class ItemSaleServiceExchangeProductBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView imageLayout;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView modelText;

  @NonNull
  public final TextView nameText;

  /**
   * Called only from bind, after each of the seven lookups has returned non-null.
   */
  private ItemSaleServiceExchangeProductBinding(@NonNull FrameLayout rootView,
      @NonNull TextView countText, @NonNull ImageView image, @NonNull CardView imageLayout,
      @NonNull RelativeLayout itemLayout, @NonNull View lineView, @NonNull TextView modelText,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.countText = countText;
    this.image = image;
    this.imageLayout = imageLayout;
    this.itemLayout = itemLayout;
    this.lineView = lineView;
    this.modelText = modelText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSaleServiceExchangeProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build layout params from, so the root's
    // layout_ attributes in the XML are dropped until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSaleServiceExchangeProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not passed on. With true, inflate would return parent instead
    // of the new root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.item_sale_service_exchange_product, parent, false);
    // A null parent combined with true throws NullPointerException at addView, so callers that
    // attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSaleServiceExchangeProductBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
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

      id = R.id.item_layout;
      RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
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

      // The cast requires the layout's top view to be a FrameLayout; any other type throws
      // ClassCastException here.
      return new ItemSaleServiceExchangeProductBinding((FrameLayout) rootView, countText, image,
          imageLayout, itemLayout, lineView, modelText, nameText);
    }
    // id still holds the id whose lookup failed. For example, if count_text and image are found
    // but image_layout is not, the message names image_layout in package:id/image_layout form.
    // Only that first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
