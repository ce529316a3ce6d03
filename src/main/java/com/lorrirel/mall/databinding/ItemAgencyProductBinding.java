/*
 * Binds the agency product item layout's fourteen child views, under a LinearLayout root, to typed
 * final fields. The inflate overloads create the layout and route the root through bind. bind
 * resolves every id in a fixed order and builds the instance through the private constructor only
 * when all ids are found, so no field is ever null afterwards. Callers such as list adapters can
 * hold one instance per row and reach views through its fields without further searches.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class ItemAgencyProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agencyPriceText;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView imageLayout;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView modelText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceAdjustmentText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView removeButton;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final LinearLayout selectLayout;

  @NonNull
  public final TextView statusText;

  private ItemAgencyProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView agencyPriceText, @NonNull TextView confirmButton, @NonNull ImageView image,
      @NonNull CardView imageLayout, @NonNull ConstraintLayout itemLayout, @NonNull View lineView,
      @NonNull TextView modelText, @NonNull TextView nameText,
      @NonNull TextView priceAdjustmentText, @NonNull TextView priceText,
      @NonNull TextView removeButton, @NonNull ImageView selectImage,
      @NonNull LinearLayout selectLayout, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.agencyPriceText = agencyPriceText;
    this.confirmButton = confirmButton;
    this.image = image;
    this.imageLayout = imageLayout;
    this.itemLayout = itemLayout;
    this.lineView = lineView;
    this.modelText = modelText;
    this.nameText = nameText;
    this.priceAdjustmentText = priceAdjustmentText;
    this.priceText = priceText;
    this.removeButton = removeButton;
    this.selectImage = selectImage;
    this.selectLayout = selectLayout;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgencyProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, giving a detached root that the caller must add to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgencyProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attaching is wanted: the parent only lends layout params during
    // inflation. The later addView does the attaching, so a null parent combined with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_agency_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgencyProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.agency_price_text;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. An
      // id on a view of another class throws ClassCastException instead of breaking out.
      TextView agencyPriceText = ViewBindings.findChildViewById(rootView, id);
      if (agencyPriceText == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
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
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.line_view;
      // As an example of the exit path, if all ids before line_view resolve but it does not, id
      // holds R.id.line_view at the break. The thrown message then names that id.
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

      id = R.id.price_adjustment_text;
      TextView priceAdjustmentText = ViewBindings.findChildViewById(rootView, id);
      if (priceAdjustmentText == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.remove_button;
      TextView removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.select_image;
      ImageView selectImage = ViewBindings.findChildViewById(rootView, id);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.select_layout;
      LinearLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups return views. The cast requires rootView to be a
      // LinearLayout, matching the layout's root.
      return new ItemAgencyProductBinding((LinearLayout) rootView, agencyPriceText, confirmButton,
          image, imageLayout, itemLayout, lineView, modelText, nameText, priceAdjustmentText,
          priceText, removeButton, selectImage, selectLayout, statusText);
    }
    // getResourceName turns the failed int id into a readable package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
