/*
 * Wraps the activity_authorize_apply layout and gives typed, non-null access to its root
 * LinearLayout and 30 child views with ids, two of them of the app's own EmptyView and
 * TitleBarView classes. Callers either use one of the two inflate overloads or pass an existing
 * view to bind, and both inflate paths finish in bind. bind checks every id in a fixed order, and
 * the constructor runs only after all 30 are found, so no instance holds a null field. A missing
 * view aborts with a NullPointerException naming the first absent id.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;
import com.lorrirel.mall.view.EmptyView;
import com.lorrirel.mall.view.TitleBarView;

public final class ActivityAuthorizeApplyBinding implements ViewBinding {
  /**
   * Root of the layout. It is returned by getRoot rather than exposed as a public field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView applyUserText;

  @NonNull
  public final LinearLayout authorizationLayout;

  @NonNull
  public final LinearLayout authorizationTypeLayout;

  @NonNull
  public final TextView authorizationTypeText;

  @NonNull
  public final LinearLayout billLayout;

  @NonNull
  public final TextView billText;

  /**
   * buttonLayout is declared as FrameLayout, so the view under button_layout in this layout must
   * be a FrameLayout or a subclass. Otherwise the cast at its lookup throws a ClassCastException.
   */
  @NonNull
  public final FrameLayout buttonLayout;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView contactText;

  /**
   * The view with id empty_view must be an EmptyView or a subclass for the lookup in bind to
   * succeed.
   */
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final LinearLayout endTimeLayout;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final LinearLayout helpLayout;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView orderText;

  @NonNull
  public final TextView productCodeText;

  @NonNull
  public final TextView remindText;

  @NonNull
  public final ImageView resultImage;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final LinearLayout startTimeLayout;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final LinearLayout timeLayout;

  /**
   * The same type rule applies here: the view under title_bar must be a TitleBarView or a subclass
   * of it.
   */
  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final FrameLayout trialDateLayout;

  @NonNull
  public final TextView trialDateText;

  @NonNull
  public final TextView unpaidText;

  /**
   * Private, so bind is the only way to build an instance. Of the 31 positional parameters, 15 are
   * TextView. Swapping same-typed arguments in the call from bind, such as startTimeText and
   * endTimeText, compiles but puts each view in the other's field.
   */
  private ActivityAuthorizeApplyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView applyUserText, @NonNull LinearLayout authorizationLayout,
      @NonNull LinearLayout authorizationTypeLayout, @NonNull TextView authorizationTypeText,
      @NonNull LinearLayout billLayout, @NonNull TextView billText,
      @NonNull FrameLayout buttonLayout, @NonNull TextView codeText,
      @NonNull TextView contactText, @NonNull EmptyView emptyView,
      @NonNull LinearLayout endTimeLayout, @NonNull TextView endTimeText,
      @NonNull LinearLayout helpLayout, @NonNull TextView infoText, @NonNull View lineView,
      @NonNull LinearLayout mainLayout, @NonNull TextView orderText,
      @NonNull TextView productCodeText, @NonNull TextView remindText,
      @NonNull ImageView resultImage, @NonNull LinearLayout resultLayout,
      @NonNull TextView resultText, @NonNull LinearLayout startTimeLayout,
      @NonNull TextView startTimeText, @NonNull TextView submitButton,
      @NonNull LinearLayout timeLayout, @NonNull TitleBarView titleBar,
      @NonNull FrameLayout trialDateLayout, @NonNull TextView trialDateText,
      @NonNull TextView unpaidText) {
    this.rootView = rootView;
    this.applyUserText = applyUserText;
    this.authorizationLayout = authorizationLayout;
    this.authorizationTypeLayout = authorizationTypeLayout;
    this.authorizationTypeText = authorizationTypeText;
    this.billLayout = billLayout;
    this.billText = billText;
    this.buttonLayout = buttonLayout;
    this.codeText = codeText;
    this.contactText = contactText;
    this.emptyView = emptyView;
    this.endTimeLayout = endTimeLayout;
    this.endTimeText = endTimeText;
    this.helpLayout = helpLayout;
    this.infoText = infoText;
    this.lineView = lineView;
    this.mainLayout = mainLayout;
    this.orderText = orderText;
    this.productCodeText = productCodeText;
    this.remindText = remindText;
    this.resultImage = resultImage;
    this.resultLayout = resultLayout;
    this.resultText = resultText;
    this.startTimeLayout = startTimeLayout;
    this.startTimeText = startTimeText;
    this.submitButton = submitButton;
    this.timeLayout = timeLayout;
    this.titleBar = titleBar;
    this.trialDateLayout = trialDateLayout;
    this.trialDateText = trialDateText;
    this.unpaidText = unpaidText;
  }

  /**
   * Returns the same object that bind cast to LinearLayout. That cast is why this override can
   * narrow the return type from View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means nothing is attached and the root's layout_width and layout_height are not
   * turned into layout params. The caller places getRoot() itself.
   */
  @NonNull
  public static ActivityAuthorizeApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null because addView is called on it. With false
   * it may be null, and when given it only supplies layout params. Inflating unattached and then
   * adding keeps the view handed to bind equal to the layout's own root. Inflating with attach set
   * to true would instead return the parent, and bind would cast that.
   */
  @NonNull
  public static ActivityAuthorizeApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_authorize_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the 30 ids, from apply_user_text through unpaid_text, in the order the fields are
   * declared. Each lookup runs ViewBindings.findChildViewById on rootView and casts the result to
   * the declared type. Nothing is cached, so calling bind twice on one root gives two holders that
   * refer to the same views.
   */
  @NonNull
  public static ActivityAuthorizeApplyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null result breaks out with id still set to that lookup's id, so the code after this block
    // runs only on failure. Example: if empty_view is absent, the nine lookups before it succeed,
    // the tenth returns null, id is R.id.empty_view, and the remaining 20 are never tried.
    missingId: {
      id = R.id.apply_user_text;
      TextView applyUserText = ViewBindings.findChildViewById(rootView, id);
      if (applyUserText == null) {
        break missingId;
      }

      id = R.id.authorization_layout;
      LinearLayout authorizationLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorizationLayout == null) {
        break missingId;
      }

      id = R.id.authorization_type_layout;
      LinearLayout authorizationTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorizationTypeLayout == null) {
        break missingId;
      }

      id = R.id.authorization_type_text;
      TextView authorizationTypeText = ViewBindings.findChildViewById(rootView, id);
      if (authorizationTypeText == null) {
        break missingId;
      }

      id = R.id.bill_layout;
      LinearLayout billLayout = ViewBindings.findChildViewById(rootView, id);
      if (billLayout == null) {
        break missingId;
      }

      id = R.id.bill_text;
      TextView billText = ViewBindings.findChildViewById(rootView, id);
      if (billText == null) {
        break missingId;
      }

      id = R.id.button_layout;
      FrameLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.code_text;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.contact_text;
      TextView contactText = ViewBindings.findChildViewById(rootView, id);
      if (contactText == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.end_time_layout;
      LinearLayout endTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (endTimeLayout == null) {
        break missingId;
      }

      id = R.id.end_time_text;
      TextView endTimeText = ViewBindings.findChildViewById(rootView, id);
      if (endTimeText == null) {
        break missingId;
      }

      id = R.id.help_layout;
      LinearLayout helpLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpLayout == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.order_text;
      TextView orderText = ViewBindings.findChildViewById(rootView, id);
      if (orderText == null) {
        break missingId;
      }

      id = R.id.product_code_text;
      TextView productCodeText = ViewBindings.findChildViewById(rootView, id);
      if (productCodeText == null) {
        break missingId;
      }

      id = R.id.remind_text;
      TextView remindText = ViewBindings.findChildViewById(rootView, id);
      if (remindText == null) {
        break missingId;
      }

      id = R.id.result_image;
      ImageView resultImage = ViewBindings.findChildViewById(rootView, id);
      if (resultImage == null) {
        break missingId;
      }

      id = R.id.result_layout;
      LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.result_text;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.start_time_layout;
      LinearLayout startTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (startTimeLayout == null) {
        break missingId;
      }

      id = R.id.start_time_text;
      TextView startTimeText = ViewBindings.findChildViewById(rootView, id);
      if (startTimeText == null) {
        break missingId;
      }

      id = R.id.submit_button;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.time_layout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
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

      id = R.id.unpaid_text;
      TextView unpaidText = ViewBindings.findChildViewById(rootView, id);
      if (unpaidText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found. A root of another class
      // therefore fails here with ClassCastException rather than as a missing id.
      return new ActivityAuthorizeApplyBinding((LinearLayout) rootView, applyUserText,
          authorizationLayout, authorizationTypeLayout, authorizationTypeText, billLayout, billText,
          buttonLayout, codeText, contactText, emptyView, endTimeLayout, endTimeText, helpLayout,
          infoText, lineView, mainLayout, orderText, productCodeText, remindText, resultImage,
          resultLayout, resultText, startTimeLayout, startTimeText, submitButton, timeLayout,
          titleBar, trialDateLayout, trialDateText, unpaidText);
    }
    // Here id holds the first missing view. Its resource name, such as
    // "com.lorrirel.mall:id/apply_user_text", is put into the message so the absent view can be
    // traced to the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull promise: callers get either a
    // complete holder or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
