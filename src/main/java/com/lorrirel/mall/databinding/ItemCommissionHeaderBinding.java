/*
 * Declares the data-binding class for the item_commission_header layout: twelve views with ids as
 * final fields, plus two bindable beans, a BrokerageStatBean and a BrokerageListBean, whose
 * setters a subclass supplies. The inflate overloads create the tree through
 * ViewDataBinding.inflateInternal for that layout, and the bind overloads attach to an existing
 * tree through the data binding mapper. The short forms use DataBindingUtil.getDefaultComponent().
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.lorrirel.mall.R;
import com.lorrirel.mall.bean.BrokerageListBean;
import com.lorrirel.mall.bean.BrokerageStatBean;

public abstract class ItemCommissionHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout agencyLayout;

  @NonNull
  public final TextView agencyNameText;

  @NonNull
  public final TextView endDateText;

  @NonNull
  public final TextView moneyStatText;

  @NonNull
  public final TextView moneyStatTitleText;

  @NonNull
  public final TextView monthCommissionText;

  @NonNull
  public final LinearLayout recordLayout;

  @NonNull
  public final TextView resetButton;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final ShadowLayout settleLayout;

  @NonNull
  public final TextView startDateText;

  @NonNull
  public final TextView totalCommissionText;

  /**
   * Source of the month and total commission texts in the subclass's bindings; written only by
   * setBrokerageStat.
   */
  @Bindable
  protected BrokerageStatBean mBrokerageStat;

  /**
   * Source of moneyStatText's value in the subclass; kept apart from mBrokerageStat so each can be
   * set and rebound on its own.
   */
  @Bindable
  protected BrokerageListBean mBrokerageListData;

  /**
   * Parameters follow the fields' alphabetical order, not layout order; the subclass passes each
   * from its bindings-array slot.
   */
  protected ItemCommissionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout agencyLayout, TextView agencyNameText, TextView endDateText,
      TextView moneyStatText, TextView moneyStatTitleText, TextView monthCommissionText,
      LinearLayout recordLayout, TextView resetButton, TextView searchButton,
      ShadowLayout settleLayout, TextView startDateText, TextView totalCommissionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agencyLayout = agencyLayout;
    this.agencyNameText = agencyNameText;
    this.endDateText = endDateText;
    this.moneyStatText = moneyStatText;
    this.moneyStatTitleText = moneyStatTitleText;
    this.monthCommissionText = monthCommissionText;
    this.recordLayout = recordLayout;
    this.resetButton = resetButton;
    this.searchButton = searchButton;
    this.settleLayout = settleLayout;
    this.startDateText = startDateText;
    this.totalCommissionText = totalCommissionText;
  }

  /**
   * Implementations store the bean and request a rebind; the texts change in a later binding pass,
   * not during this call.
   */
  public abstract void setBrokerageStat(@Nullable BrokerageStatBean brokerageStat);

  @Nullable
  public BrokerageStatBean getBrokerageStat() {
    return mBrokerageStat;
  }

  /**
   * Same contract as setBrokerageStat, for the list bean.
   */
  public abstract void setBrokerageListData(@Nullable BrokerageListBean brokerageListData);

  @Nullable
  public BrokerageListBean getBrokerageListData() {
    return mBrokerageListData;
  }

  @NonNull
  public static ItemCommissionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommissionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_commission_header and returns its binding; with attachToRoot
    // true the tree is added to root.
    return ViewDataBinding.<ItemCommissionHeaderBinding>inflateInternal(inflater, R.layout.item_commission_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommissionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommissionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCommissionHeaderBinding>inflateInternal(inflater, R.layout.item_commission_header, null, false, component);
  }

  public static ItemCommissionHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommissionHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper resolving this layout id to an ItemCommissionHeaderBinding, so
    // the view must be the root of that layout.
    return (ItemCommissionHeaderBinding)bind(component, view, R.layout.item_commission_header);
  }
}
