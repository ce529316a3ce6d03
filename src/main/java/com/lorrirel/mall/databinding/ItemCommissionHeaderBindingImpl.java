/*
 * Fills three commission amount texts of the item_commission_header layout from two beans.
 * mapBindings gathers thirteen views: slots 4 to 12 through the id table, and slots 0 to 3 holding
 * the root plus totalCommissionText, monthCommissionText and moneyStatText, which the constructor
 * hands to the superclass along with the id views. Each setter raises its own bit in mDirtyFlags,
 * 0x1 for the stat bean and 0x2 for the list bean, while invalidateAll sets 0x4. executeBindings
 * takes and clears the bits under the lock and rewrites only the texts whose source changed,
 * formatting each BigDecimal with DecimalUtils.getDecimalDollarText.
 */
package com.lorrirel.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorrirel.mall.R;

public class ItemCommissionHeaderBindingImpl extends ItemCommissionHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 4 to 12, and the constructor's casts read those same slots, e.g.
        // settle_layout at slot 4 becomes settleLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.settle_layout, 4);
        sViewsWithIds.put(R.id.record_layout, 5);
        sViewsWithIds.put(R.id.agency_layout, 6);
        sViewsWithIds.put(R.id.agency_name_text, 7);
        sViewsWithIds.put(R.id.start_date_text, 8);
        sViewsWithIds.put(R.id.end_date_text, 9);
        sViewsWithIds.put(R.id.reset_button, 10);
        sViewsWithIds.put(R.id.search_button, 11);
        sViewsWithIds.put(R.id.money_stat_title_text, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemCommissionHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemCommissionHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, so slot numbers jump around:
        // moneyStatText is slot 3, monthCommissionText slot 2, totalCommissionText slot 1.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.lihang.ShadowLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The views in slots 1 to 3 are found by their binding tags, not through sViewsWithIds;
        // clearing the tags leaves them free once the references are stored.
        this.moneyStatText.setTag(null);
        this.monthCommissionText.setTag(null);
        this.totalCommissionText.setTag(null);
        setRootTag(root);
        // Sets the 0x4 bit so the first pass writes all three texts; with no beans set, the
        // formatter receives null amounts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // variable ids: 3 = brokerageStat, 2 = brokerageListData
        if (3 == variableId) {
            // A wrong object type for id 3 or 2 throws ClassCastException at the cast.
            setBrokerageStat((com.lorrirel.mall.bean.BrokerageStatBean) variable);
        }
        else if (2 == variableId) {
            setBrokerageListData((com.lorrirel.mall.bean.BrokerageListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBrokerageStat(@Nullable com.lorrirel.mall.bean.BrokerageStatBean BrokerageStat) {
        this.mBrokerageStat = BrokerageStat;
        synchronized(this) {
            // Only bit 0x1, so the next pass reformats the month and total texts but leaves
            // moneyStatText alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setBrokerageListData(@Nullable com.lorrirel.mall.bean.BrokerageListBean BrokerageListData) {
        this.mBrokerageListData = BrokerageListData;
        synchronized(this) {
            // Bit 0x2 affects only moneyStatText.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are registered and nothing triggers
        // a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under the lock means a setter running during this pass sets a
            // fresh bit and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.lorrirel.mall.bean.BrokerageStatBean brokerageStat = mBrokerageStat;
        com.lorrirel.mall.bean.BrokerageListBean brokerageListData = mBrokerageListData;
        java.math.BigDecimal brokerageStatMonthAmount = null;
        java.lang.String totalMoneyAmountTs = null;
        java.math.BigDecimal brokerageStatTotalAmount = null;
        java.math.BigDecimal brokerageListDataTotalAmount = null;
        java.lang.String brokerageStatMonthAmountTs = null;
        java.lang.String brokerageStatTotalAmountTs = null;

        // 0x5 is the stat bit or invalidate-all. Example: after setBrokerageListData alone,
        // dirtyFlags is 0x2; 0x2 & 0x5 is 0, so this block is skipped, while 0x2 & 0x6 is 2 and
        // the next block runs.
        if ((dirtyFlags & 0x5L) != 0) {



                if (brokerageStat != null) {
                    // read brokerageStat.monthAmount
                    brokerageStatMonthAmount = brokerageStat.getMonthAmount();
                    // read brokerageStat.totalAmount
                    brokerageStatTotalAmount = brokerageStat.getTotalAmount();
                }


                // read DecimalUtils.getDecimalDollarText(brokerageStat.monthAmount)
                brokerageStatMonthAmountTs = com.lorrirel.mall.util.DecimalUtils.getDecimalDollarText(brokerageStatMonthAmount);
                // read DecimalUtils.getDecimalDollarText(brokerageStat.totalAmount)
                brokerageStatTotalAmountTs = com.lorrirel.mall.util.DecimalUtils.getDecimalDollarText(brokerageStatTotalAmount);
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // The value comes from the list bean's totalAmount, not the stat bean's, and goes
                // to moneyStatText.
                if (brokerageListData != null) {
                    // read brokerageListData.totalAmount
                    brokerageListDataTotalAmount = brokerageListData.getTotalAmount();
                }


                // read DecimalUtils.getDecimalDollarText(brokerageListData.totalAmount)
                totalMoneyAmountTs = com.lorrirel.mall.util.DecimalUtils.getDecimalDollarText(brokerageListDataTotalAmount);
        }
        // Views are written only after all values are computed, and each text only when its own
        // mask matched, so a text whose source did not change keeps its current value.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moneyStatText, totalMoneyAmountTs);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.monthCommissionText, brokerageStatMonthAmountTs);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalCommissionText, brokerageStatTotalAmountTs);
        }
    }
    /**
     * Starts with every bit set, but invalidateAll in the constructor replaces that with 0x4
     * before any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): brokerageStat
        flag 1 (0x2L): brokerageListData
        flag 2 (0x4L): null
    flag mapping end*/
}
