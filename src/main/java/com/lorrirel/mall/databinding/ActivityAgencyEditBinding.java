/*
 * Holds typed, final references to the views of the activity_agency_edit layout, whose root must
 * be a LinearLayout. The two inflate methods build the view tree from that layout and pass its
 * root to bind, which looks up each required view by id in a fixed sequence. bind either returns
 * an instance with every field filled or throws on the first id it cannot find, so no instance
 * ever holds a null view. Field values are set once by the private constructor and never change
 * afterwards.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * Each one is tied to a single view tree, and its views are not looked up again after creation.
 */
public final class ActivityAgencyEditBinding implements ViewBinding {
  /**
   * The top view of the layout, kept private and reached through getRoot. It is the same object
   * handed to bind, cast to LinearLayout.
   */
  private final LinearLayout rootView;

  /**
   * Like every public view field below, this is non-null once an instance exists, since bind
   * refuses to construct one while any lookup returned null.
   */
  public final LinearLayout adminLayout;

  public final EditText adminMobileText;

  public final EditText adminNameText;

  public final EditText adminPositionText;

  public final TextView agencyAutoGrantText;

  public final LinearLayout agencyMainLayout;

  public final LinearLayout agencyPricingEditLayout;

  public final LinearLayout agencyPricingLayout;

  public final EditText areaEdit;

  public final TextView areaText;

  public final ImageView avatarAddImage;

  public final ImageView avatarImage;

  /**
   * Typed as CardView, so the view with id avatar_layout must be a CardView or subclass. Any other
   * class makes bind throw ClassCastException rather than report a missing id, and the same holds
   * for the other three CardView fields.
   */
  public final CardView avatarLayout;

  public final FrameLayout avatarRemoveButton;

  public final TextView avatarTitleText;

  /**
   * back is held as a FrameLayout, so anything set on it, such as a click listener, targets that
   * container view.
   */
  public final FrameLayout back;

  public final ImageView businessLicenseAddImage;

  public final ImageView businessLicenseImage;

  public final CardView businessLicenseLayout;

  public final FrameLayout businessLicenseRemoveButton;

  public final TextView businessLicenseTitleText;

  public final FrameLayout buttonLayout;

  /**
   * cancelButton, editButton, saveButton and submitButton are all typed as TextView, not Button,
   * so only TextView methods are available on them without a cast.
   */
  public final TextView cancelButton;

  public final TextView editButton;

  public final FrameLayout grantCodeDescLayout;

  public final RadioGroup grantRadioGroup;

  public final ImageView idCardDownAddImage;

  public final ImageView idCardDownImage;

  public final CardView idCardDownLayout;

  public final FrameLayout idCardDownRemoveButton;

  public final TextView idCardText;

  public final ImageView idCardUpAddImage;

  public final ImageView idCardUpImage;

  public final CardView idCardUpLayout;

  public final FrameLayout idCardUpRemoveButton;

  /**
   * lineView is the only field typed as plain View, so whatever view class the layout uses for
   * line_view is accepted.
   */
  public final View lineView;

  public final EditText nameEdit;

  public final LinearLayout nameLayout;

  public final TextView nameText;

  public final TextView nameTitleText;

  /**
   * noRadio and yesRadio are looked up by their own ids rather than taken from grantRadioGroup, so
   * each is found wherever it sits below the root.
   */
  public final RadioButton noRadio;

  public final TextView priceDescText;

  public final EditText pricingRateEdit;

  public final TextView pricingText;

  public final EditText remarkEdit;

  public final TextView remarkText;

  public final TextView remarkTitleText;

  public final TextView saveButton;

  public final FrameLayout saveButtonLayout;

  /**
   * stepLayout and titleBarLayout require the androidx ConstraintLayout class; a view of another
   * class under those ids fails the typed assignment in bind.
   */
  public final ConstraintLayout stepLayout;

  public final TextView stepText1;

  public final TextView stepText2;

  public final TextView submitButton;

  public final EditText taxCodeEdit;

  public final TextView taxCodeText;

  public final ConstraintLayout titleBarLayout;

  public final TextView titleText;

  public final RadioButton yesRadio;

  /**
   * Arguments are positional and many share a type, so the order here must match the call at the
   * end of bind exactly. Swapping two TextView arguments would still compile, but each field would
   * then point at the wrong view.
   */
  private ActivityAgencyEditBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adminLayout, @NonNull EditText adminMobileText,
      @NonNull EditText adminNameText, @NonNull EditText adminPositionText,
      @NonNull TextView agencyAutoGrantText, @NonNull LinearLayout agencyMainLayout,
      @NonNull LinearLayout agencyPricingEditLayout, @NonNull LinearLayout agencyPricingLayout,
      @NonNull EditText areaEdit, @NonNull TextView areaText, @NonNull ImageView avatarAddImage,
      @NonNull ImageView avatarImage, @NonNull CardView avatarLayout,
      @NonNull FrameLayout avatarRemoveButton, @NonNull TextView avatarTitleText,
      @NonNull FrameLayout back, @NonNull ImageView businessLicenseAddImage,
      @NonNull ImageView businessLicenseImage, @NonNull CardView businessLicenseLayout,
      @NonNull FrameLayout businessLicenseRemoveButton, @NonNull TextView businessLicenseTitleText,
      @NonNull FrameLayout buttonLayout, @NonNull TextView cancelButton,
      @NonNull TextView editButton, @NonNull FrameLayout grantCodeDescLayout,
      @NonNull RadioGroup grantRadioGroup, @NonNull ImageView idCardDownAddImage,
      @NonNull ImageView idCardDownImage, @NonNull CardView idCardDownLayout,
      @NonNull FrameLayout idCardDownRemoveButton, @NonNull TextView idCardText,
      @NonNull ImageView idCardUpAddImage, @NonNull ImageView idCardUpImage,
      @NonNull CardView idCardUpLayout, @NonNull FrameLayout idCardUpRemoveButton,
      @NonNull View lineView, @NonNull EditText nameEdit, @NonNull LinearLayout nameLayout,
      @NonNull TextView nameText, @NonNull TextView nameTitleText, @NonNull RadioButton noRadio,
      @NonNull TextView priceDescText, @NonNull EditText pricingRateEdit,
      @NonNull TextView pricingText, @NonNull EditText remarkEdit, @NonNull TextView remarkText,
      @NonNull TextView remarkTitleText, @NonNull TextView saveButton,
      @NonNull FrameLayout saveButtonLayout, @NonNull ConstraintLayout stepLayout,
      @NonNull TextView stepText1, @NonNull TextView stepText2, @NonNull TextView submitButton,
      @NonNull EditText taxCodeEdit, @NonNull TextView taxCodeText,
      @NonNull ConstraintLayout titleBarLayout, @NonNull TextView titleText,
      @NonNull RadioButton yesRadio) {
    // Plain assignments only, with no null checks, because bind has already rejected any null
    // lookup before calling this.
    this.rootView = rootView;
    this.adminLayout = adminLayout;
    this.adminMobileText = adminMobileText;
    this.adminNameText = adminNameText;
    this.adminPositionText = adminPositionText;
    this.agencyAutoGrantText = agencyAutoGrantText;
    this.agencyMainLayout = agencyMainLayout;
    this.agencyPricingEditLayout = agencyPricingEditLayout;
    this.agencyPricingLayout = agencyPricingLayout;
    this.areaEdit = areaEdit;
    this.areaText = areaText;
    this.avatarAddImage = avatarAddImage;
    this.avatarImage = avatarImage;
    this.avatarLayout = avatarLayout;
    this.avatarRemoveButton = avatarRemoveButton;
    this.avatarTitleText = avatarTitleText;
    this.back = back;
    this.businessLicenseAddImage = businessLicenseAddImage;
    this.businessLicenseImage = businessLicenseImage;
    this.businessLicenseLayout = businessLicenseLayout;
    this.businessLicenseRemoveButton = businessLicenseRemoveButton;
    this.businessLicenseTitleText = businessLicenseTitleText;
    this.buttonLayout = buttonLayout;
    this.cancelButton = cancelButton;
    this.editButton = editButton;
    this.grantCodeDescLayout = grantCodeDescLayout;
    this.grantRadioGroup = grantRadioGroup;
    this.idCardDownAddImage = idCardDownAddImage;
    this.idCardDownImage = idCardDownImage;
    this.idCardDownLayout = idCardDownLayout;
    this.idCardDownRemoveButton = idCardDownRemoveButton;
    this.idCardText = idCardText;
    this.idCardUpAddImage = idCardUpAddImage;
    this.idCardUpImage = idCardUpImage;
    this.idCardUpLayout = idCardUpLayout;
    this.idCardUpRemoveButton = idCardUpRemoveButton;
    this.lineView = lineView;
    this.nameEdit = nameEdit;
    this.nameLayout = nameLayout;
    this.nameText = nameText;
    this.nameTitleText = nameTitleText;
    this.noRadio = noRadio;
    this.priceDescText = priceDescText;
    this.pricingRateEdit = pricingRateEdit;
    this.pricingText = pricingText;
    this.remarkEdit = remarkEdit;
    this.remarkText = remarkText;
    this.remarkTitleText = remarkTitleText;
    this.saveButton = saveButton;
    this.saveButtonLayout = saveButtonLayout;
    this.stepLayout = stepLayout;
    this.stepText1 = stepText1;
    this.stepText2 = stepText2;
    this.submitButton = submitButton;
    this.taxCodeEdit = taxCodeEdit;
    this.taxCodeText = taxCodeText;
    this.titleBarLayout = titleBarLayout;
    this.titleText = titleText;
    this.yesRadio = yesRadio;
  }

  /**
   * Returns the same LinearLayout that bind received, the outermost view of activity_agency_edit,
   * so it is the view to place in a window or parent to show the whole layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false). With no parent, the layout_ attributes on the
   * layout's root element have nothing to resolve against, and the returned root is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityAgencyEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it supplies the layout params for the root even if attachToParent is
   * false. If attachToParent is true, parent must be non-null; otherwise parent.addView throws
   * NullPointerException after inflation has already happened.
   */
  @NonNull
  public static ActivityAgencyEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here because LayoutInflater.inflate returns the parent, not the
    // inflated root, when asked to attach, and bind needs the root. Attaching is then done by hand
    // just below.
    View root = inflater.inflate(R.layout.activity_agency_edit, parent, false);
    if (attachToParent) {
      // addView with no index appends the root as the parent's last child, keeping the layout
      // params that inflation built from the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all the required ids, not only one produced by inflate here.
   * rootView must still be a LinearLayout, because the final constructor call casts it.
   */
  @NonNull
  public static ActivityAgencyEditBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names exactly the view
    // that was not found.
    int id;
    // Labeled block: each break jumps straight past the return to the error path below. Lookups
    // therefore stop at the first missing id, and later ones are never tried.
    missingId:
    {
      // Lookups run in alphabetical order of field name, so when several ids are absent the error
      // reports the earliest one. For example, with both area_edit and yes_radio missing,
      // area_edit is reported.
      id = R.id.admin_layout;
      // findChildViewById is generic, so this assignment carries a hidden cast. A view with id
      // admin_layout that is not a LinearLayout throws ClassCastException here instead of reaching
      // the missing-id path; every typed lookup below behaves the same way.
      LinearLayout adminLayout = ViewBindings.findChildViewById(rootView, id);
      if (adminLayout == null) {
        break missingId;
      }

      id = R.id.admin_mobile_text;
      EditText adminMobileText = ViewBindings.findChildViewById(rootView, id);
      if (adminMobileText == null) {
        break missingId;
      }

      id = R.id.admin_name_text;
      EditText adminNameText = ViewBindings.findChildViewById(rootView, id);
      if (adminNameText == null) {
        break missingId;
      }

      id = R.id.admin_position_text;
      EditText adminPositionText = ViewBindings.findChildViewById(rootView, id);
      if (adminPositionText == null) {
        break missingId;
      }

      id = R.id.agency_auto_grant_text;
      TextView agencyAutoGrantText = ViewBindings.findChildViewById(rootView, id);
      if (agencyAutoGrantText == null) {
        break missingId;
      }

      id = R.id.agency_main_layout;
      LinearLayout agencyMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (agencyMainLayout == null) {
        break missingId;
      }

      id = R.id.agency_pricing_edit_layout;
      LinearLayout agencyPricingEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (agencyPricingEditLayout == null) {
        break missingId;
      }

      id = R.id.agency_pricing_layout;
      LinearLayout agencyPricingLayout = ViewBindings.findChildViewById(rootView, id);
      if (agencyPricingLayout == null) {
        break missingId;
      }

      id = R.id.area_edit;
      EditText areaEdit = ViewBindings.findChildViewById(rootView, id);
      if (areaEdit == null) {
        break missingId;
      }

      id = R.id.area_text;
      TextView areaText = ViewBindings.findChildViewById(rootView, id);
      if (areaText == null) {
        break missingId;
      }

      id = R.id.avatar_add_image;
      ImageView avatarAddImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarAddImage == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.avatar_layout;
      CardView avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.avatar_remove_button;
      FrameLayout avatarRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (avatarRemoveButton == null) {
        break missingId;
      }

      id = R.id.avatar_title_text;
      TextView avatarTitleText = ViewBindings.findChildViewById(rootView, id);
      if (avatarTitleText == null) {
        break missingId;
      }

      id = R.id.back;
      FrameLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.business_license_add_image;
      ImageView businessLicenseAddImage = ViewBindings.findChildViewById(rootView, id);
      if (businessLicenseAddImage == null) {
        break missingId;
      }

      id = R.id.business_license_image;
      ImageView businessLicenseImage = ViewBindings.findChildViewById(rootView, id);
      if (businessLicenseImage == null) {
        break missingId;
      }

      id = R.id.business_license_layout;
      CardView businessLicenseLayout = ViewBindings.findChildViewById(rootView, id);
      if (businessLicenseLayout == null) {
        break missingId;
      }

      id = R.id.business_license_remove_button;
      FrameLayout businessLicenseRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (businessLicenseRemoveButton == null) {
        break missingId;
      }

      id = R.id.business_license_title_text;
      TextView businessLicenseTitleText = ViewBindings.findChildViewById(rootView, id);
      if (businessLicenseTitleText == null) {
        break missingId;
      }

      id = R.id.button_layout;
      FrameLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.edit_button;
      TextView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.grant_code_desc_layout;
      FrameLayout grantCodeDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (grantCodeDescLayout == null) {
        break missingId;
      }

      id = R.id.grant_radio_group;
      RadioGroup grantRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (grantRadioGroup == null) {
        break missingId;
      }

      id = R.id.id_card_down_add_image;
      ImageView idCardDownAddImage = ViewBindings.findChildViewById(rootView, id);
      if (idCardDownAddImage == null) {
        break missingId;
      }

      id = R.id.id_card_down_image;
      ImageView idCardDownImage = ViewBindings.findChildViewById(rootView, id);
      if (idCardDownImage == null) {
        break missingId;
      }

      id = R.id.id_card_down_layout;
      CardView idCardDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (idCardDownLayout == null) {
        break missingId;
      }

      id = R.id.id_card_down_remove_button;
      FrameLayout idCardDownRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (idCardDownRemoveButton == null) {
        break missingId;
      }

      id = R.id.id_card_text;
      TextView idCardText = ViewBindings.findChildViewById(rootView, id);
      if (idCardText == null) {
        break missingId;
      }

      id = R.id.id_card_up_add_image;
      ImageView idCardUpAddImage = ViewBindings.findChildViewById(rootView, id);
      if (idCardUpAddImage == null) {
        break missingId;
      }

      id = R.id.id_card_up_image;
      ImageView idCardUpImage = ViewBindings.findChildViewById(rootView, id);
      if (idCardUpImage == null) {
        break missingId;
      }

      id = R.id.id_card_up_layout;
      CardView idCardUpLayout = ViewBindings.findChildViewById(rootView, id);
      if (idCardUpLayout == null) {
        break missingId;
      }

      id = R.id.id_card_up_remove_button;
      FrameLayout idCardUpRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (idCardUpRemoveButton == null) {
        break missingId;
      }

      id = R.id.line_view;
      // Requested as View, so this check can fail only when line_view is absent, never because of
      // the view's class.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.name_edit;
      EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.name_layout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.name_title_text;
      TextView nameTitleText = ViewBindings.findChildViewById(rootView, id);
      if (nameTitleText == null) {
        break missingId;
      }

      id = R.id.no_radio;
      RadioButton noRadio = ViewBindings.findChildViewById(rootView, id);
      if (noRadio == null) {
        break missingId;
      }

      id = R.id.price_desc_text;
      TextView priceDescText = ViewBindings.findChildViewById(rootView, id);
      if (priceDescText == null) {
        break missingId;
      }

      id = R.id.pricing_rate_edit;
      EditText pricingRateEdit = ViewBindings.findChildViewById(rootView, id);
      if (pricingRateEdit == null) {
        break missingId;
      }

      id = R.id.pricing_text;
      TextView pricingText = ViewBindings.findChildViewById(rootView, id);
      if (pricingText == null) {
        break missingId;
      }

      id = R.id.remark_edit;
      EditText remarkEdit = ViewBindings.findChildViewById(rootView, id);
      if (remarkEdit == null) {
        break missingId;
      }

      id = R.id.remark_text;
      TextView remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.remark_title_text;
      TextView remarkTitleText = ViewBindings.findChildViewById(rootView, id);
      if (remarkTitleText == null) {
        break missingId;
      }

      id = R.id.save_button;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.save_button_layout;
      FrameLayout saveButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveButtonLayout == null) {
        break missingId;
      }

      id = R.id.step_layout;
      ConstraintLayout stepLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepLayout == null) {
        break missingId;
      }

      id = R.id.step_text1;
      TextView stepText1 = ViewBindings.findChildViewById(rootView, id);
      if (stepText1 == null) {
        break missingId;
      }

      id = R.id.step_text2;
      TextView stepText2 = ViewBindings.findChildViewById(rootView, id);
      if (stepText2 == null) {
        break missingId;
      }

      id = R.id.submit_button;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.tax_code_edit;
      EditText taxCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (taxCodeEdit == null) {
        break missingId;
      }

      id = R.id.tax_code_text;
      TextView taxCodeText = ViewBindings.findChildViewById(rootView, id);
      if (taxCodeText == null) {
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

      id = R.id.yes_radio;
      RadioButton yesRadio = ViewBindings.findChildViewById(rootView, id);
      if (yesRadio == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast of rootView is checked only at runtime,
      // so a root of another class throws ClassCastException here even though every child lookup
      // has passed.
      return new ActivityAgencyEditBinding((LinearLayout) rootView, adminLayout, adminMobileText,
          adminNameText, adminPositionText, agencyAutoGrantText, agencyMainLayout,
          agencyPricingEditLayout, agencyPricingLayout, areaEdit, areaText, avatarAddImage,
          avatarImage, avatarLayout, avatarRemoveButton, avatarTitleText, back,
          businessLicenseAddImage, businessLicenseImage, businessLicenseLayout,
          businessLicenseRemoveButton, businessLicenseTitleText, buttonLayout, cancelButton,
          editButton, grantCodeDescLayout, grantRadioGroup, idCardDownAddImage, idCardDownImage,
          idCardDownLayout, idCardDownRemoveButton, idCardText, idCardUpAddImage, idCardUpImage,
          idCardUpLayout, idCardUpRemoveButton, lineView, nameEdit, nameLayout, nameText,
          nameTitleText, noRadio, priceDescText, pricingRateEdit, pricingText, remarkEdit,
          remarkText, remarkTitleText, saveButton, saveButtonLayout, stepLayout, stepText1,
          stepText2, submitButton, taxCodeEdit, taxCodeText, titleBarLayout, titleText, yesRadio);
    }
    // getResourceName gives the full "package:type/entry" form. For example, a missing
    // admin_layout reports "com.lorrirel.mall:id/admin_layout". It throws
    // Resources.NotFoundException if the id is not in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException with the resolved resource name
    // appended to the fixed prefix. The exception reaches the caller of bind or inflate, and no
    // partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
