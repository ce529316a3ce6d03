/*
 * Gives typed access to the six required views of the item_programme_detail_header layout, rooted
 * at a FrameLayout. Both inflate overloads build the view tree and pass it to bind. bind can also
 * wrap a view that is already inflated. It looks up each id in a fixed order, and only when all
 * six are found does it call the private constructor. A missing id makes bind throw a
 * NullPointerException naming that id, so callers never get a binding with a null field.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class ItemProgrammeDetailHeaderBinding implements ViewBinding {
  /**
   * Top view of the layout, reachable from outside only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView customerText;

  /**
   * Typed as the androidx ConstraintLayout, so the layout must use that class under detail_layout.
   */
  @NonNull
  public final ConstraintLayout detailLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView rateText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView timeText;

  /**
   * Called only from bind, once every lookup has succeeded.
   */
  private ItemProgrammeDetailHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView customerText, @NonNull ConstraintLayout detailLayout,
      @NonNull TextView nameText, @NonNull TextView rateText, @NonNull TextView remarkText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.customerText = customerText;
    this.detailLayout = detailLayout;
    this.nameText = nameText;
    this.rateText = rateText;
    this.remarkText = remarkText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgrammeDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated unattached and added with addView only on request, and parent still
   * supplies layout params. attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ItemProgrammeDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_programme_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgrammeDetailHeaderBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a break leaves it at the first missing view's id.
    int id;
    missingId: {
      id = R.id.customer_text;
      TextView customerText = ViewBindings.findChildViewById(rootView, id);
      if (customerText == null) {
        break missingId;
      }

      // The result is assigned to a ConstraintLayout variable, so a different view class under
      // detail_layout fails with ClassCastException.
      id = R.id.detail_layout;
      ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.rate_text;
      TextView rateText = ViewBindings.findChildViewById(rootView, id);
      if (rateText == null) {
        break missingId;
      }

      id = R.id.remark_text;
      TextView remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The cast requires a FrameLayout top view.
      return new ItemProgrammeDetailHeaderBinding((FrameLayout) rootView, customerText,
          detailLayout, nameText, rateText, remarkText, timeText);
    }
    // Resolves the missing id to its resource name, for example one ending in id/rate_text, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
