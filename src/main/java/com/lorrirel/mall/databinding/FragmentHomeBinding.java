/*
 * Binds the fragment_home layout: a RelativeLayout root and twenty-six child views, including
 * three ShadowLayouts, a TextSwitcher, an EmptyView, a ConstraintLayout and twelve TextViews. Both
 * inflate overloads funnel into bind, which looks up each id under the root in alphabetical order.
 * It then either calls the private constructor with all of them or throws, naming the first id it
 * could not find. Fields are final and set once, so a binding fixes the views of one inflated
 * tree, and inflating again yields a new instance with new views.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.lorrirel.mall.R;
import com.lorrirel.mall.view.EmptyView;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Stays private; getRoot returns it typed as RelativeLayout, so callers can add it to a
   * container without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind needs the view with id authorize_layout to be a ShadowLayout or a subclass, otherwise the
   * assignment throws ClassCastException.
   */
  @NonNull
  public final ShadowLayout authorizeLayout;

  @NonNull
  public final TextView availableCreditText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView companyNameText;

  @NonNull
  public final FrameLayout creditAgreementLayout;

  /**
   * EmptyView is an app class. bind only checks that a view with id credit_empty_view exists and
   * can be assigned to this type.
   */
  @NonNull
  public final EmptyView creditEmptyView;

  @NonNull
  public final ConstraintLayout creditLayout;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final TextView levelText;

  /**
   * Declared as plain View, so the layout may use any widget class under line_view without
   * changing this field.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final TextSwitcher messageTextSwitcher;

  @NonNull
  public final ShadowLayout orderLayout;

  @NonNull
  public final LinearLayout orderTotalLayout;

  @NonNull
  public final TextView overdueBillText;

  /**
   * Shares the RelativeLayout type with the root but is a separate view, found by the id
   * overdue_layout, and never the root itself.
   */
  @NonNull
  public final RelativeLayout overdueLayout;

  @NonNull
  public final TextView overdueSoonBillText;

  @NonNull
  public final TextView settleButton;

  @NonNull
  public final ShadowLayout settleLayout;

  @NonNull
  public final TextView settleTitleText;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView totalAuthorizeText;

  @NonNull
  public final TextView totalCreditText;

  @NonNull
  public final TextView totalOrderText;

  @NonNull
  public final TextView usedCreditText;

  /**
   * Parameter order matches the alphabetical lookup order in bind. With twelve TextViews, three
   * ShadowLayouts and two each of FrameLayout and LinearLayout, a mismatch between this list and
   * the call in bind would compile and silently swap views between fields.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull ShadowLayout authorizeLayout, @NonNull TextView availableCreditText,
      @NonNull ImageView avatarImage, @NonNull TextView companyNameText,
      @NonNull FrameLayout creditAgreementLayout, @NonNull EmptyView creditEmptyView,
      @NonNull ConstraintLayout creditLayout, @NonNull ImageView headerImage,
      @NonNull TextView levelText, @NonNull View lineView, @NonNull LinearLayout messageLayout,
      @NonNull TextSwitcher messageTextSwitcher, @NonNull ShadowLayout orderLayout,
      @NonNull LinearLayout orderTotalLayout, @NonNull TextView overdueBillText,
      @NonNull RelativeLayout overdueLayout, @NonNull TextView overdueSoonBillText,
      @NonNull TextView settleButton, @NonNull ShadowLayout settleLayout,
      @NonNull TextView settleTitleText, @NonNull FrameLayout titleLayout,
      @NonNull TextView titleText, @NonNull TextView totalAuthorizeText,
      @NonNull TextView totalCreditText, @NonNull TextView totalOrderText,
      @NonNull TextView usedCreditText) {
    this.rootView = rootView;
    this.authorizeLayout = authorizeLayout;
    this.availableCreditText = availableCreditText;
    this.avatarImage = avatarImage;
    this.companyNameText = companyNameText;
    this.creditAgreementLayout = creditAgreementLayout;
    this.creditEmptyView = creditEmptyView;
    this.creditLayout = creditLayout;
    this.headerImage = headerImage;
    this.levelText = levelText;
    this.lineView = lineView;
    this.messageLayout = messageLayout;
    this.messageTextSwitcher = messageTextSwitcher;
    this.orderLayout = orderLayout;
    this.orderTotalLayout = orderTotalLayout;
    this.overdueBillText = overdueBillText;
    this.overdueLayout = overdueLayout;
    this.overdueSoonBillText = overdueSoonBillText;
    this.settleButton = settleButton;
    this.settleLayout = settleLayout;
    this.settleTitleText = settleTitleText;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.totalAuthorizeText = totalAuthorizeText;
    this.totalCreditText = totalCreditText;
    this.totalOrderText = totalOrderText;
    this.usedCreditText = usedCreditText;
  }

  /**
   * Overrides ViewBinding.getRoot with a narrower return type, which is allowed because
   * RelativeLayout is a View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater cannot build layout params for the root, so its layout_ attributes
   * are dropped; the three-argument form lets a container supply them.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. With attachToParent true, the addView call below attaches the
    // root and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each of the twenty-six lookups stores its id in id before searching, so a break leaves id
   * naming the missing view. A found view of the wrong class throws ClassCastException at the
   * assignment instead of reaching the missing-id message.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported below.
    int id;
    missingId: {
      // Order is alphabetical by id. If avatar_image and title_text were both absent, the search
      // would stop at avatar_image, and title_text would never be checked.
      id = R.id.authorize_layout;
      ShadowLayout authorizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorizeLayout == null) {
        break missingId;
      }

      id = R.id.available_credit_text;
      TextView availableCreditText = ViewBindings.findChildViewById(rootView, id);
      if (availableCreditText == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.company_name_text;
      TextView companyNameText = ViewBindings.findChildViewById(rootView, id);
      if (companyNameText == null) {
        break missingId;
      }

      id = R.id.credit_agreement_layout;
      FrameLayout creditAgreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditAgreementLayout == null) {
        break missingId;
      }

      id = R.id.credit_empty_view;
      EmptyView creditEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (creditEmptyView == null) {
        break missingId;
      }

      id = R.id.credit_layout;
      ConstraintLayout creditLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditLayout == null) {
        break missingId;
      }

      id = R.id.header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.level_text;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.message_layout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.message_text_switcher;
      TextSwitcher messageTextSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (messageTextSwitcher == null) {
        break missingId;
      }

      id = R.id.order_layout;
      ShadowLayout orderLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderLayout == null) {
        break missingId;
      }

      id = R.id.order_total_layout;
      LinearLayout orderTotalLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderTotalLayout == null) {
        break missingId;
      }

      id = R.id.overdue_bill_text;
      TextView overdueBillText = ViewBindings.findChildViewById(rootView, id);
      if (overdueBillText == null) {
        break missingId;
      }

      // Only views beneath rootView are candidates for this id; the root is never matched.
      id = R.id.overdue_layout;
      RelativeLayout overdueLayout = ViewBindings.findChildViewById(rootView, id);
      if (overdueLayout == null) {
        break missingId;
      }

      id = R.id.overdue_soon_bill_text;
      TextView overdueSoonBillText = ViewBindings.findChildViewById(rootView, id);
      if (overdueSoonBillText == null) {
        break missingId;
      }

      id = R.id.settle_button;
      TextView settleButton = ViewBindings.findChildViewById(rootView, id);
      if (settleButton == null) {
        break missingId;
      }

      id = R.id.settle_layout;
      ShadowLayout settleLayout = ViewBindings.findChildViewById(rootView, id);
      if (settleLayout == null) {
        break missingId;
      }

      id = R.id.settle_title_text;
      TextView settleTitleText = ViewBindings.findChildViewById(rootView, id);
      if (settleTitleText == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.total_authorize_text;
      TextView totalAuthorizeText = ViewBindings.findChildViewById(rootView, id);
      if (totalAuthorizeText == null) {
        break missingId;
      }

      id = R.id.total_credit_text;
      TextView totalCreditText = ViewBindings.findChildViewById(rootView, id);
      if (totalCreditText == null) {
        break missingId;
      }

      id = R.id.total_order_text;
      TextView totalOrderText = ViewBindings.findChildViewById(rootView, id);
      if (totalOrderText == null) {
        break missingId;
      }

      id = R.id.used_credit_text;
      TextView usedCreditText = ViewBindings.findChildViewById(rootView, id);
      if (usedCreditText == null) {
        break missingId;
      }

      // All twenty-six views were found. The root is cast to RelativeLayout only here, so a root
      // of another class fails with ClassCastException after every lookup has succeeded.
      return new FragmentHomeBinding((RelativeLayout) rootView, authorizeLayout,
          availableCreditText, avatarImage, companyNameText, creditAgreementLayout,
          creditEmptyView, creditLayout, headerImage, levelText, lineView, messageLayout,
          messageTextSwitcher, orderLayout, orderTotalLayout, overdueBillText, overdueLayout,
          overdueSoonBillText, settleButton, settleLayout, settleTitleText, titleLayout, titleText,
          totalAuthorizeText, totalCreditText, totalOrderText, usedCreditText);
    }
    // Turns the failing id into its resource name for the NullPointerException message, such as
    // package:id/used_credit_text when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
