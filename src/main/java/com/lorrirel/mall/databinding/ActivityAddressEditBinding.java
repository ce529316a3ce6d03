/*
 * Holds typed references to the views of the address edit screen so callers read fields instead of
 * looking views up by id. An instance comes from inflate, which inflates
 * R.layout.activity_address_edit and passes the root to bind, or from bind on a view that is
 * already inflated. bind resolves all fifteen child views and throws a NullPointerException naming
 * the first id it cannot find. The layout's root has to be a LinearLayout.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;
import com.lorrirel.mall.view.TitleBarView;

public final class ActivityAddressEditBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText addressText;

  @NonNull
  public final TextView addressTitleText;

  @NonNull
  public final LinearLayout areaLayout;

  @NonNull
  public final TextView areaText;

  @NonNull
  public final ImageView defaultImage;

  @NonNull
  public final LinearLayout defaultLayout;

  @NonNull
  public final RelativeLayout labelLayout;

  @NonNull
  public final ImageView labelRightImage;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView labelTitleText;

  @NonNull
  public final EditText mobileText;

  @NonNull
  public final EditText nameText;

  @NonNull
  public final TextView reasonSelectText;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ActivityAddressEditBinding(@NonNull LinearLayout rootView, @NonNull EditText addressText,
      @NonNull TextView addressTitleText, @NonNull LinearLayout areaLayout,
      @NonNull TextView areaText, @NonNull ImageView defaultImage,
      @NonNull LinearLayout defaultLayout, @NonNull RelativeLayout labelLayout,
      @NonNull ImageView labelRightImage, @NonNull TextView labelText,
      @NonNull TextView labelTitleText, @NonNull EditText mobileText, @NonNull EditText nameText,
      @NonNull TextView reasonSelectText, @NonNull TextView submitButton,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.addressTitleText = addressTitleText;
    this.areaLayout = areaLayout;
    this.areaText = areaText;
    this.defaultImage = defaultImage;
    this.defaultLayout = defaultLayout;
    this.labelLayout = labelLayout;
    this.labelRightImage = labelRightImage;
    this.labelText = labelText;
    this.labelTitleText = labelTitleText;
    this.mobileText = mobileText;
    this.nameText = nameText;
    this.reasonSelectText = reasonSelectText;
    this.submitButton = submitButton;
    this.titleBar = titleBar;
  }

  /**
   * Satisfies ViewBinding and narrows the return type to LinearLayout, the type of the layout
   * root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityAddressEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent
    // without adding the view to it. The inflater then returns the layout root itself rather than
    // the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_address_edit, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup first stores its id in id. A break out of this labelled block therefore leaves
    // id holding the view that was missing. Reaching the return below means all fifteen were
    // found.
    missingId: {
      id = R.id.address_text;
      // Lookups run in this fixed order, so when several views are absent the error names the
      // earliest one in the sequence.
      EditText addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.address_title_text;
      TextView addressTitleText = ViewBindings.findChildViewById(rootView, id);
      if (addressTitleText == null) {
        break missingId;
      }

      id = R.id.area_layout;
      LinearLayout areaLayout = ViewBindings.findChildViewById(rootView, id);
      if (areaLayout == null) {
        break missingId;
      }

      id = R.id.area_text;
      TextView areaText = ViewBindings.findChildViewById(rootView, id);
      if (areaText == null) {
        break missingId;
      }

      id = R.id.default_image;
      ImageView defaultImage = ViewBindings.findChildViewById(rootView, id);
      if (defaultImage == null) {
        break missingId;
      }

      id = R.id.default_layout;
      LinearLayout defaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultLayout == null) {
        break missingId;
      }

      id = R.id.label_layout;
      RelativeLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.label_right_image;
      ImageView labelRightImage = ViewBindings.findChildViewById(rootView, id);
      if (labelRightImage == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.label_title_text;
      TextView labelTitleText = ViewBindings.findChildViewById(rootView, id);
      if (labelTitleText == null) {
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

      id = R.id.reason_select_text;
      TextView reasonSelectText = ViewBindings.findChildViewById(rootView, id);
      if (reasonSelectText == null) {
        break missingId;
      }

      id = R.id.submit_button;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast assumes the root element of the layout is a LinearLayout. Any other root type
      // throws ClassCastException here.
      return new ActivityAddressEditBinding((LinearLayout) rootView, addressText, addressTitleText,
          areaLayout, areaText, defaultImage, defaultLayout, labelLayout, labelRightImage,
          labelText, labelTitleText, mobileText, nameText, reasonSelectText, submitButton, titleBar);
    }
    // getResourceName turns the numeric id into its full name in the form package:type/entry. For
    // example, if address_text were absent the message would end in package:id/address_text, which
    // tells a maintainer which view to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
