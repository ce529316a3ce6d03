/*
 * Declares the data-binding class for the item_commission layout: three views with ids as final
 * fields, plus a bindable BrokerageBean whose setter a subclass supplies. The inflate overloads
 * all end in ViewDataBinding.inflateInternal for that layout, and the bind overloads resolve an
 * existing view tree through the data binding mapper. The short forms pass
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrirel.mall.R;
import com.lorrirel.mall.bean.BrokerageBean;

public abstract class ItemCommissionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat itemLayout;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView viewButton;

  /**
   * Written only by the subclass's setBrokerage; getBrokerage returns it and the subclass's
   * executeBindings reads it when refreshing the texts.
   */
  @Bindable
  protected BrokerageBean mBrokerage;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the subclass passes 0.
   */
  protected ItemCommissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat itemLayout, View lineView, TextView viewButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.lineView = lineView;
    this.viewButton = viewButton;
  }

  /**
   * Implementations store the bean and request a rebind, so the views change in a later binding
   * pass, not during this call.
   */
  public abstract void setBrokerage(@Nullable BrokerageBean brokerage);

  @Nullable
  public BrokerageBean getBrokerage() {
    return mBrokerage;
  }

  @NonNull
  public static ItemCommissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ItemCommissionBinding>inflateInternal(inflater, R.layout.item_commission, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCommissionBinding>inflateInternal(inflater, R.layout.item_commission, null, false, component);
  }

  public static ItemCommissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommissionBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the mapper returns for the item_commission layout id, so the view
    // must be the root of that layout.
    return (ItemCommissionBinding)bind(component, view, R.layout.item_commission);
  }
}
