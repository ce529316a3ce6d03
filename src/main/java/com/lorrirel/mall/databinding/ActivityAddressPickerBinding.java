/*
 * Binds the address picker layout to two typed fields: a plain View found under empty_view and the
 * AddressPickerView found under pickerView. Both inflate overloads end in bind, which checks both
 * ids in order and throws a NullPointerException naming the first one absent. The root is cast to
 * LinearLayout.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;
import com.lorrirel.mall.ui.manage.picker.view.AddressPickerView;

public final class ActivityAddressPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so only general View calls such as visibility or click listeners apply to
   * it.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final AddressPickerView pickerView;

  private ActivityAddressPickerBinding(@NonNull LinearLayout rootView, @NonNull View emptyView,
      @NonNull AddressPickerView pickerView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.pickerView = pickerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached by the inflater. addView below
    // attaches it only on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_address_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressPickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // This id is the camel-case pickerView, unlike the snake_case ids used in the other lookups.
      // It must match the android:id in the layout exactly.
      id = R.id.pickerView;
      AddressPickerView pickerView = ViewBindings.findChildViewById(rootView, id);
      if (pickerView == null) {
        break missingId;
      }

      return new ActivityAddressPickerBinding((LinearLayout) rootView, emptyView, pickerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
