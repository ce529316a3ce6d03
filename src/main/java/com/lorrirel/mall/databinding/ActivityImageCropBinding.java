/*
 * Binds the image crop screen, which has a custom title bar row containing back, title and
 * right-hand text views, plus a crop view from the image cropper library. inflate creates the
 * tree, optionally adds it to a parent, and delegates to bind. bind looks up five required ids in
 * a fixed order. It returns a binding holding them or throws naming the first id that is absent.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.canhub.cropper.CropImageView;
import com.lorrirel.mall.R;

public final class ActivityImageCropBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout must have a LinearLayout at its top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout back;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final ConstraintLayout titleBarLayout;

  @NonNull
  public final TextView titleText;

  private ActivityImageCropBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout back,
      @NonNull CropImageView cropImageView, @NonNull TextView rightText,
      @NonNull ConstraintLayout titleBarLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.back = back;
    this.cropImageView = cropImageView;
    this.rightText = rightText;
    this.titleBarLayout = titleBarLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, and attaching happens below only if the caller asked for it.
    View root = inflater.inflate(R.layout.activity_image_crop, parent, false);
    // With attachToParent set to true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageCropBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The id is assigned before each lookup, so on a break it names the view that failed. If
    // crop_image_view is missing, the message names crop_image_view even when later ids are also
    // missing.
    missingId: {
      id = R.id.back;
      FrameLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.crop_image_view;
      // The crop view is looked up like any other view. A view with this id but another class
      // fails with ClassCastException rather than returning null.
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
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

      // Reached only when all five lookups are non-null.
      return new ActivityImageCropBinding((LinearLayout) rootView, back, cropImageView, rightText,
          titleBarLayout, titleText);
    }
    // If the id has no resource name, getResourceName itself throws before the intended message is
    // built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
