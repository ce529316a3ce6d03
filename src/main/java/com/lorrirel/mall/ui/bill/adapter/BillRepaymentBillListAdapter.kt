/*
 * Lists BillRepaymentListBean bills from the list given at construction and reports a tapped bill
 * to an OnBillItemListener. The init block passes billList to the base class's beanList, which
 * onBindViewHolder reads by position. Each bound row stores its bean in detailLayout's tag, and
 * onClick casts that tag back for the listener.
 */
package com.lorrirel.mall.ui.bill.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.BillRepaymentListBean
import com.lorrirel.mall.databinding.ItemBillPaymentRecordBillBinding
import com.lorrirel.mall.ui.base.BeanListAdapterBase
import com.lorrirel.mall.util.DecimalUtils

class BillRepaymentBillListAdapter(private val activity: Activity, private var billList: List<BillRepaymentListBean>?, private val billItemListener: OnBillItemListener) :
    BeanListAdapterBase<BillRepaymentListBean>(activity), View.OnClickListener {

    interface OnBillItemListener {
        fun onBillItemClick(billBean: BillRepaymentListBean)
    }

    /**
     * Runs once at construction, so the rows reflect billList until beanList is reassigned.
     */
    init {
        super.beanList = billList
    }

    /**
     * Ignores viewType, so every row uses the bill layout and gets this adapter as its click
     * listener.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemBillPaymentRecordBillBinding.inflate(activity.layoutInflater, parent, false)
        binding.detailLayout.setOnClickListener(this)
        return PaymentBillItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PaymentBillItemViewHolder) {
            // beanList and the entry at position must be non-null, or the !! throws.
            val bean = beanList!![position]!!
            holder.binding.orderCodeText.setText(
                activity.getString(R.string.bill_code_format, bean.billCode)
            )
            holder.binding.priceText.setText(
                activity.getString(
                    R.string.bill_amount_due_format,
                    DecimalUtils.getDecimalDollarText(bean.getTotalFee())
                )
            )
            // The tag is set on every bind so a recycled row reports its current bill, and onClick
            // reads it back by casting.
            holder.binding.detailLayout.tag = bean
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Only detailLayout is registered as a click target, so this is the single branch that
            // fires.
            R.id.detail_layout -> {
                val bean = v.tag
                billItemListener.onBillItemClick(bean as BillRepaymentListBean)
            }
        }
    }

    private class PaymentBillItemViewHolder(val binding: ItemBillPaymentRecordBillBinding) :
        RecyclerView.ViewHolder(binding.root)

}
