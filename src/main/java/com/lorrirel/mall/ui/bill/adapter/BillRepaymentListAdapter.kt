/*
 * Lists repayment records with their amount, operator and status, and reports a tapped record to
 * an OnBillPaymentItemListener. Only viewType 1 gets the repayment row layout, with the adapter
 * registered as the click listener on its detailLayout, and other types come from
 * BeanListAdapterBase. onBindViewHolder fills the row and tags detailLayout with the
 * BillRepaymentBean. onClick reads that tag to find which record was tapped.
 */
package com.lorrirel.mall.ui.bill.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.BillRepaymentBean
import com.lorrirel.mall.databinding.ItemBillRepaymentBinding
import com.lorrirel.mall.ui.base.BeanListAdapterBase
import com.lorrirel.mall.util.DecimalUtils

class BillRepaymentListAdapter(
    private val activity: Activity,
    private val billPaymentItemListener: OnBillPaymentItemListener
) :
    BeanListAdapterBase<BillRepaymentBean>(activity), View.OnClickListener {

    interface OnBillPaymentItemListener {
        fun onBillPaymentItemClick(billRepayment: BillRepaymentBean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val binding =
                    ItemBillRepaymentBinding.inflate(activity.layoutInflater, parent, false)
                binding.detailLayout.setOnClickListener(this)
                BillPaymentItemViewHolder(binding)
            }
            else -> {
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BillPaymentItemViewHolder) {
            // A null beanList and a null entry both end at !! and throw, so the list must be set
            // before rows bind.
            val bean = beanList?.get(position)!!
            holder.binding.createTimeText.setText(
                activity.getString(
                    R.string.order_create_time_format,
                    bean.createTime
                )
            )
            holder.binding.priceText.setText(
                activity.getString(
                    R.string.bill_amount_due_format,
                    DecimalUtils.getDecimalDollarText(bean.totalAmount)
                )
            )
            // A null realName shows the system-admin label. Otherwise the name and userId both go
            // into one format, so a realName with userId 42 gives a single combined operator line.
            holder.binding.operatorText.setText(
                if (bean.realName == null)
                    activity.getString(R.string.bill_operator_sysadmin)
                else
                    activity.getString(
                        R.string.bill_operator_format,
                        bean.realName,
                        bean.userId
                    )
            )
            // Status 2 shows the failure badge with auditNote as the reason, and 3 shows success.
            // Every other value, unknown ones included, shows the none badge.
            when (bean.status) {
                2 -> {
                    // reasonText visibility is set in every branch, because a recycled row would
                    // otherwise keep a reason line from an earlier failed record.
                    holder.binding.reasonText.visibility = View.VISIBLE
                    holder.binding.reasonText.setText(
                        activity.getString(
                            R.string.bill_reason_format,
                            bean.auditNote
                        )
                    )
                    holder.binding.statusText.setText(R.string.bill_repayment_status_failed)
                    holder.binding.statusText.setBackgroundColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.repayment_status_failed
                        )
                    )
                }
                3 -> {
                    holder.binding.reasonText.visibility = View.GONE
                    holder.binding.statusText.setText(R.string.bill_repayment_status_success)
                    holder.binding.statusText.setBackgroundColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.repayment_status_success
                        )
                    )
                }
                else -> {
                    holder.binding.reasonText.visibility = View.GONE
                    holder.binding.statusText.setText(R.string.bill_repayment_status_none)
                    holder.binding.statusText.setBackgroundColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.repayment_status_none
                        )
                    )
                }
            }
            // The tag is set on every bind so a recycled row reports the record it now shows.
            holder.binding.detailLayout.tag = bean
        }
    }

    override fun onClick(v: View) {
        // A view that has not been bound yet has no tag, and returning here keeps the cast below
        // from failing.
        if (v.tag == null) {
            return
        }
        val bean = v.tag as BillRepaymentBean
        // Only detailLayout is registered as a click target, so that is the single id acted on.
        when (v.id) {
            R.id.detail_layout -> {
                billPaymentItemListener.onBillPaymentItemClick(bean)
            }
        }
    }

    private class BillPaymentItemViewHolder(val binding: ItemBillRepaymentBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Supplies 4 to the base class as its showNoMoreMinItemCount value.
     */
    override val showNoMoreMinItemCount: Int get() {
        return 4
    }
}
