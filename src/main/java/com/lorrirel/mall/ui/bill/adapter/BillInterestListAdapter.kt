/*
 * Shows interest entries as read-only rows built from BillInterestBean, with no click handling.
 * Rows for viewType 1 use the interest item layout, and other view types come from
 * BeanListAdapterBase. onBindViewHolder fills the interest amount, daily rate, remaining principal
 * and time from the bean at each position.
 */
package com.lorrirel.mall.ui.bill.adapter

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.BillInterestBean
import com.lorrirel.mall.databinding.ItemBillInterestBinding
import com.lorrirel.mall.ui.base.BeanListAdapterBase
import com.lorrirel.mall.util.DecimalUtils

class BillInterestListAdapter(
    private val activity: Activity
) :
    BeanListAdapterBase<BillInterestBean>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val binding =
                    ItemBillInterestBinding.inflate(activity.layoutInflater, parent, false)
                BillInterestItemViewHolder(binding)
            }
            else -> {
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BillInterestItemViewHolder) {
            // beanList and the entry at position must be non-null, or the !! throws.
            val bean = beanList!![position]!!
            // The amount is prefixed with ￥ here, while the other adapters in this package format
            // money through getDecimalDollarText.
            holder.binding.interestText.setText("￥${DecimalUtils.getText4(bean.interest)}")
            // The label string is followed by the raw dayRate and a percent sign, so a dayRate of
            // 0.05 reads as the label followed by 0.05%.
            holder.binding.dateRateText.setText(
                activity.getString(R.string.bill_interest_day_rate) +
                        "${bean.dayRate}%"
            )
            holder.binding.principalText.setText(
                activity.getString(
                    R.string.bill_interest_principal_format,
                    DecimalUtils.getText(bean.surplusAmount)
                )
            )
            holder.binding.timeText.setText(
                activity.getString(
                    R.string.bill_interest_time_format,
                    bean.createTime
                )
            )
        }
    }


    private class BillInterestItemViewHolder(val binding: ItemBillInterestBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Supplies 4 to the base class as its showNoMoreMinItemCount value.
     */
    override val showNoMoreMinItemCount: Int get() {
        return 4
    }
}
