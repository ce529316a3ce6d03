/*
 * Binds the activity_setting_profile layout to typed view references. inflate builds a detached
 * view tree, can add it to a parent, and hands the root to bind. bind looks up twelve child views
 * by id and passes them to the private constructor. Because bind is the only caller of that
 * constructor, each instance holds a LinearLayout root and twelve non-null child views, or no
 * instance is made. Callers use getRoot for the whole tree and the public final fields for its
 * parts.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivitySettingProfileBinding implements ViewBinding {
  /**
   * Private and read through getRoot, whose return type is narrowed to LinearLayout so callers
   * need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout avatarLayout;

  @NonNull
  public final FrameLayout back;

  @NonNull
  public final FrameLayout buttonLayout;

  @NonNull
  public final CardView imageLayout;

  @NonNull
  public final EditText mobileText;

  @NonNull
  public final EditText nameText;

  @NonNull
  public final EditText positionText;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final ConstraintLayout titleBarLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so bind is the only way to build one; it stores the references as given and checks
   * nothing itself.
   */
  private ActivitySettingProfileBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatarImage, @NonNull LinearLayout avatarLayout,
      @NonNull FrameLayout back, @NonNull FrameLayout buttonLayout, @NonNull CardView imageLayout,
      @NonNull EditText mobileText, @NonNull EditText nameText, @NonNull EditText positionText,
      @NonNull ImageView rightImage, @NonNull TextView submitButton,
      @NonNull ConstraintLayout titleBarLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.avatarLayout = avatarLayout;
    this.back = back;
    this.buttonLayout = buttonLayout;
    this.imageLayout = imageLayout;
    this.mobileText = mobileText;
    this.nameText = nameText;
    this.positionText = positionText;
    this.rightImage = rightImage;
    this.submitButton = submitButton;
    this.titleBarLayout = titleBarLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the tree is left unattached and the root's layout_ attributes
    // get no parent to turn them into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root and not the
    // parent; the parent then only supplies layout parameters, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_setting_profile, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it. The view is
    // added before bind runs, so a missing id throws after the view has already joined the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before the lookup. When a lookup returns null and breaks out of this
    // labelled block, id still names the missing view. Lookups run in alphabetical id order, and
    // only the first missing view is reported.
    missingId: {
      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.avatar_layout;
      LinearLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.back;
      FrameLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.button_layout;
      FrameLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.image_layout;
      CardView imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.mobile_text;
      EditText mobileText = ViewBindings.findChildViewById(rootView, id);
      if (mobileText == null) {
        break missingId;
      }

      id = R.id.name_text;
      EditText nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.position_text;
      EditText positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      id = R.id.right_image;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.submit_button;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.title_bar_layout;
      ConstraintLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-id error.
      return new ActivitySettingProfileBinding((LinearLayout) rootView, avatarImage, avatarLayout,
          back, buttonLayout, imageLayout, mobileText, nameText, positionText, rightImage,
          submitButton, titleBarLayout, titleText);
    }
    // getResourceName turns the int id into a name of the form package:id/entry. For example, if
    // avatar_image and avatar_layout are found but back is absent, id is still R.id.back and the
    // message ends with the name for back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
