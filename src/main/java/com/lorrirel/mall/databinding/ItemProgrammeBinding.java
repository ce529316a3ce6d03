/*
 * Gives typed access to the ten required views of the item_programme layout, rooted at a
 * FrameLayout. Both inflate overloads create the view tree and pass it to bind. bind can also wrap
 * a view that is already inflated. It checks each id in turn, and only when all are present does
 * it call the private constructor. The binding keeps no state beyond these final references. A
 * missing id makes bind throw, so no field is ever left null.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class ItemProgrammeBinding implements ViewBinding {
  /**
   * Top view of the layout, reachable from outside only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout closeLayout;

  @NonNull
  public final TextView copyButton;

  @NonNull
  public final TextView creatorText;

  @NonNull
  public final TextView customerText;

  /**
   * Declared as plain View, so bind accepts whatever widget class sits under line_view.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView updateButton;

  @NonNull
  public final TextView viewButton;

  /**
   * Reached only from bind, after every argument was found non-null.
   */
  private ItemProgrammeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout closeLayout,
      @NonNull TextView copyButton, @NonNull TextView creatorText,
      @NonNull TextView customerText, @NonNull View lineView, @NonNull TextView nameText,
      @NonNull TextView priceText, @NonNull TextView timeText, @NonNull TextView updateButton,
      @NonNull TextView viewButton) {
    this.rootView = rootView;
    this.closeLayout = closeLayout;
    this.copyButton = copyButton;
    this.creatorText = creatorText;
    this.customerText = customerText;
    this.lineView = lineView;
    this.nameText = nameText;
    this.priceText = priceText;
    this.timeText = timeText;
    this.updateButton = updateButton;
    this.viewButton = viewButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root has no layout params from a container.
   */
  @NonNull
  public static ItemProgrammeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation itself never attaches the view; attaching happens through addView afterwards, and
   * parent still supplies layout params. attachToParent true needs a non-null parent, or addView
   * throws a NullPointerException.
   */
  @NonNull
  public static ItemProgrammeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_programme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgrammeBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so a break out of the labelled block
    // carries the first missing id to the throw below.
    int id;
    missingId: {
      id = R.id.close_layout;
      FrameLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.copy_button;
      TextView copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.creator_text;
      TextView creatorText = ViewBindings.findChildViewById(rootView, id);
      if (creatorText == null) {
        break missingId;
      }

      id = R.id.customer_text;
      TextView customerText = ViewBindings.findChildViewById(rootView, id);
      if (customerText == null) {
        break missingId;
      }

      // Because the local is typed View, any view found under line_view is accepted.
      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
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

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.update_button;
      TextView updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.view_button;
      TextView viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      // The cast expects the top view to be a FrameLayout; a different root type throws
      // ClassCastException.
      return new ItemProgrammeBinding((FrameLayout) rootView, closeLayout, copyButton, creatorText,
          customerText, lineView, nameText, priceText, timeText, updateButton, viewButton);
    }
    // The resource name, such as one ending in id/copy_button when copy_button is missing, makes
    // the NullPointerException message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
