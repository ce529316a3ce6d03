/*
 * Fills the item_commission views from a BrokerageBean. mapBindings sorts the layout's views into
 * a seven-slot array: slots 4 to 6 come from the id table in the static block, and slots 0 to 3
 * hold the root and the three TextViews that receive bean values. Setting the bean or calling
 * invalidateAll raises a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the lock, reads amount, calculateTime and companyName from the bean, and
 * writes them to mboundView1 to mboundView3, first formatting the amount with
 * DecimalUtils.getDecimalDollarText.
 */
package com.lorrirel.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrirel.mall.R;

public class ItemCommissionBindingImpl extends ItemCommissionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id to its slot in the bindings array; the constructor reads those same slots,
        // 4, 6 and 5, for itemLayout, lineView and viewButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_layout, 4);
        sViewsWithIds.put(R.id.view_button, 5);
        sViewsWithIds.put(R.id.line_view, 6);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemCommissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemCommissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, leaving the tag free once the
        // reference is stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit so the first pass writes every text even if no bean is ever
        // set, in which case they receive the null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the initial all-ones value and any pending
                // 0x1 bit with 0x2; the 0x3 checks in executeBindings treat both bits alike.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 1: brokerage
        if (1 == variableId) {
            // The cast throws ClassCastException if id 1 arrives with an object that is not a
            // BrokerageBean.
            setBrokerage((com.lorrirel.mall.bean.BrokerageBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBrokerage(@Nullable com.lorrirel.mall.bean.BrokerageBean Brokerage) {
        this.mBrokerage = Brokerage;
        synchronized(this) {
            // Marks the bean as changed under the same lock executeBindings uses to take and reset
            // the flags, so a change made between the two is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so there is
        // nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter running during this pass sets a
            // fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String brokerageTs = null;
        java.math.BigDecimal brokerageAmount = null;
        java.lang.String brokerageCalculateTime = null;
        com.lorrirel.mall.bean.BrokerageBean brokerage = mBrokerage;
        java.lang.String brokerageCompanyName = null;

        // Example: after only setBrokerage, dirtyFlags is 0x1 and 0x1 & 0x3 is nonzero, so values
        // are read; with a null bean all three stay null and the formatter receives null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (brokerage != null) {
                    // read brokerage.amount
                    brokerageAmount = brokerage.getAmount();
                    // read brokerage.calculateTime
                    brokerageCalculateTime = brokerage.getCalculateTime();
                    // read brokerage.companyName
                    brokerageCompanyName = brokerage.getCompanyName();
                }


                // read DecimalUtils.getDecimalDollarText(brokerage.amount)
                brokerageTs = com.lorrirel.mall.util.DecimalUtils.getDecimalDollarText(brokerageAmount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, brokerageTs);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, brokerageCalculateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, brokerageCompanyName);
        }
    }
    /**
     * Starts with every bit set, but invalidateAll in the constructor replaces that with 0x2
     * before any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): brokerage
        flag 1 (0x2L): null
    flag mapping end*/
}
