/*
 * Shows bill change records in a RecyclerView, one row per BillChangeRecordBean from the list
 * given at construction. The init block hands that list to the base class's beanList, which
 * onBindViewHolder then reads by position. Each row takes its title from createType and its price
 * colour from the sign of changeAmount. A createType above 1 switches the order-code, time and
 * after-sale lines from order-payment wording to after-sale wording.
 */
package com.lorrirel.mall.ui.bill.adapter

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.BillChangeRecordBean
import com.lorrirel.mall.databinding.ItemBillChangeBinding
import com.lorrirel.mall.ui.base.BeanListAdapterBase
import com.lorrirel.mall.util.DecimalUtils
import java.math.BigDecimal

class BillChangeRecordListAdapter(
    private val activity: Activity,
    private val recordList: List<BillChangeRecordBean>?
) : BeanListAdapterBase<BillChangeRecordBean>(activity) {

    /**
     * Runs once at construction, so the rows show recordList until beanList is reassigned.
     */
    init {
        beanList = recordList
    }

    /**
     * Ignores viewType, so every row uses the ItemBillChangeBinding layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemBillChangeBinding.inflate(activity.layoutInflater, parent, false)
        return BillDetailItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BillDetailItemViewHolder) {
            // Both beanList and the entry at position must be non-null, or the !! throws.
            val bean = beanList!![position]!!
            // Types 1 to 4 each have a title string, and any other value clears the title so a
            // recycled row does not keep an old one.
            when (bean.createType) {
                1 -> {
                    holder.binding.titleText.setText(R.string.bill_record_type_create_bill)
                }
                2 -> {
                    holder.binding.titleText.setText(R.string.bill_record_type_cancel_order)
                }
                3 -> {
                    holder.binding.titleText.setText(R.string.bill_record_type_return_order)
                }
                4 -> {
                    holder.binding.titleText.setText(R.string.bill_record_type_refund_order)
                }
                else -> {
                    holder.binding.titleText.setText("")
                }
            }
            holder.binding.priceText.setText(DecimalUtils.getDecimalDollarText(bean.changeAmount))
            // Zero and negative amounts use color_9c2016, while positive or null amounts use
            // black. For example, -12.50 and 0.00 are coloured and 12.50 is black.
            holder.binding.priceText.setTextColor(
                if (bean.changeAmount != null && bean.changeAmount!!.compareTo(BigDecimal.ZERO) <= 0) ContextCompat.getColor(
                    activity,
                    R.color.color_9c2016
                ) else Color.BLACK
            )
            // Any createType above 1 (2, 3, 4, or an unknown larger value) takes the after-sale
            // wording, and 1 and below take the order-payment wording.
            if (bean.createType > 1) {
                // afterNumberText is set to GONE or VISIBLE on every path, because a recycled row
                // would otherwise keep the previous row's visibility.
                if (bean.afterSaleNumber.isNullOrEmpty()) {
                    holder.binding.afterNumberText.visibility = View.GONE
                } else {
                    holder.binding.afterNumberText.visibility = View.VISIBLE
                    holder.binding.afterNumberText.setText(
                        activity.getString(
                            R.string.sale_service_code_format,
                            bean.afterSaleNumber
                        )
                    )
                }
                holder.binding.orderCodeText.setText(
                    activity.getString(
                        R.string.voucher_order_format,
                        bean.orderCode
                    )
                )
                holder.binding.timeText.setText(
                    activity.getString(
                        R.string.sale_service_order_refund_time,
                        bean.createTime
                    )
                )
            } else {
                holder.binding.afterNumberText.visibility = View.GONE
                holder.binding.orderCodeText.setText(
                    activity.getString(
                        R.string.order_code_format,
                        bean.orderCode
                    )
                )
                holder.binding.timeText.setText(
                    activity.getString(
                        R.string.order_payment_time_format,
                        bean.createTime
                    )
                )
            }
        }
    }

    private class BillDetailItemViewHolder(val binding: ItemBillChangeBinding) :
        RecyclerView.ViewHolder(binding.root)
}
