/*
 * Binds the activity_authorize_apply_detail layout to typed view references, so callers can reach
 * its views without their own lookups. Both inflate overloads end in bind, and a caller can also
 * pass an already inflated tree straight to bind. bind resolves fifteen child ids in a fixed
 * order. It either builds the immutable holder or throws on the first id it cannot find, so every
 * returned instance has all of its fields set. getRoot hands back the top of the tree.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;
import com.lorrirel.mall.view.TitleBarView;

public final class ActivityAuthorizeApplyDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is typed as LinearLayout because bind casts the view it receives
   * to that type, and callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and holds the descendant that bind found under the matching id. The
   * constructor is only ever given views that the lookup returned as non-null.
   */
  @NonNull
  public final TextView applyUserText;

  @NonNull
  public final LinearLayout authorizationLayout;

  @NonNull
  public final TextView authorizationTimeText;

  @NonNull
  public final TextView authorizationTypeText;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final NestedScrollView detailLayout;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView orderText;

  @NonNull
  public final TextView reasonText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView statusTitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final FrameLayout trialDateLayout;

  @NonNull
  public final TextView trialDateText;

  /**
   * Private, so instances come only from bind, the single place that checks each view exists.
   * Arguments are stored unchanged.
   */
  private ActivityAuthorizeApplyDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView applyUserText, @NonNull LinearLayout authorizationLayout,
      @NonNull TextView authorizationTimeText, @NonNull TextView authorizationTypeText,
      @NonNull TextView codeText, @NonNull NestedScrollView detailLayout, @NonNull View lineView,
      @NonNull TextView orderText, @NonNull TextView reasonText, @NonNull TextView statusText,
      @NonNull TextView statusTitleText, @NonNull TextView timeText,
      @NonNull TitleBarView titleBar, @NonNull FrameLayout trialDateLayout,
      @NonNull TextView trialDateText) {
    this.rootView = rootView;
    this.applyUserText = applyUserText;
    this.authorizationLayout = authorizationLayout;
    this.authorizationTimeText = authorizationTimeText;
    this.authorizationTypeText = authorizationTypeText;
    this.codeText = codeText;
    this.detailLayout = detailLayout;
    this.lineView = lineView;
    this.orderText = orderText;
    this.reasonText = reasonText;
    this.statusText = statusText;
    this.statusTitleText = statusTitleText;
    this.timeText = timeText;
    this.titleBar = titleBar;
    this.trialDateLayout = trialDateLayout;
    this.trialDateText = trialDateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthorizeApplyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent. The inflated root gets no layout params from a container and stays
    // detached until the caller adds it, for example through setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorizeApplyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed as false, so a given parent only supplies layout params.
    // Attaching is done separately below because inflate with attachment would return the parent,
    // and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_authorize_apply_detail, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null here. The new root is
      // appended as the parent's last child before the lookups run.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorizeApplyDetailBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id.
    int id;
    // Each break skips the return at the end of the block and lands on the throw below, with id
    // still holding the lookup that failed. Example: if only trial_date_text is absent, the
    // fourteen earlier lookups succeed and id is left as R.id.trial_date_text.
    missingId: {
      id = R.id.apply_user_text;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when no view carries the id. Assigning the result to a TextView means a view of an
      // unrelated class under this id raises ClassCastException instead.
      TextView applyUserText = ViewBindings.findChildViewById(rootView, id);
      if (applyUserText == null) {
        break missingId;
      }

      id = R.id.authorization_layout;
      LinearLayout authorizationLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorizationLayout == null) {
        break missingId;
      }

      id = R.id.authorization_time_text;
      TextView authorizationTimeText = ViewBindings.findChildViewById(rootView, id);
      if (authorizationTimeText == null) {
        break missingId;
      }

      id = R.id.authorization_type_text;
      TextView authorizationTypeText = ViewBindings.findChildViewById(rootView, id);
      if (authorizationTypeText == null) {
        break missingId;
      }

      id = R.id.code_text;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.detail_layout;
      NestedScrollView detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.order_text;
      TextView orderText = ViewBindings.findChildViewById(rootView, id);
      if (orderText == null) {
        break missingId;
      }

      id = R.id.reason_text;
      TextView reasonText = ViewBindings.findChildViewById(rootView, id);
      if (reasonText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.status_title_text;
      TextView statusTitleText = ViewBindings.findChildViewById(rootView, id);
      if (statusTitleText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.trial_date_layout;
      FrameLayout trialDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (trialDateLayout == null) {
        break missingId;
      }

      id = R.id.trial_date_text;
      TextView trialDateText = ViewBindings.findChildViewById(rootView, id);
      if (trialDateText == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views. The cast requires the root given to
      // bind to be a LinearLayout; any other root throws ClassCastException here rather than the
      // missing-view error.
      return new ActivityAuthorizeApplyDetailBinding((LinearLayout) rootView, applyUserText,
          authorizationLayout, authorizationTimeText, authorizationTypeText, codeText, detailLayout,
          lineView, orderText, reasonText, statusText, statusTitleText, timeText, titleBar,
          trialDateLayout, trialDateText);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Any layout edit that drops or renames a bound view therefore fails here at bind time, rather
    // than later on first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
