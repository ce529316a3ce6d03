/*
 * Binds the item_agency layout, whose root is a FrameLayout, to ten typed fields covering layouts
 * and text views. Both inflate overloads inflate the layout and funnel into bind, which looks the
 * children up in a fixed order. bind returns a full binding when all are present, and otherwise
 * throws a NullPointerException naming the first absent ID. Fields are final, so the binding is
 * tied to the one tree it was built from.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class ItemAgencyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the androidx ConstraintLayout, so the layout must use that class for this ID or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final FrameLayout disabledLayout;

  @NonNull
  public final RelativeLayout itemLayout;

  /**
   * Despite its name, moreButton is a LinearLayout, as the lookup in bind requires.
   */
  @NonNull
  public final LinearLayout moreButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView orderCountText;

  @NonNull
  public final TextView priceSettingText;

  @NonNull
  public final TextView productButton;

  @NonNull
  public final TextView productCountText;

  @NonNull
  public final TextView viewButton;

  private ItemAgencyBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout buttonLayout, @NonNull FrameLayout disabledLayout,
      @NonNull RelativeLayout itemLayout, @NonNull LinearLayout moreButton,
      @NonNull TextView nameText, @NonNull TextView orderCountText,
      @NonNull TextView priceSettingText, @NonNull TextView productButton,
      @NonNull TextView productCountText, @NonNull TextView viewButton) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.disabledLayout = disabledLayout;
    this.itemLayout = itemLayout;
    this.moreButton = moreButton;
    this.nameText = nameText;
    this.orderCountText = orderCountText;
    this.priceSettingText = priceSettingText;
    this.productButton = productButton;
    this.productCountText = productCountText;
    this.viewButton = viewButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the return value the item's root; attaching to the parent is done
    // separately afterwards.
    View root = inflater.inflate(R.layout.item_agency, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgencyBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the throw below can report which ID failed.
    int id;
    // Each null check breaks out of this labeled block to the throw; the return at the block's end
    // is the only other way out.
    missingId: {
      id = R.id.button_layout;
      // findChildViewById searches the root's descendants and returns null when the ID is absent.
      ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.disabled_layout;
      FrameLayout disabledLayout = ViewBindings.findChildViewById(rootView, id);
      if (disabledLayout == null) {
        break missingId;
      }

      id = R.id.item_layout;
      RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.more_button;
      LinearLayout moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.order_count_text;
      TextView orderCountText = ViewBindings.findChildViewById(rootView, id);
      if (orderCountText == null) {
        break missingId;
      }

      id = R.id.price_setting_text;
      TextView priceSettingText = ViewBindings.findChildViewById(rootView, id);
      if (priceSettingText == null) {
        break missingId;
      }

      id = R.id.product_button;
      TextView productButton = ViewBindings.findChildViewById(rootView, id);
      if (productButton == null) {
        break missingId;
      }

      id = R.id.product_count_text;
      TextView productCountText = ViewBindings.findChildViewById(rootView, id);
      if (productCountText == null) {
        break missingId;
      }

      id = R.id.view_button;
      TextView viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast to FrameLayout throws
      // ClassCastException if the layout's root is another type.
      return new ItemAgencyBinding((FrameLayout) rootView, buttonLayout, disabledLayout, itemLayout,
          moreButton, nameText, orderCountText, priceSettingText, productButton, productCountText,
          viewButton);
    }
    // getResourceName yields the package:id/name form used in the message, for example the ID of
    // view_button when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
