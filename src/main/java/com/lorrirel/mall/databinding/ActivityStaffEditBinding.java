/*
 * Binds the activity_staff_edit layout to thirty typed child views under a LinearLayout root. The
 * layout's views include every id that ActivitySettingProfileBinding requires, plus authority
 * rows, RadioButtonView toggles and a remark field. The flow is the same as in the other bindings:
 * inflate creates the tree and may add it to a parent, and bind resolves each id under the root.
 * bind either builds the instance with every field non-null or throws on the first id it cannot
 * find. Since each lookup is scoped to the given root, sharing ids such as name_text with other
 * layouts causes no clash.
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
import com.lorrirel.mall.view.RadioButtonView;

public final class ActivityStaffEditBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; the cast that makes this hold is in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressTitleText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout avatarLayout;

  @NonNull
  public final FrameLayout back;

  @NonNull
  public final FrameLayout buttonLayout;

  /**
   * Authority rows come in four LinearLayout and TextView pairs: code, customer, order and
   * programme. Each layout and its text are separate ids, and both must be present.
   */
  @NonNull
  public final LinearLayout codeAuthorityLayout;

  @NonNull
  public final TextView codeAuthorityText;

  /**
   * One of six RadioButtonView fields: credit, payment, staff manage, sub agent, submit order and
   * view price. RadioButtonView is this app's own view class; the binding only finds and stores
   * it.
   */
  @NonNull
  public final RadioButtonView creditAuthorityButton;

  @NonNull
  public final LinearLayout customerAuthorityLayout;

  @NonNull
  public final TextView customerAuthorityText;

  @NonNull
  public final CardView imageLayout;

  @NonNull
  public final EditText mobileText;

  @NonNull
  public final EditText nameText;

  @NonNull
  public final LinearLayout orderAuthorityLayout;

  @NonNull
  public final TextView orderAuthorityText;

  @NonNull
  public final RadioButtonView paymentAuthorityButton;

  @NonNull
  public final EditText positionText;

  @NonNull
  public final LinearLayout programmeAuthorityLayout;

  @NonNull
  public final TextView programmeAuthorityText;

  /**
   * The EditText fields are mobileText, nameText, positionText and remarkText. The first three use
   * the same ids as in ActivitySettingProfileBinding, while remark_text is required only by this
   * layout.
   */
  @NonNull
  public final EditText remarkText;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final RadioButtonView staffManageButton;

  @NonNull
  public final RadioButtonView subAgentAuthorityButton;

  /**
   * The sub agent authority parts are the only authority items bound as FrameLayout. The remind
   * layout has its own id and is required like any other view.
   */
  @NonNull
  public final FrameLayout subAgentAuthorityLayout;

  @NonNull
  public final FrameLayout subAgentAuthorityRemindLayout;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final RadioButtonView submitOrderAuthorityButton;

  @NonNull
  public final ConstraintLayout titleBarLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RadioButtonView viewPriceAuthorityButton;

  /**
   * Parameters follow the same alphabetical id order as the lookups in bind, and bind passes them
   * by position. Many share a type: six RadioButtonView, four EditText and several TextView and
   * LinearLayout. Swapping two of the same type on one side only would still compile, and would
   * leave fields pointing at the wrong views.
   */
  private ActivityStaffEditBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressTitleText, @NonNull ImageView avatarImage,
      @NonNull LinearLayout avatarLayout, @NonNull FrameLayout back,
      @NonNull FrameLayout buttonLayout, @NonNull LinearLayout codeAuthorityLayout,
      @NonNull TextView codeAuthorityText, @NonNull RadioButtonView creditAuthorityButton,
      @NonNull LinearLayout customerAuthorityLayout, @NonNull TextView customerAuthorityText,
      @NonNull CardView imageLayout, @NonNull EditText mobileText, @NonNull EditText nameText,
      @NonNull LinearLayout orderAuthorityLayout, @NonNull TextView orderAuthorityText,
      @NonNull RadioButtonView paymentAuthorityButton, @NonNull EditText positionText,
      @NonNull LinearLayout programmeAuthorityLayout, @NonNull TextView programmeAuthorityText,
      @NonNull EditText remarkText, @NonNull ImageView rightImage,
      @NonNull RadioButtonView staffManageButton, @NonNull RadioButtonView subAgentAuthorityButton,
      @NonNull FrameLayout subAgentAuthorityLayout,
      @NonNull FrameLayout subAgentAuthorityRemindLayout, @NonNull TextView submitButton,
      @NonNull RadioButtonView submitOrderAuthorityButton,
      @NonNull ConstraintLayout titleBarLayout, @NonNull TextView titleText,
      @NonNull RadioButtonView viewPriceAuthorityButton) {
    this.rootView = rootView;
    this.addressTitleText = addressTitleText;
    this.avatarImage = avatarImage;
    this.avatarLayout = avatarLayout;
    this.back = back;
    this.buttonLayout = buttonLayout;
    this.codeAuthorityLayout = codeAuthorityLayout;
    this.codeAuthorityText = codeAuthorityText;
    this.creditAuthorityButton = creditAuthorityButton;
    this.customerAuthorityLayout = customerAuthorityLayout;
    this.customerAuthorityText = customerAuthorityText;
    this.imageLayout = imageLayout;
    this.mobileText = mobileText;
    this.nameText = nameText;
    this.orderAuthorityLayout = orderAuthorityLayout;
    this.orderAuthorityText = orderAuthorityText;
    this.paymentAuthorityButton = paymentAuthorityButton;
    this.positionText = positionText;
    this.programmeAuthorityLayout = programmeAuthorityLayout;
    this.programmeAuthorityText = programmeAuthorityText;
    this.remarkText = remarkText;
    this.rightImage = rightImage;
    this.staffManageButton = staffManageButton;
    this.subAgentAuthorityButton = subAgentAuthorityButton;
    this.subAgentAuthorityLayout = subAgentAuthorityLayout;
    this.subAgentAuthorityRemindLayout = subAgentAuthorityRemindLayout;
    this.submitButton = submitButton;
    this.submitOrderAuthorityButton = submitOrderAuthorityButton;
    this.titleBarLayout = titleBarLayout;
    this.titleText = titleText;
    this.viewPriceAuthorityButton = viewPriceAuthorityButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStaffEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the caller must add getRoot to a
    // container or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStaffEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from returning the parent, so bind always receives the layout
    // root. The parent, if given, still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_staff_edit, parent, false);
    // With attachToParent true, parent must be non-null for addView. The view joins the parent
    // before the lookups, so it stays attached even when bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStaffEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the return and falls through to the throw below. Because id
    // is assigned before each lookup, it holds the id that came back null.
    missingId: {
      id = R.id.address_title_text;
      TextView addressTitleText = ViewBindings.findChildViewById(rootView, id);
      if (addressTitleText == null) {
        break missingId;
      }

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

      id = R.id.code_authority_layout;
      LinearLayout codeAuthorityLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeAuthorityLayout == null) {
        break missingId;
      }

      id = R.id.code_authority_text;
      TextView codeAuthorityText = ViewBindings.findChildViewById(rootView, id);
      if (codeAuthorityText == null) {
        break missingId;
      }

      id = R.id.credit_authority_button;
      RadioButtonView creditAuthorityButton = ViewBindings.findChildViewById(rootView, id);
      if (creditAuthorityButton == null) {
        break missingId;
      }

      id = R.id.customer_authority_layout;
      LinearLayout customerAuthorityLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerAuthorityLayout == null) {
        break missingId;
      }

      id = R.id.customer_authority_text;
      TextView customerAuthorityText = ViewBindings.findChildViewById(rootView, id);
      if (customerAuthorityText == null) {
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

      id = R.id.order_authority_layout;
      LinearLayout orderAuthorityLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderAuthorityLayout == null) {
        break missingId;
      }

      id = R.id.order_authority_text;
      TextView orderAuthorityText = ViewBindings.findChildViewById(rootView, id);
      if (orderAuthorityText == null) {
        break missingId;
      }

      id = R.id.payment_authority_button;
      RadioButtonView paymentAuthorityButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentAuthorityButton == null) {
        break missingId;
      }

      id = R.id.position_text;
      EditText positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      id = R.id.programme_authority_layout;
      LinearLayout programmeAuthorityLayout = ViewBindings.findChildViewById(rootView, id);
      if (programmeAuthorityLayout == null) {
        break missingId;
      }

      id = R.id.programme_authority_text;
      TextView programmeAuthorityText = ViewBindings.findChildViewById(rootView, id);
      if (programmeAuthorityText == null) {
        break missingId;
      }

      id = R.id.remark_text;
      EditText remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.right_image;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.staff_manage_button;
      RadioButtonView staffManageButton = ViewBindings.findChildViewById(rootView, id);
      if (staffManageButton == null) {
        break missingId;
      }

      // The three sub_agent ids and submit_button follow one another because underscore sorts
      // before the letter m. The lookup order, and so which missing id is reported first, keeps to
      // that sorting.
      id = R.id.sub_agent_authority_button;
      RadioButtonView subAgentAuthorityButton = ViewBindings.findChildViewById(rootView, id);
      if (subAgentAuthorityButton == null) {
        break missingId;
      }

      id = R.id.sub_agent_authority_layout;
      FrameLayout subAgentAuthorityLayout = ViewBindings.findChildViewById(rootView, id);
      if (subAgentAuthorityLayout == null) {
        break missingId;
      }

      id = R.id.sub_agent_authority_remind_layout;
      FrameLayout subAgentAuthorityRemindLayout = ViewBindings.findChildViewById(rootView, id);
      if (subAgentAuthorityRemindLayout == null) {
        break missingId;
      }

      id = R.id.submit_button;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.submit_order_authority_button;
      RadioButtonView submitOrderAuthorityButton = ViewBindings.findChildViewById(rootView, id);
      if (submitOrderAuthorityButton == null) {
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

      // Last of the thirty lookups; reaching the return below means every required id was found
      // under rootView.
      id = R.id.view_price_authority_button;
      RadioButtonView viewPriceAuthorityButton = ViewBindings.findChildViewById(rootView, id);
      if (viewPriceAuthorityButton == null) {
        break missingId;
      }

      // The cast to LinearLayout is unchecked, so a layout whose top element is another type fails
      // with ClassCastException after all lookups have succeeded.
      return new ActivityStaffEditBinding((LinearLayout) rootView, addressTitleText, avatarImage,
          avatarLayout, back, buttonLayout, codeAuthorityLayout, codeAuthorityText,
          creditAuthorityButton, customerAuthorityLayout, customerAuthorityText, imageLayout,
          mobileText, nameText, orderAuthorityLayout, orderAuthorityText, paymentAuthorityButton,
          positionText, programmeAuthorityLayout, programmeAuthorityText, remarkText, rightImage,
          staffManageButton, subAgentAuthorityButton, subAgentAuthorityLayout,
          subAgentAuthorityRemindLayout, submitButton, submitOrderAuthorityButton, titleBarLayout,
          titleText, viewPriceAuthorityButton);
    }
    // For example, if a layout lacked remark_text but had every earlier id, the lookups would
    // succeed through programme_authority_text. The break would then leave id as R.id.remark_text,
    // and the message would end with that resource's package:id/remark_text name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
