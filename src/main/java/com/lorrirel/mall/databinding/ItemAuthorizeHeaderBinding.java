/*
 * Binds the authorization header layout to typed fields. The layout has a LinearLayout root
 * holding text views and layouts for unauthorized, trial, time-limited and permanent groups, plus
 * a search-type label, a more button, a menu layout and a divider view. Callers either inflate the
 * layout through one of the two inflate overloads, which both end in bind, or pass an already
 * inflated root straight to bind. bind looks up all thirteen required children and either builds
 * the binding or throws, so a constructed instance never holds a null field. The private
 * constructor sets every field once.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class ItemAuthorizeHeaderBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot so callers add or
   * recycle the whole header as one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final TextView moreButton;

  @NonNull
  public final TextView permanentCountText;

  @NonNull
  public final LinearLayout permanentLayout;

  @NonNull
  public final TextView searchTypeText;

  @NonNull
  public final TextView timeLimitedCountText;

  @NonNull
  public final LinearLayout timeLimitedLayout;

  @NonNull
  public final TextView trialCountText;

  @NonNull
  public final LinearLayout trialLayout;

  @NonNull
  public final TextView unauthorizedCountText;

  @NonNull
  public final LinearLayout unauthorizedLayout;

  private ItemAuthorizeHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView countText,
      @NonNull View lineView, @NonNull LinearLayout menuLayout, @NonNull TextView moreButton,
      @NonNull TextView permanentCountText, @NonNull LinearLayout permanentLayout,
      @NonNull TextView searchTypeText, @NonNull TextView timeLimitedCountText,
      @NonNull LinearLayout timeLimitedLayout, @NonNull TextView trialCountText,
      @NonNull LinearLayout trialLayout, @NonNull TextView unauthorizedCountText,
      @NonNull LinearLayout unauthorizedLayout) {
    this.rootView = rootView;
    this.countText = countText;
    this.lineView = lineView;
    this.menuLayout = menuLayout;
    this.moreButton = moreButton;
    this.permanentCountText = permanentCountText;
    this.permanentLayout = permanentLayout;
    this.searchTypeText = searchTypeText;
    this.timeLimitedCountText = timeLimitedCountText;
    this.timeLimitedLayout = timeLimitedLayout;
    this.trialCountText = trialCountText;
    this.trialLayout = trialLayout;
    this.unauthorizedCountText = unauthorizedCountText;
    this.unauthorizedLayout = unauthorizedLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout attributes are not turned into LayoutParams;
   * use the three-argument form when the header will sit inside a ViewGroup.
   */
  @NonNull
  public static ItemAuthorizeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuthorizeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and the call
    // returns the inflated root; with true it would return the parent, and bind would be handed
    // the wrong view.
    View root = inflater.inflate(R.layout.item_authorize_header, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere, but the root must be a LinearLayout, since the constructor
   * call at the end casts it and would otherwise throw ClassCastException.
   */
  @NonNull
  public static ItemAuthorizeHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run in a fixed order, so the first gap wins: with count_text present but line_view
    // absent, the message names line_view even if later views are missing too.
    missingId: {
      id = R.id.count_text;
      // findChildViewById searches the descendants of rootView, so an id carried by the root
      // itself is not matched.
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.menu_layout;
      LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.more_button;
      TextView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.permanent_count_text;
      TextView permanentCountText = ViewBindings.findChildViewById(rootView, id);
      if (permanentCountText == null) {
        break missingId;
      }

      id = R.id.permanent_layout;
      LinearLayout permanentLayout = ViewBindings.findChildViewById(rootView, id);
      if (permanentLayout == null) {
        break missingId;
      }

      id = R.id.search_type_text;
      TextView searchTypeText = ViewBindings.findChildViewById(rootView, id);
      if (searchTypeText == null) {
        break missingId;
      }

      id = R.id.time_limited_count_text;
      TextView timeLimitedCountText = ViewBindings.findChildViewById(rootView, id);
      if (timeLimitedCountText == null) {
        break missingId;
      }

      id = R.id.time_limited_layout;
      LinearLayout timeLimitedLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLimitedLayout == null) {
        break missingId;
      }

      id = R.id.trial_count_text;
      TextView trialCountText = ViewBindings.findChildViewById(rootView, id);
      if (trialCountText == null) {
        break missingId;
      }

      id = R.id.trial_layout;
      LinearLayout trialLayout = ViewBindings.findChildViewById(rootView, id);
      if (trialLayout == null) {
        break missingId;
      }

      id = R.id.unauthorized_count_text;
      TextView unauthorizedCountText = ViewBindings.findChildViewById(rootView, id);
      if (unauthorizedCountText == null) {
        break missingId;
      }

      id = R.id.unauthorized_layout;
      LinearLayout unauthorizedLayout = ViewBindings.findChildViewById(rootView, id);
      if (unauthorizedLayout == null) {
        break missingId;
      }

      return new ItemAuthorizeHeaderBinding((LinearLayout) rootView, countText, lineView, menuLayout,
          moreButton, permanentCountText, permanentLayout, searchTypeText, timeLimitedCountText,
          timeLimitedLayout, trialCountText, trialLayout, unauthorizedCountText,
          unauthorizedLayout);
    }
    // getResourceName turns the numeric id into its full resource name, which makes the failing
    // view readable in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
