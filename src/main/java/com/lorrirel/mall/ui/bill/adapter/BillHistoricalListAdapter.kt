/*
 * Lists historical bills as clickable rows and reports a tapped bill to an
 * OnBillHistoricalItemListener. onCreateViewHolder builds item rows for viewType 1 and registers
 * the adapter itself as the click listener on each row's detailLayout. onBindViewHolder fills the
 * row and stores the BillBean in that view's tag. onClick reads the tag back, so a click reports
 * the bean last bound to that row, while other view types are created by BeanListAdapterBase.
 */
package com.lorrirel.mall.ui.bill.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.BillBean
import com.lorrirel.mall.databinding.ItemBillHistoricalBinding
import com.lorrirel.mall.ui.base.BeanListAdapterBase
import com.lorrirel.mall.util.DecimalUtils
import java.math.BigDecimal

class BillHistoricalListAdapter(
    private val activity: Activity,
    private val billHistoricalItemListener: OnBillHistoricalItemListener
) :
    BeanListAdapterBase<BillBean>(activity), View.OnClickListener {

    /**
     * The hosting screen implements this callback to learn which bill was tapped.
     */
    interface OnBillHistoricalItemListener {
        fun onBillHistoricalItemClick(billHistorical: BillBean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only viewType 1 gets a bill row, and every other type is built by the base class.
        return when (viewType) {
            1 -> {
                val binding =
                    ItemBillHistoricalBinding.inflate(activity.layoutInflater, parent, false)
                // One listener instance serves all rows, which is why the bean travels in the
                // view's tag rather than in the listener.
                binding.detailLayout.setOnClickListener(this)
                BillHistoricalItemViewHolder(binding)
            }
            else -> {
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BillHistoricalItemViewHolder) {
            // beanList and its entry must be non-null, and totalAmount below must be non-null too,
            // or the !! throws.
            val bean = beanList!![position]!!
            holder.binding.orderCodeText.setText(
                activity.getString(
                    R.string.bill_code_format,
                    bean.billCode
                )
            )
            // The amount due is totalAmount plus overdueInterest. For example, 100.00 plus 2.50
            // shows 102.50. No interest counts as zero.
            holder.binding.priceText.setText(
                activity.getString(
                    R.string.bill_amount_due_format,
                    DecimalUtils.getDecimalDollarText(bean.totalAmount!! + (bean.overdueInterest ?: BigDecimal.ZERO))
                )
            )
            holder.binding.createTimeText.setText(
                activity.getString(
                    R.string.bill_create_time,
                    bean.createTime
                )
            )
            // Statuses 2, 3 and 4 show a labelled, coloured badge. Any other status hides the
            // badge with INVISIBLE, which keeps its space in the layout, and because every branch
            // sets visibility a recycled row never keeps a stale badge.
            when (bean.status) {
                2 -> {
                    holder.binding.statusText.visibility = View.VISIBLE
                    holder.binding.statusText.setText(R.string.bill_repayment_under_review)
                    holder.binding.statusText.setBackgroundColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.bill_status_reviewing
                        )
                    )
                }
                3 -> {
                    holder.binding.statusText.visibility = View.VISIBLE
                    holder.binding.statusText.setText(R.string.bill_paid_off)
                    holder.binding.statusText.setBackgroundColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.bill_status_paid_off
                        )
                    )
                }
                4 -> {
                    holder.binding.statusText.visibility = View.VISIBLE
                    holder.binding.statusText.setText(R.string.bill_closed)
                    holder.binding.statusText.setBackgroundColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.bill_status_closed
                        )
                    )
                }
                else -> {
                    holder.binding.statusText.visibility = View.INVISIBLE
                }
            }
            // The tag is set on every bind so a recycled row reports its current bill, not the one
            // it showed before.
            holder.binding.detailLayout.tag = bean
        }
    }

    override fun onClick(v: View) {
        // Only detailLayout is registered, so other ids are ignored. The cast relies on
        // onBindViewHolder having tagged the view with a BillBean.
        when (v.id) {
            R.id.detail_layout -> {
                val bean = v.tag as BillBean
                billHistoricalItemListener.onBillHistoricalItemClick(bean)
            }
        }
    }

    private class BillHistoricalItemViewHolder(val binding: ItemBillHistoricalBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Supplies 4 to the base class as its showNoMoreMinItemCount value.
     */
    override val showNoMoreMinItemCount: Int get() {
        return 4
    }
}
