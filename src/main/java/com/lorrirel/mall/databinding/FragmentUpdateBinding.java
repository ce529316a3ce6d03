/*
 * Gives typed access to the fragment_update layout: a LinearLayout root holding a close
 * FrameLayout, a confirm view, content, version and info texts, and a ProgressBar with its
 * progress text. inflate produces the view tree and hands it to bind. bind resolves all seven ids
 * in order and throws at the first one missing, so callers never receive a partly filled binding.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class FragmentUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout closeLayout;

  /**
   * Typed as TextView, so the view with the confirm_button id must be a TextView or a subclass
   * such as Button; a different type makes bind fail with ClassCastException.
   */
  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView contentText;

  /**
   * The ProgressBar and progressText are separate views, so a caller that shows progress must
   * update both.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView updateInfoText;

  @NonNull
  public final TextView versionText;

  /**
   * Private so instances only come from bind, which passes references it has already checked for
   * null.
   */
  private FragmentUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout closeLayout, @NonNull TextView confirmButton,
      @NonNull TextView contentText, @NonNull ProgressBar progressBar,
      @NonNull TextView progressText, @NonNull TextView updateInfoText,
      @NonNull TextView versionText) {
    this.rootView = rootView;
    this.closeLayout = closeLayout;
    this.confirmButton = confirmButton;
    this.contentText = contentText;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.updateInfoText = updateInfoText;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from the XML have no effect until
    // it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout root, while the parent,
    // if any, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_update, parent, false);
    // A true flag needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A missing view breaks here with id set to that view, skipping later lookups. If close_layout
    // is found but confirm_button is not, the exception names confirm_button and content_text is
    // never searched.
    missingId: {
      id = R.id.close_layout;
      FrameLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.update_info_text;
      TextView updateInfoText = ViewBindings.findChildViewById(rootView, id);
      if (updateInfoText == null) {
        break missingId;
      }

      id = R.id.version_text;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // Reached only after all seven children are non-null. The cast to LinearLayout still throws
      // ClassCastException if the root has another type.
      return new FragmentUpdateBinding((LinearLayout) rootView, closeLayout, confirmButton,
          contentText, progressBar, progressText, updateInfoText, versionText);
    }
    // Turns the numeric id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
