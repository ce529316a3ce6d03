/*
 * Binds the login screen, which has number and code input fields, a layout for each, login
 * buttons, a select toggle, agreement and privacy texts, and version and system texts. inflate
 * builds the tree without attaching it through the inflater, adds it to a parent by hand when
 * asked, and then calls bind. bind resolves fourteen required ids in a fixed order. It builds the
 * binding only if all are present; otherwise it throws naming the first missing id. The root
 * LinearLayout stays private and is reached through getRoot.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a layout with another top element type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final TextView loginMobileButton;

  @NonNull
  public final EditText numberEdit;

  @NonNull
  public final TextView privacyPolicyText;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final LinearLayout selectLayout;

  @NonNull
  public final TextView systemText;

  @NonNull
  public final TextView userAgreementText;

  @NonNull
  public final TextView validCodeLoginText;

  @NonNull
  public final TextView verificationCodeButton;

  @NonNull
  public final TextView versionText;

  /**
   * Private, so every instance passes through bind's checks, and each field is non-null once the
   * object exists.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText codeEdit,
      @NonNull LinearLayout codeLayout, @NonNull LinearLayout inputLayout,
      @NonNull TextView loginButton, @NonNull TextView loginMobileButton,
      @NonNull EditText numberEdit, @NonNull TextView privacyPolicyText,
      @NonNull ImageView selectImage, @NonNull LinearLayout selectLayout,
      @NonNull TextView systemText, @NonNull TextView userAgreementText,
      @NonNull TextView validCodeLoginText, @NonNull TextView verificationCodeButton,
      @NonNull TextView versionText) {
    this.rootView = rootView;
    this.codeEdit = codeEdit;
    this.codeLayout = codeLayout;
    this.inputLayout = inputLayout;
    this.loginButton = loginButton;
    this.loginMobileButton = loginMobileButton;
    this.numberEdit = numberEdit;
    this.privacyPolicyText = privacyPolicyText;
    this.selectImage = selectImage;
    this.selectLayout = selectLayout;
    this.systemText = systemText;
    this.userAgreementText = userAgreementText;
    this.validCodeLoginText = validCodeLoginText;
    this.verificationCodeButton = verificationCodeButton;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent, no parent-derived layout params, and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, even when attachToParent is true. Passing parent only lets the
    // root's layout attributes become params for that parent type.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Attaching by hand means parent must be non-null whenever attachToParent is true, or addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order below sets which id is reported when several are absent. If both number_edit and
    // version_text are missing, the block stops at number_edit, so only that id appears in the
    // message.
    missingId: {
      id = R.id.code_edit;
      // findChildViewById searches below rootView, not rootView itself, and yields null for an id
      // no descendant carries.
      EditText codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.code_layout;
      LinearLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.input_layout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.login_button;
      TextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_mobile_button;
      TextView loginMobileButton = ViewBindings.findChildViewById(rootView, id);
      if (loginMobileButton == null) {
        break missingId;
      }

      id = R.id.number_edit;
      EditText numberEdit = ViewBindings.findChildViewById(rootView, id);
      if (numberEdit == null) {
        break missingId;
      }

      id = R.id.privacy_policy_text;
      TextView privacyPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyText == null) {
        break missingId;
      }

      // The lookup expects an ImageView. A view with this id but an unrelated class fails with
      // ClassCastException, not with the missing-view message.
      id = R.id.select_image;
      ImageView selectImage = ViewBindings.findChildViewById(rootView, id);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.select_layout;
      LinearLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.system_text;
      TextView systemText = ViewBindings.findChildViewById(rootView, id);
      if (systemText == null) {
        break missingId;
      }

      id = R.id.user_agreement_text;
      TextView userAgreementText = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementText == null) {
        break missingId;
      }

      id = R.id.valid_code_login_text;
      TextView validCodeLoginText = ViewBindings.findChildViewById(rootView, id);
      if (validCodeLoginText == null) {
        break missingId;
      }

      id = R.id.verification_code_button;
      TextView verificationCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeButton == null) {
        break missingId;
      }

      id = R.id.version_text;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed.
      return new ActivityLoginBinding((LinearLayout) rootView, codeEdit, codeLayout, inputLayout,
          loginButton, loginMobileButton, numberEdit, privacyPolicyText, selectImage, selectLayout,
          systemText, userAgreementText, validCodeLoginText, verificationCodeButton, versionText);
    }
    // If the id has no resource name, getResourceName throws Resources.NotFoundException before
    // the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException carrying the id's name, so a layout edit that drops or
    // renames one of these ids surfaces here at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
