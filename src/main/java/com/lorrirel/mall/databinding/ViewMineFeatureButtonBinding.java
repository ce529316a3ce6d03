/*
 * Binds the view_mine_feature_button layout, a RelativeLayout root whose five children are three
 * TextViews, an ImageView and a plain View. Both inflate overloads produce a detached view,
 * optionally add it to parent, and hand it to bind. bind resolves the children one by one and
 * constructs the binding only when all are present. Otherwise it throws a NullPointerException
 * naming the first missing ID.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class ViewMineFeatureButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView pendingText;

  /**
   * Typed only as View, so without a cast callers can use just generic View operations on it, such
   * as visibility or background.
   */
  @NonNull
  public final View regFlagView;

  private ViewMineFeatureButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView countText, @NonNull ImageView image, @NonNull TextView nameText,
      @NonNull TextView pendingText, @NonNull View regFlagView) {
    this.rootView = rootView;
    this.countText = countText;
    this.image = image;
    this.nameText = nameText;
    this.pendingText = pendingText;
    this.regFlagView = regFlagView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMineFeatureButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMineFeatureButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params only; the later addView is skipped unless attachToParent
    // is true.
    View root = inflater.inflate(R.layout.view_mine_feature_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMineFeatureButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Order of checks decides the reported ID: with both name_text and pending_text missing, the
    // message names name_text.
    missingId: {
      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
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

      id = R.id.pending_text;
      TextView pendingText = ViewBindings.findChildViewById(rootView, id);
      if (pendingText == null) {
        break missingId;
      }

      // Because the expected type is View, any widget carrying reg_flag_view satisfies this
      // lookup; only its absence fails.
      id = R.id.reg_flag_view;
      View regFlagView = ViewBindings.findChildViewById(rootView, id);
      if (regFlagView == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other root type fails this cast.
      return new ViewMineFeatureButtonBinding((RelativeLayout) rootView, countText, image, nameText,
          pendingText, regFlagView);
    }
    // id still holds the ID whose lookup broke out of the block, so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
