/*
 * Shows a brokerage list under a header row that is always at position 0, so each item position is
 * one past its index in beanList. The header holds the agency and date filters plus summary data.
 * Header controls and item view buttons all report through one onClick to
 * OnBrokerageAdapterListener. The filter values live on the adapter, and updateHeaderChanged sends
 * a payload bind that rewrites only the header's filter texts. Setting brokerageStat or
 * brokerageListData instead triggers a full header rebind, so its data-binding variables are
 * reassigned.
 */
package com.lorrirel.mall.ui.manage.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.lorrirel.mall.R
import com.lorrirel.mall.bean.AgencyBean
import com.lorrirel.mall.bean.BrokerageBean
import com.lorrirel.mall.bean.BrokerageListBean
import com.lorrirel.mall.bean.BrokerageStatBean
import com.lorrirel.mall.databinding.ItemCommissionBinding
import com.lorrirel.mall.databinding.ItemCommissionHeaderBinding
import com.lorrirel.mall.ui.base.BeanListAdapterBase

class AgencyBrokerageListAdapter(
    private val activity: AppCompatActivity,
    private val listener: OnBrokerageAdapterListener,
    var agencyBean: AgencyBean?,
    var startDate: String?,
    var endDate: String?
) : BeanListAdapterBase<BrokerageBean>(activity), View.OnClickListener {

    /**
     * Odd positions get this grey and even positions get white; for example, position 1
     * (beanList[0]) is grey and position 2 is white.
     */
    private val backColor = Color.parseColor("#F9F9F9")

    var brokerageStat: BrokerageStatBean? = null
        set(value) {
            field = value
            // No payload is passed, so the header goes through the full bind and picks up the new
            // value.
            notifyItemChanged(0)
        }

    var brokerageListData: BrokerageListBean? = null
        set(value) {
            field = value
            notifyItemChanged(0)
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == VIEW_TYPE_HEADER) {
            val binding = DataBindingUtil.inflate<ItemCommissionHeaderBinding>(activity.layoutInflater, R.layout.item_commission_header, parent, false)
            binding.run {
                agencyLayout.setOnClickListener(this@AgencyBrokerageListAdapter)
                resetButton.setOnClickListener(this@AgencyBrokerageListAdapter)
                startDateText.setOnClickListener(this@AgencyBrokerageListAdapter)
                endDateText.setOnClickListener(this@AgencyBrokerageListAdapter)
                searchButton.setOnClickListener(this@AgencyBrokerageListAdapter)

                setBrokerageStat(this@AgencyBrokerageListAdapter.brokerageStat)
                setBrokerageListData(this@AgencyBrokerageListAdapter.brokerageListData)
            }

            return CommissionHeaderHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<ItemCommissionBinding>(activity.layoutInflater, R.layout.item_commission, parent, false)
            binding.viewButton.setOnClickListener(this)
            return CommissionItemHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CommissionHeaderHolder) {
            holder.binding.run {
                agencyNameText.text = agencyBean?.name
                startDateText.text = startDate
                endDateText.text = endDate
                setBrokerageStat(this@AgencyBrokerageListAdapter.brokerageStat)
                setBrokerageListData(this@AgencyBrokerageListAdapter.brokerageListData)
            }
        }

        if (holder is CommissionItemHolder) {
            // Subtract one for the header, so position 1 reads beanList[0]; item rows exist only
            // when beanList is non-null, as getItemCount shows.
            val brokerage = beanList!![position - 1]
            holder.binding.run {
                setBrokerage(brokerage)
                viewButton.tag = brokerage
                itemLayout.setBackgroundColor(if (position % 2 == 1) backColor else Color.WHITE)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full rebind, which RecyclerView's default implementation
        // routes to the two-argument onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        // Payloads are sent only for position 0 in this class, so only the filter texts are
        // refreshed and the stats bindings are left as they are.
        if (holder is CommissionHeaderHolder) {
            holder.binding.run {
                agencyNameText.text = agencyBean?.name
                startDateText.text = startDate
                endDateText.text = endDate
            }
        }
    }

    override fun getItemCount(): Int {
        // The header always counts: 10 beans give 11 rows, and a null list still gives 1, so the
        // filters stay visible.
        if (beanList != null) return beanList!!.size + 1
        return 1
    }

    fun updateHeaderChanged() {
        // Passing a payload makes onBindViewHolder take the partial path and update only the
        // filter texts.
        notifyItemChanged(0, this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.reset_button -> {
                // The filters are cleared before the listener is told, so it sees the reset
                // values; the header is then redrawn with empty texts.
                agencyBean = null
                startDate = null
                endDate = null
                listener.onResetSearch()
                notifyItemChanged(0, this)
                // The returns keep header clicks from reaching the item-click check below.
                return
            }
            R.id.agency_layout -> {
                listener.onAgencyLayoutClick(v)
                return
            }
            R.id.start_date_text -> {
                listener.onStartDateSelected(v)
                return
            }
            R.id.end_date_text -> {
                listener.onEndDateSelected(v)
                return
            }
            R.id.search_button -> {
                listener.onStartSearch()
                return
            }
        }
        // Any view other than a header control counts as an item click when its tag holds a
        // BrokerageBean, which onBindViewHolder sets on each row's viewButton.
        if (v.tag != null && v.tag is BrokerageBean) {
            listener.onBrokerageItemClick(v, v.tag as BrokerageBean)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Position 0 is always the header, and every other position uses type 1.
        if (position == 0) {
            return VIEW_TYPE_HEADER
        }
        return 1
    }

    class CommissionHeaderHolder(val binding: ItemCommissionHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    class CommissionItemHolder(val binding: ItemCommissionBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Each header control maps to its own method, and item clicks pass both the clicked view and
     * its bean.
     */
    interface OnBrokerageAdapterListener {
        fun onResetSearch()
        fun onResetButtonClick(view: View)
        fun onStartDateSelected(view: View)
        fun onEndDateSelected(view: View)
        fun onAgencyLayoutClick(view: View)
        fun onStartSearch()
        fun onBrokerageItemClick(view: View, brokerage: BrokerageBean)
    }

    companion object {
        const val VIEW_TYPE_HEADER = 0
    }
}
