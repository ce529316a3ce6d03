/*
 * Binds the item_product_pick_up layout, rooted in a FrameLayout, to eight typed views including
 * an image, name, model and price texts and a selection area. inflate creates the tree from that
 * layout and passes it to bind, which looks each view up by ID in a fixed order. Any missing view
 * ends in an exception naming its ID, so a returned binding always has all eight.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ItemProductPickUpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView imageLayout;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView modelText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView selectImage;

  /**
   * Declared as a LinearLayout, so the select_layout view in this layout must be one; any other
   * type throws ClassCastException on lookup.
   */
  @NonNull
  public final LinearLayout selectLayout;

  /**
   * Private so that bind, which checks every view for null first, is the only way to get an
   * instance.
   */
  private ItemProductPickUpBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull CardView imageLayout, @NonNull ConstraintLayout itemLayout,
      @NonNull TextView modelText, @NonNull TextView nameText, @NonNull TextView priceText,
      @NonNull ImageView selectImage, @NonNull LinearLayout selectLayout) {
    this.rootView = rootView;
    this.image = image;
    this.imageLayout = imageLayout;
    this.itemLayout = itemLayout;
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
  public static ItemProductPickUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout params from a parent; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductPickUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so inflate returns the layout's root, which bind then casts
    // to FrameLayout.
    View root = inflater.inflate(R.layout.item_product_pick_up, parent, false);
    // When this is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductPickUpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id first, so a break from this block leaves the failing ID
    // there for the message below.
    missingId: {
      id = R.id.image;
      // Searches rootView's descendants; null results when rootView is not a ViewGroup or the ID
      // is not present.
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
      ImageView selectImage = ViewBindings.findChildViewById(rootView, id);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.select_layout;
      LinearLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      // Runs only after all eight lookups passed; the root cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new ItemProductPickUpBinding((FrameLayout) rootView, image, imageLayout, itemLayout,
          modelText, nameText, priceText, selectImage, selectLayout);
    }
    // Example: if model_text is the first missing ID, the break leaves id at R.id.model_text, and
    // the exception ends with its package:id/model_text name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
