/*
 * Fills the commission dialog's four text views from a BrokerageBean. Setting the bean or calling
 * invalidateAll raises a bit in mDirtyFlags under the binding's lock and then requests a rebind.
 * Later, executeBindings takes and clears those bits, reads the bean's company name, order number,
 * amount and type description, formats them through string resources and DecimalUtils, and writes
 * the results. The static table maps the title and close views to slots 5 and 6 of the bindings
 * array, which the base class exposes as fields. Slots 0 to 4 hold the root and the four bound
 * text views.
 */
package com.lorrirel.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorrirel.mall.R;
import com.lorrirel.mall.bean.BrokerageBean;
import com.lorrirel.mall.util.DecimalUtils;

import java.math.BigDecimal;

public class DialogCommissionBindingImpl extends DialogCommissionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These ids let mapBindings drop the title and close views into fixed slots 5 and 6, which
        // the private constructor then reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 5);
        sViewsWithIds.put(R.id.close_layout, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;

    public DialogCommissionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 7 slots, indices 0 through 6: the root, four bound text views and the two
        // id'd views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogCommissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[6]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each bound view's tag only serves the lookup in mapBindings, so it is cleared once the
        // view is stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to write every text view, even if no bean is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits, including the all-ones start value, with flag 1. The
                // 0x3 mask in executeBindings still accepts that flag.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from setBrokerage or from invalidateAll, counts as a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the "brokerage" variable
        if (1 == variableId) {
            setBrokerage((BrokerageBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBrokerage(@Nullable BrokerageBean Brokerage) {
        // The field is written before the dirty bit is set, so the rebind that follows reads this
        // bean.
        this.mBrokerage = Brokerage;
        synchronized(this) {
            // The OR keeps an invalidateAll bit that is already pending. For example, 0x2 becomes
            // 0x3, and either bit passes the 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes zero local fields, so no observed field exists and no field
        // change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means a concurrent setBrokerage either lands
            // before the snapshot or leaves a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BrokerageBean Brokerage = mBrokerage;
        String companyName = null;
        String orderNumber = null;
        BigDecimal amount = null;
        String brokerageTypeDesc = null;
        String amountMoneyText = null;
        String orderText = null;
        String descText = null;
        String amountText = null;
        String agencyText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the four values stay null. They are still passed to the formats
                // and to DecimalUtils, so the text views are rewritten anyway.
                if (Brokerage != null) {
                    // read brokerage.companyName
                    companyName = Brokerage.getCompanyName();
                    // read brokerage.orderNumber
                    orderNumber = Brokerage.getOrderNumber();
                    // read brokerage.amount
                    amount = Brokerage.getAmount();
                    // read brokerage.brokerageTypeDesc
                    brokerageTypeDesc = Brokerage.getBrokerageTypeDesc();
                }


                // read @string/commission_agency_format
                agencyText = mboundView4.getResources().getString(R.string.commission_agency_format, companyName);
                // read @string/order_format
                orderText = mboundView1.getResources().getString(R.string.order_format, orderNumber);
                // read com.lorrirel.mall.util.DecimalUtils.getDecimalDollarText(brokerage.amount)
                amountMoneyText = DecimalUtils.getDecimalDollarText(amount);


                // read @string/commission_desc_format
                descText = mboundView2.getResources().getString(R.string.commission_desc_format, brokerageTypeDesc);
                // read @string/money_price_format
                amountText = mboundView3.getResources().getString(R.string.money_price_format, amountMoneyText);
        }
        // This uses the same mask as the computation above, so views are written only in passes
        // where the strings were built.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, orderText);
            TextViewBindingAdapter.setText(this.mboundView2, descText);
            TextViewBindingAdapter.setText(this.mboundView3, amountText);
            TextViewBindingAdapter.setText(this.mboundView4, agencyText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): brokerage
        flag 1 (0x2L): null
    flag mapping end*/
}
