/*
 * Gives typed access to the eight required views of the item_programme_edit_header layout, rooted
 * at a FrameLayout. Three of them are EditText fields and the rest are TextViews or LinearLayout
 * containers. Both inflate overloads build the tree and pass it to bind. bind can also wrap a view
 * that is already inflated. It looks up each id in turn and builds the binding only when every one
 * is present. Every field is final, and bind throws rather than return a binding with a null view.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class ItemProgrammeEditHeaderBinding implements ViewBinding {
  /**
   * Top view of the layout, reachable from outside only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout customerLayout;

  @NonNull
  public final TextView customerText;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final LinearLayout limitTimeLayout;

  /**
   * The EditText fields name_edit, rate_edit and remark_edit must be EditText or a subclass of it,
   * or the assignment in bind fails.
   */
  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText rateEdit;

  @NonNull
  public final EditText remarkEdit;

  @NonNull
  public final TextView timeText;

  /**
   * Only bind calls this, after every lookup returned a view.
   */
  private ItemProgrammeEditHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout customerLayout, @NonNull TextView customerText,
      @NonNull LinearLayout editLayout, @NonNull LinearLayout limitTimeLayout,
      @NonNull EditText nameEdit, @NonNull EditText rateEdit, @NonNull EditText remarkEdit,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.customerLayout = customerLayout;
    this.customerText = customerText;
    this.editLayout = editLayout;
    this.limitTimeLayout = limitTimeLayout;
    this.nameEdit = nameEdit;
    this.rateEdit = rateEdit;
    this.remarkEdit = remarkEdit;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the view has no container layout params and stays detached.
   */
  @NonNull
  public static ItemProgrammeEditHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the view; addView runs afterwards only if attachToParent is true,
   * which then needs a non-null parent to avoid a NullPointerException.
   */
  @NonNull
  public static ItemProgrammeEditHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_programme_edit_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgrammeEditHeaderBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the first null result carries its id out of the
    // labelled block to the throw.
    int id;
    missingId: {
      id = R.id.customer_layout;
      LinearLayout customerLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerLayout == null) {
        break missingId;
      }

      id = R.id.customer_text;
      TextView customerText = ViewBindings.findChildViewById(rootView, id);
      if (customerText == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.limit_time_layout;
      LinearLayout limitTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (limitTimeLayout == null) {
        break missingId;
      }

      // Assigning to an EditText variable makes a different view class under name_edit fail with
      // ClassCastException.
      id = R.id.name_edit;
      EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.rate_edit;
      EditText rateEdit = ViewBindings.findChildViewById(rootView, id);
      if (rateEdit == null) {
        break missingId;
      }

      id = R.id.remark_edit;
      EditText remarkEdit = ViewBindings.findChildViewById(rootView, id);
      if (remarkEdit == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The cast requires the top view to be a FrameLayout.
      return new ItemProgrammeEditHeaderBinding((FrameLayout) rootView, customerLayout,
          customerText, editLayout, limitTimeLayout, nameEdit, rateEdit, remarkEdit, timeText);
    }
    // Turns the missing id into its resource name, for example one ending in id/customer_layout
    // when that view is absent, so the NullPointerException names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
