/*
 * Wraps the dialog_commission layout for the androidx data binding library. Every static inflate
 * and bind overload passes the work to ViewDataBinding, using the default binding component unless
 * one is given. The object returned is the concrete subclass, which fills the dialog's text from a
 * BrokerageBean. Callers reach only the close and title views directly. The bean is set through
 * setBrokerage and read back with getBrokerage, so the layout's text follows the bean that was set
 * last.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrirel.mall.R;
import com.lorrirel.mall.bean.BrokerageBean;

public abstract class DialogCommissionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout closeLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Holds the last bean passed to setBrokerage. It is null until one is set, and null is also an
   * accepted value.
   */
  @Bindable
  protected BrokerageBean mBrokerage;

  protected DialogCommissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout closeLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeLayout = closeLayout;
    this.titleText = titleText;
  }

  /**
   * The concrete binding implements this; it stores the bean, marks the binding dirty and
   * schedules a rebind.
   */
  public abstract void setBrokerage(@Nullable BrokerageBean brokerage);

  @Nullable
  public BrokerageBean getBrokerage() {
    // Returns the stored field as it is, so it stays null before the first setBrokerage call.
    return mBrokerage;
  }

  @NonNull
  public static DialogCommissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCommissionBinding>inflateInternal(inflater, R.layout.dialog_commission, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root gets no layout params from a parent and is returned
    // unattached.
    return ViewDataBinding.<DialogCommissionBinding>inflateInternal(inflater, R.layout.dialog_commission, null, false, component);
  }

  public static DialogCommissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommissionBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCommissionBinding)bind(component, view, R.layout.dialog_commission);
  }
}
