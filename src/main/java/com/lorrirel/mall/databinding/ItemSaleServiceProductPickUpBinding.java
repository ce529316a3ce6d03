/*
 * Binds the item_sale_service_product_pick_up row, which adds price text and a selection image
 * inside a LinearLayout to the usual code, model and name texts, picture card, RelativeLayout and
 * divider. inflate creates the view unattached, attaches it only on request, and delegates to
 * bind. bind tries ten ids in sequence and returns a binding only if every one is found. At the
 * first null it jumps out of the labelled block, and the remaining ids are never checked.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class ItemSaleServiceProductPickUpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView codeText;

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

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final LinearLayout selectLayout;

  /**
   * Called only by bind once all ten views are known to be non-null.
   */
  private ItemSaleServiceProductPickUpBinding(@NonNull FrameLayout rootView,
      @NonNull TextView codeText, @NonNull ImageView image, @NonNull CardView imageLayout,
      @NonNull RelativeLayout itemLayout, @NonNull View lineView, @NonNull TextView modelText,
      @NonNull TextView nameText, @NonNull TextView priceText, @NonNull ImageView selectImage,
      @NonNull LinearLayout selectLayout) {
    this.rootView = rootView;
    this.codeText = codeText;
    this.image = image;
    this.imageLayout = imageLayout;
    this.itemLayout = itemLayout;
    this.lineView = lineView;
    this.modelText = modelText;
    this.nameText = nameText;
    this.priceText = priceText;
    this.selectImage = selectImage;
    this.selectLayout = selectLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSaleServiceProductPickUpBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root's XML layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSaleServiceProductPickUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root, which bind requires.
    View root = inflater.inflate(R.layout.item_sale_service_product_pick_up, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSaleServiceProductPickUpBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.code_text;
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

      id = R.id.item_layout;
      // itemLayout must be a RelativeLayout in the XML; another type makes this assignment throw
      // ClassCastException.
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

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.select_image;
      // select_image and select_layout are checked last. If both are missing, only select_image is
      // reported.
      ImageView selectImage = ViewBindings.findChildViewById(rootView, id);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.select_layout;
      LinearLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout; the cast throws ClassCastException otherwise.
      return new ItemSaleServiceProductPickUpBinding((FrameLayout) rootView, codeText, image,
          imageLayout, itemLayout, lineView, modelText, nameText, priceText, selectImage,
          selectLayout);
    }
    // Builds the message from the failed id. For example, a row lacking price_text but containing
    // the first seven views produces a message naming price_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
