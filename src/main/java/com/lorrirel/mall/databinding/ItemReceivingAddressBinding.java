/*
 * Binds the five views of the item_receiving_address layout under a ConstraintLayout root:
 * address, name and number texts, an image and a radio button. inflate delegates to bind. bind
 * checks each id in turn and throws, naming the first one absent; otherwise it constructs the
 * binding with all five references.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

/**
 * Once constructed, all five public fields and the root are non-null and final.
 */
public final class ItemReceivingAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final RadioButton setDefaultRadio;

  /**
   * Private; bind is the only caller and supplies views it has already checked.
   */
  private ItemReceivingAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressText, @NonNull ImageView image, @NonNull TextView nameText,
      @NonNull TextView numberText, @NonNull RadioButton setDefaultRadio) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.image = image;
    this.nameText = nameText;
    this.numberText = numberText;
    this.setDefaultRadio = setDefaultRadio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceivingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the row is neither attached nor given LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceivingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only guides LayoutParams creation; whether the row is attached depends on the flag
    // below.
    View root = inflater.inflate(R.layout.item_receiving_address, parent, false);
    // Requires a non-null parent when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceivingAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Example: with address_text and image present but name_text missing, the break leaves id at
    // R.id.name_text, and number_text and set_default_radio are never checked.
    missingId: {
      id = R.id.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.number_text;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.set_default_radio;
      RadioButton setDefaultRadio = ViewBindings.findChildViewById(rootView, id);
      if (setDefaultRadio == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ItemReceivingAddressBinding((ConstraintLayout) rootView, addressText, image,
          nameText, numberText, setDefaultRadio);
    }
    // Turns the id left by the break into its package:type/name string so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
