/*
 * Gives typed references to the eleven child views of the item_message layout under a FrameLayout
 * root. These include the content, detail and item layouts, an image wrapped in a CardView, a
 * separate type image, a line view, and name, read-flag, time and content text views. The inflate
 * overloads create the tree and pass the root to bind. bind checks every child before
 * construction, so the binding is all-or-nothing: either all eleven fields are set or a
 * NullPointerException names the first missing ID. Code that updates one list row works through
 * these final fields rather than repeated view lookups.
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

public final class ItemMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final ImageView image;

  /**
   * A CardView holding the image; it is bound separately from image, so a caller can change either
   * one without reaching through the other.
   */
  @NonNull
  public final CardView imageLayout;

  /**
   * Unlike the other item bindings, this item area is a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView readFlagText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageView typeImage;

  /**
   * Private so that instances come only from bind, which has already confirmed that all eleven
   * views exist.
   */
  private ItemMessageBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull TextView contentText, @NonNull LinearLayout detailLayout, @NonNull ImageView image,
      @NonNull CardView imageLayout, @NonNull ConstraintLayout itemLayout, @NonNull View lineView,
      @NonNull TextView nameText, @NonNull TextView readFlagText, @NonNull TextView timeText,
      @NonNull ImageView typeImage) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.contentText = contentText;
    this.detailLayout = detailLayout;
    this.image = image;
    this.imageLayout = imageLayout;
    this.itemLayout = itemLayout;
    this.lineView = lineView;
    this.nameText = nameText;
    this.readFlagText = readFlagText;
    this.timeText = timeText;
    this.typeImage = typeImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment is done by addView below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    int id;
    // All eleven lookups share this labeled block, and id is set before each one so a break
    // records the failing child. IDs are tried alphabetically, so image is tried before
    // image_layout. If both are missing, the message names image.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.detail_layout;
      LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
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
      // Stored in a plain View variable, so the layout may use any view class for line_view.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.read_flag_text;
      TextView readFlagText = ViewBindings.findChildViewById(rootView, id);
      if (readFlagText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.type_image;
      ImageView typeImage = ViewBindings.findChildViewById(rootView, id);
      if (typeImage == null) {
        break missingId;
      }

      // Only reached after all eleven checks pass; the root must be a FrameLayout for the cast.
      return new ItemMessageBinding((FrameLayout) rootView, contentLayout, contentText, detailLayout,
          image, imageLayout, itemLayout, lineView, nameText, readFlagText, timeText, typeImage);
    }
    // Turns the failing ID into its resource name for the message. This runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
