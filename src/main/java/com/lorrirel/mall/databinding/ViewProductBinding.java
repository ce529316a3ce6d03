/*
 * Binds the view_product layout: a ConstraintLayout root with an image, a CardView, name and price
 * texts, a TextView used as removeButton, and a FrameLayout with its own text. inflate builds the
 * tree and delegates to bind, which resolves all seven children in field-name order before
 * creating the instance. The first ID not found ends the lookups and is reported by resource name
 * in a NullPointerException. A returned binding therefore always holds every field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class ViewProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * A FrameLayout whose ID is looked up separately from invalidText; both must exist under the
   * root for bind to succeed.
   */
  @NonNull
  public final FrameLayout invalidLayout;

  @NonNull
  public final TextView invalidText;

  /**
   * A CardView here, unlike the LinearLayout and FrameLayout used for the same item_layout ID in
   * other bindings of this package.
   */
  @NonNull
  public final CardView itemLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  /**
   * Declared as TextView, so the layout's remove_button must be a TextView or subclass to be
   * returned as this type.
   */
  @NonNull
  public final TextView removeButton;

  private ViewProductBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull FrameLayout invalidLayout, @NonNull TextView invalidText,
      @NonNull CardView itemLayout, @NonNull TextView nameText, @NonNull TextView priceText,
      @NonNull TextView removeButton) {
    this.rootView = rootView;
    this.image = image;
    this.invalidLayout = invalidLayout;
    this.invalidText = invalidText;
    this.itemLayout = itemLayout;
    this.nameText = nameText;
    this.priceText = priceText;
    this.removeButton = removeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that attachToParent alone decides attachment; true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.view_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Seven lookups share one id variable; whichever check breaks out leaves its ID there for the
    // message below. For example, if only price_text is missing, the first five lookups pass and
    // the error names price_text.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.invalid_layout;
      FrameLayout invalidLayout = ViewBindings.findChildViewById(rootView, id);
      if (invalidLayout == null) {
        break missingId;
      }

      id = R.id.invalid_text;
      TextView invalidText = ViewBindings.findChildViewById(rootView, id);
      if (invalidText == null) {
        break missingId;
      }

      id = R.id.item_layout;
      // Expected as CardView; findChildViewById returns the view found by ID, so a different
      // widget type under this ID fails with a ClassCastException rather than a null.
      CardView itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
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

      id = R.id.remove_button;
      TextView removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root, so a differently rooted layout fails this cast after all
      // lookups succeed.
      return new ViewProductBinding((ConstraintLayout) rootView, image, invalidLayout, invalidText,
          itemLayout, nameText, priceText, removeButton);
    }
    // Runs only after a break, naming the single missing view rather than every absent one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
