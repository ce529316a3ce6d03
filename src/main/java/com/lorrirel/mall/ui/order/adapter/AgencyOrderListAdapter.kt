/*
 * Shows an agency's orders in a list that has one summary header row before the order rows. The
 * header shows the agency's order count and total amount from agencyUserInfo, along with the label
 * of the current status filter. A tap on the header's menu layout is passed to OnOrderItemListener
 * so the caller can change the filter. Every adapter position after 0 maps to beanList index
 * position - 1, both when choosing view types and when binding. Replacing agencyUserInfo redraws
 * only the header row.
 */
package com.lorrirel.mall.ui.order.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.AgencyUserInfo
import com.lorrirel.mall.bean.OrderBean
import com.lorrirel.mall.databinding.ItemAgencyOrderBinding
import com.lorrirel.mall.databinding.ItemAgencyOrderHeaderBinding
import com.lorrirel.mall.ui.base.BeanListAdapterBase
import com.lorrirel.mall.util.DecimalUtils
import java.math.BigDecimal

/**
 * searchOrderStatus is the active filter: 0 means all orders, and any other value is looked up in
 * statusIntArray each time the header is created or bound.
 */
class AgencyOrderListAdapter(
    private val activity: Activity,
    private val userInfo: AgencyUserInfo?,
    var searchOrderStatus: Int,
    private val orderItemListener: OnOrderItemListener
) : BeanListAdapterBase<OrderBean>(activity), View.OnClickListener {

    /**
     * Indexed directly by OrderBean.status; a status past the end of the array shows empty text.
     */
    private val statusTextArray = activity.resources.getStringArray(R.array.order_status)
    /**
     * Indexed by OrderBean.clearingType, with the same empty-text fallback.
     */
    private val payTypeTextArray = activity.resources.getStringArray(R.array.payment_type)
    /**
     * Filter labels are matched to statusIntArray by index, not by status value.
     */
    private val statusTextItems = activity.resources.getStringArray(R.array.order_menu)

    var agencyUserInfo: AgencyUserInfo? = userInfo
        set(value) {
            field = value
            // Row 0 is always the header, so only that row needs redrawing when the summary
            // changes.
            notifyItemChanged(0)
        }

    override fun getItemCount(): Int {
        return super.getItemCount() + 1 // 1 --> 标头
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return VIEW_TYPE_HEADER
        } else {
            // Shifts the position by one so the base class sees positions in its own list, without
            // the header.
            return super.getItemViewType(position - 1)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == VIEW_TYPE_HEADER) {
            val binding = ItemAgencyOrderHeaderBinding.inflate(activity.layoutInflater, parent, false)

            binding.menuLayout.setOnClickListener(this)

            val menuTextView = binding.searchTypeText
            updateStatusText(menuTextView)

            return AgencyOrderHeaderViewHolder(binding)
        } else if (viewType == 1) {
            val binding = ItemAgencyOrderBinding.inflate(activity.layoutInflater, parent, false)
            return AgencyOrderItemViewHolder(binding)
        } else {
            return super.onCreateViewHolder(parent, viewType)
        }
    }

    private fun updateStatusText(menuTextView: TextView) {
        if (searchOrderStatus == 0) {
            menuTextView.text = activity.getText(R.string.all)
        } else {
            // Example: status 3 sits at index 2 in statusIntArray, so the label shown is
            // statusTextItems[2].
            val index = statusIntArray.indexOf(searchOrderStatus)
            menuTextView.text = statusTextItems[index]
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is AgencyOrderHeaderViewHolder) {
            // When user info is missing, the header shows a count of 0 and a zero amount instead
            // of blank text.
            viewHolder.binding.totalOrderCountText.text = agencyUserInfo?.orderCount?.toString() ?: "0"
            viewHolder.binding.totalOrderAmountText.text = DecimalUtils.getDecimalDollarText(agencyUserInfo?.totalOrderAmount ?: BigDecimal.ZERO)

            val menuTextView = viewHolder.binding.searchTypeText
            updateStatusText(menuTextView)
        }

        if (viewHolder is AgencyOrderItemViewHolder) {
            val beanList = beanList
            // Position 1 is the first order, beanList[0], because row 0 is the header.
            val orderBean = beanList!![position - 1]!!

            viewHolder.binding.codeText.text = activity.getString(R.string.order_code_format, orderBean.code)
            viewHolder.binding.timeText.text = activity.getString(R.string.order_time_format, orderBean.createTime ?: "")

            // A status equal to or above the array size gets a blank label instead of an index
            // error.
            val statusText =
                if (orderBean.status < statusTextArray.size) statusTextArray[orderBean.status]
                else ""
            viewHolder.binding.statusText.text = statusText
            viewHolder.binding.orderStatusText.text = activity.getString(R.string.order_status_format, statusText)

            viewHolder.binding.totalPriceText.text = activity.getString(R.string.order_total_payment_amount_format,
                DecimalUtils.getDecimalDollarText(orderBean.actualTotal))

            viewHolder.binding.orderPayTypeText.text =
                activity.getString(R.string.order_payment_type_format,
                    if (orderBean.clearingType < payTypeTextArray.size) payTypeTextArray[orderBean.clearingType] else "")
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.menu_layout -> {
                // Only the header's menu layout registers this listener, and the clicked view is
                // handed to the caller as it is.
                orderItemListener.onOrderMenuItemClick(v)
            }
        }
    }

    override val showNoMoreMinItemCount: Int get() {
        return 2
    }

    private class AgencyOrderHeaderViewHolder(val binding: ItemAgencyOrderHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    private class AgencyOrderItemViewHolder(val binding: ItemAgencyOrderBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnOrderItemListener {
        fun onOrderMenuItemClick(view: View)
    }

    companion object {
        // Order status values, in the same order as the R.array.order_menu entries
        val statusIntArray = intArrayOf(8, 2, 3, 5, 9)
        /**
         * Must differ from the type 1 used for order rows, because onCreateViewHolder chooses the
         * holder by this value.
         */
        const val VIEW_TYPE_HEADER = 2
    }
}
