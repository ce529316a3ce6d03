/*
 * Gives typed access to the view_video layout: a CardView root holding a VideoView, a thumbnail
 * image, play and full-screen images, a RelativeLayout controller container and two FrameLayout
 * containers. Callers get the binding from inflate or bind and then read these final fields, so
 * they never search the hierarchy themselves. bind requires all seven children. If any one is
 * absent, no binding is created and a NullPointerException names the missing ID.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class ViewVideoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is typed as CardView so callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout controllerLayout;

  @NonNull
  public final ImageView fullScreenImage;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final FrameLayout videoContainLayout;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final VideoView videoView;

  private ViewVideoBinding(@NonNull CardView rootView, @NonNull RelativeLayout controllerLayout,
      @NonNull ImageView fullScreenImage, @NonNull ImageView playImage,
      @NonNull ImageView thumbnailImage, @NonNull FrameLayout videoContainLayout,
      @NonNull FrameLayout videoLayout, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.controllerLayout = controllerLayout;
    this.fullScreenImage = fullScreenImage;
    this.playImage = playImage;
    this.thumbnailImage = thumbnailImage;
    this.videoContainLayout = videoContainLayout;
    this.videoLayout = videoLayout;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the layout params on the XML root
    // element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false gives the root layout params suited to parent,
    // yet still returns the inflated root. attachToParent true with a null parent fails on
    // addView.
    View root = inflater.inflate(R.layout.view_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written and stop at the first null. If both play_image and
    // video_view are missing, only play_image is reported.
    missingId: {
      id = R.id.controller_layout;
      RelativeLayout controllerLayout = ViewBindings.findChildViewById(rootView, id);
      if (controllerLayout == null) {
        break missingId;
      }

      id = R.id.full_screen_image;
      ImageView fullScreenImage = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenImage == null) {
        break missingId;
      }

      id = R.id.play_image;
      ImageView playImage = ViewBindings.findChildViewById(rootView, id);
      if (playImage == null) {
        break missingId;
      }

      id = R.id.thumbnail_image;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.video_contain_layout;
      FrameLayout videoContainLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoContainLayout == null) {
        break missingId;
      }

      id = R.id.video_layout;
      FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast to CardView happens only after every child is found. A root of another type
      // throws ClassCastException.
      return new ViewVideoBinding((CardView) rootView, controllerLayout, fullScreenImage, playImage,
          thumbnailImage, videoContainLayout, videoLayout, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
