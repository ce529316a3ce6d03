/*
 * Binds the item_staff layout: a FrameLayout root with fourteen required child views. They include
 * an avatar ImageView, a CardView image layout, name, code, mobile and position TextViews, delete,
 * edit and enable button TextViews, and admin, disabled, item, name and button layouts. Instances
 * come only from bind, reached directly or through either inflate overload. bind succeeds only
 * when every one of the fourteen ids is found, so code using the public fields needs no null
 * checks. The fields are final, and the root is reachable only through getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class ItemStaffBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adminLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final FrameLayout disabledLayout;

  @NonNull
  public final TextView editButton;

  @NonNull
  public final TextView enableButton;

  @NonNull
  public final CardView imageLayout;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView mobileText;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView positionText;

  /**
   * Private, so bind is the only way to get an instance; bind passes the arguments in the same
   * order in which it looked them up.
   */
  private ItemStaffBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adminLayout,
      @NonNull ImageView avatarImage, @NonNull ConstraintLayout buttonLayout,
      @NonNull TextView codeText, @NonNull TextView deleteButton, @NonNull FrameLayout disabledLayout,
      @NonNull TextView editButton, @NonNull TextView enableButton, @NonNull CardView imageLayout,
      @NonNull RelativeLayout itemLayout, @NonNull TextView mobileText,
      @NonNull LinearLayout nameLayout, @NonNull TextView nameText,
      @NonNull TextView positionText) {
    this.rootView = rootView;
    this.adminLayout = adminLayout;
    this.avatarImage = avatarImage;
    this.buttonLayout = buttonLayout;
    this.codeText = codeText;
    this.deleteButton = deleteButton;
    this.disabledLayout = disabledLayout;
    this.editButton = editButton;
    this.enableButton = enableButton;
    this.imageLayout = imageLayout;
    this.itemLayout = itemLayout;
    this.mobileText = mobileText;
    this.nameLayout = nameLayout;
    this.nameText = nameText;
    this.positionText = positionText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStaffBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the inflater nothing to build layout params from, so the root's
    // layout_width and layout_height are ignored; the three-argument form keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the inflated root instead of the parent,
    // which is what bind must receive. Attaching is done by the addView below, so calling with
    // attachToParent true and a null parent fails there.
    View root = inflater.inflate(R.layout.item_staff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStaffBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // The labeled block lets any failed lookup leave with break and skip the constructor call,
    // while id still holds the id that failed. A layout missing only enable_button passes the
    // first seven checks and stops at the eighth, so the message names enable_button.
    missingId: {
      id = R.id.admin_layout;
      FrameLayout adminLayout = ViewBindings.findChildViewById(rootView, id);
      if (adminLayout == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.button_layout;
      // findChildViewById returns whatever type the assignment asks for, so the cast to
      // ConstraintLayout, and later to CardView and RelativeLayout, happens at the assignment. A
      // view with this id but another class throws ClassCastException rather than reaching the
      // missing-id path.
      ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.code_text;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.delete_button;
      TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.disabled_layout;
      FrameLayout disabledLayout = ViewBindings.findChildViewById(rootView, id);
      if (disabledLayout == null) {
        break missingId;
      }

      id = R.id.edit_button;
      TextView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.enable_button;
      TextView enableButton = ViewBindings.findChildViewById(rootView, id);
      if (enableButton == null) {
        break missingId;
      }

      id = R.id.image_layout;
      CardView imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.item_layout;
      RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.mobile_text;
      TextView mobileText = ViewBindings.findChildViewById(rootView, id);
      if (mobileText == null) {
        break missingId;
      }

      id = R.id.name_layout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.position_text;
      TextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null; the FrameLayout cast is the one
      // type check made on the root itself.
      return new ItemStaffBinding((FrameLayout) rootView, adminLayout, avatarImage, buttonLayout,
          codeText, deleteButton, disabledLayout, editButton, enableButton, imageLayout, itemLayout,
          mobileText, nameLayout, nameText, positionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it passes through inflate to its caller with no throws
    // clause; the message carries the full resource name of the first id that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
