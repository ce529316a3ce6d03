/*
 * Backs a RecyclerView of repayment bills. Position 0 is always a header showing statistics and
 * the current filter; after it comes either a single empty/loading row, or one row per bill plus
 * an optional trailing no-more row. Data enters through updateList and updateBillStatisticsData,
 * and each of them notifies the adapter. Selection lives on each BillBean's selected flag: row
 * clicks, setSelectAll and updateSelectionMode change it, and the last two redraw rows through
 * payload updates. Every click goes to the single onClick, which reads the bill (and holder) from
 * view tags and forwards it to OnBillItemListener.
 */
package com.lorrirel.mall.ui.bill.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.BillBean
import com.lorrirel.mall.bean.BillStatisticsBean
import com.lorrirel.mall.databinding.ItemBillHeaderBinding
import com.lorrirel.mall.databinding.ItemBillToPaidBinding
import com.lorrirel.mall.databinding.ItemEmptyBinding
import com.lorrirel.mall.databinding.ItemNoMoreBinding
import com.lorrirel.mall.ui.bill.BillConstants
import com.lorrirel.mall.util.DecimalUtils
import com.lorrirel.mall.util.DensityUtils
import com.lorrirel.mall.util.SystemBarCompatUtils
import java.math.BigDecimal

/**
 * 还款账单适配器
 */
class BillListAdapter(
    private val activity: Activity,
    private var selectionMode: Boolean,
    private val agencyModeEnabled: Boolean,
    private val billItemListener: OnBillItemListener
) : RecyclerView.Adapter<ViewHolder>(), View.OnClickListener {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_BILL = 1
        private const val VIEW_TYPE_EMPTY = 2
        private const val VIEW_TYPE_NO_MORE = 3
    }

    /**
     * Changing this flag does not notify the adapter, so the trailing row appears or disappears
     * only at the next refresh that recounts items, such as updateList.
     */
    var showNoMoreEnabled = false
    /**
     * A null list and an empty list are treated the same: both produce the header plus one empty
     * row.
     */
    private var billList: List<BillBean>? = null
    private var billStatisticsBean: BillStatisticsBean? = null
    /**
     * Set each time a header holder is created and never cleared, so it refers to the most
     * recently created header; setSelectType writes to it directly.
     */
    private var billHeaderViewHolder: BillHeaderViewHolder? = null

    /**
     * 列表是否更新过
     */
    private var billListUpdated = false

    /**
     * 筛选条件 账单状态
     */
    private var searchType: Int? = null

    /**
     * Header plus content rows. Null or empty list gives 2 (header and empty row); 5 bills give 6,
     * or 7 when the no-more row is enabled.
     */
    override fun getItemCount(): Int {
        val billList = this.billList
        return if (billList.isNullOrEmpty()) {
            2
        } else if (showNoMoreEnabled) {
            billList.size + 2
        } else {
            billList.size + 1
        }
    }

    /**
     * With 5 bills and showNoMoreEnabled, position 0 is the header, 1 to 5 are bills (list index
     * position - 1) and 6 is the no-more row. With no bills every position after 0 is the empty
     * row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            VIEW_TYPE_HEADER
        } else {
            val billList = this.billList
            if (billList.isNullOrEmpty()) {
                VIEW_TYPE_EMPTY
            } else if (showNoMoreEnabled && billList.size + 1 == position) {
                VIEW_TYPE_NO_MORE
            } else {
                VIEW_TYPE_BILL
            }
        }
    }

    /**
     * Click listeners are attached once here, all pointing at this adapter; per-row data reaches
     * onClick later through the view tags set during binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (viewType == VIEW_TYPE_HEADER) {
            val binding = ItemBillHeaderBinding.inflate(activity.layoutInflater, parent, false)
            binding.menuLayout.setOnClickListener(this)
            // Agency mode relabels the header, shows the amount block and hides both overdue
            // blocks; without it the layout's defaults stay.
            if (agencyModeEnabled) {
                binding.billText.setText(R.string.bill_credit)
                binding.titleText.setText(R.string.bill_to_be_paid_amount)
                binding.totalBillCountText.setText(R.string.total_bill_count)
                binding.amountLayout.visibility = View.VISIBLE
                binding.overdueLayout.visibility = View.GONE
                binding.overdueSoonLayout.visibility = View.GONE
                binding.overdueSoonLayout.visibility = View.GONE
            }
            // Kept so setSelectType can refresh the filter label without a rebind.
            return BillHeaderViewHolder(binding).also {
                    billHeaderViewHolder = it
                }
        } else if (viewType == VIEW_TYPE_EMPTY) {
            val binding = ItemEmptyBinding.inflate(activity.layoutInflater, parent, false)
            val layoutParams = binding.itemLayout.layoutParams
            // The empty row fills what is left of the screen: e.g. screen 2000 px, status bar 80
            // px and a 600 px dimension give a 1320 px row.
            layoutParams.height = DensityUtils.getScreenHeight(activity) -
                    SystemBarCompatUtils.getStatusBarHeight(activity) -
                    activity.resources.getDimensionPixelOffset(R.dimen.order_payment_dialog_height)
            binding.itemLayout.layoutParams = layoutParams
            // Starts as the loading text; onBindViewHolder replaces it only after updateList has
            // been called.
            binding.emptyText.setText(R.string.loading)
            return EmptyItemViewHolder(binding)
        } else if (viewType == VIEW_TYPE_NO_MORE) {
            val binding = ItemNoMoreBinding.inflate(activity.layoutInflater, parent, false)
            return NoMoreItemViewHolder(binding)
        } else {
            val binding = ItemBillToPaidBinding.inflate(activity.layoutInflater, parent, false)
            binding.detailText.setOnClickListener(this)
            binding.payButton.setOnClickListener(this)
            binding.selectLayout.setOnClickListener(this)
            // Agency mode hides both pay and detail, so those click paths in onClick cannot fire
            // for these rows.
            if (agencyModeEnabled) {
                binding.payButton.visibility = View.GONE
                binding.detailText.visibility = View.GONE
            }
            return BillItemViewHolder(binding)
        }
    }

    /**
     * Full bind, dispatched on holder class rather than view type; each branch rewrites every
     * field it touches so recycled holders show no stale values.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is BillHeaderViewHolder) {
            val binding = holder.binding
            val moneyZeroText = activity.getString(R.string.money_zero)
            // Missing statistics show the zero-money string instead of failing on the nullable
            // bean.
            binding.priceText.text =
                if (billStatisticsBean == null) moneyZeroText else DecimalUtils.getDecimalDollarText(
                    billStatisticsBean!!.getTotalFee()
                )
            binding.interestText.text = activity.getString(
                R.string.bill_including_overdue_interest,
                if (billStatisticsBean != null && billStatisticsBean!!.overdueInterest != null)
                    DecimalUtils.getDecimalDollarText(billStatisticsBean!!.overdueInterest!!)
                else
                    moneyZeroText
            )
            // The header count comes from totalBill in agency mode and from reimbursementBill
            // otherwise; with no statistics it is 0.
            binding.toRepaymentText.text = activity.getString(
                R.string.bill_count_format,
                if (billStatisticsBean == null) {
                    0
                } else {
                    if (agencyModeEnabled) billStatisticsBean!!.totalBill else billStatisticsBean!!.reimbursementBill
                }
            )
            binding.overdueSoonText.text = activity.getString(
                R.string.bill_count_format,
                if (billStatisticsBean == null) 0 else billStatisticsBean!!.willOverdueBill
            )
            binding.overdueText.text = activity.getString(
                R.string.bill_count_format,
                if (billStatisticsBean == null) 0 else billStatisticsBean!!.overdueBill
            )
            binding.paidAmountText.text = if (billStatisticsBean == null) {
                moneyZeroText
            } else {
                DecimalUtils.getDecimalDollarText(
                    billStatisticsBean!!.repaymenAmount
                )
            }
            // The filter label is also reapplied on a full bind, so it survives
            // notifyItemChanged(0) from updateBillStatisticsData.
            updateSearchTypeText(holder)
        } else if (holder is EmptyItemViewHolder) {
            if (billListUpdated) {
                holder.binding.emptyText.setText(R.string.no_bill_data)
            }
        } else if (holder is BillItemViewHolder) {
            // Header occupies position 0, hence the minus one; the list is non-null here because
            // bill rows are only produced for a non-empty list.
            val billBean = billList!![position - 1]
            val binding = holder.binding
            // The bill stored in the tags is what onClick later hands to the listener.
            binding.detailText.tag = billBean
            binding.payButton.tag = billBean
            binding.orderCodeText.text = activity.getString(
                R.string.bill_code_format,
                billBean.billCode
            )
            // Row price is principal plus overdue interest, with null interest counted as zero:
            // 100.00 plus 5.50 shows 105.50. totalAmount must be non-null or the !! throws.
            binding.priceText.text = DecimalUtils.getDecimalDollarText(
                billBean.totalAmount!!.add(billBean.overdueInterest ?: BigDecimal.ZERO)
            )
            binding.createTimeText.text = activity.getString(
                R.string.bill_create_time,
                billBean.createTime
            )
            binding.lastDateText.text = activity.getString(
                R.string.bill_last_date,
                billBean.paymentDueDate
            )
            binding.billMoneyText.text = activity.getString(
                R.string.bill_total_amount_format,
                DecimalUtils.getDecimalDollarText(billBean.totalAmount)
            )
            binding.interestText.text = activity.getString(
                R.string.bill_overdue_interest_format,
                DecimalUtils.getDecimalDollarText(billBean.overdueInterest)
            )
            binding.overdueDateText.text = activity.getString(
                R.string.bill_overdue_days_format,
                billBean.overdueDays
            )
            // Reset to visible on every bind, because the non-agency path hides the badge and a
            // recycled holder would otherwise keep it hidden.
            binding.overdueStatusText.visibility = View.VISIBLE
            if (agencyModeEnabled) {
                // In agency mode bill status 2, 3 or 4 decides the badge; any other status falls
                // back to overdueStatus, where 2 or 3 gets an overdue badge and anything else
                // shows to-be-paid.
                when (billBean.status) {
                    2 -> {
                        binding.overdueStatusText.setText(R.string.bill_repayment_under_review)
                        binding.overdueStatusText.setBackgroundColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.bill_status_reviewing
                            )
                        )
                    }
                    3 -> {
                        binding.overdueStatusText.setText(R.string.bill_paid_off)
                        binding.overdueStatusText.setBackgroundColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.bill_status_paid_off
                            )
                        )
                    }
                    4 -> {
                        binding.overdueStatusText.setText(R.string.bill_closed)
                        binding.overdueStatusText.setBackgroundColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.bill_status_closed
                            )
                        )
                    }
                    else -> {
                        when (billBean.overdueStatus) {
                            2 -> {
                                binding.overdueStatusText.setText(R.string.bill_overdue_soon)
                                binding.overdueStatusText.setBackgroundColor(
                                    ContextCompat.getColor(
                                        activity,
                                        R.color.bill_overdue_soon
                                    )
                                )
                            }
                            3 -> {
                                binding.overdueStatusText.setText(R.string.bill_been_overdue)
                                binding.overdueStatusText.setBackgroundColor(
                                    ContextCompat.getColor(
                                        activity,
                                        R.color.bill_overdue
                                    )
                                )
                            }
                            else -> {
                                binding.overdueStatusText.setText(R.string.bill_to_be_paid)
                                binding.overdueStatusText.setBackgroundColor(
                                    ContextCompat.getColor(
                                        activity,
                                        R.color.bill_status_to_be_paid
                                    )
                                )
                            }
                        }
                    }
                }
            } else {
                // Outside agency mode only overdueStatus 2 or 3 shows a badge; every other value
                // hides it.
                when (billBean.overdueStatus) {
                    2 -> {
                        binding.overdueStatusText.setText(R.string.bill_overdue_soon)
                        binding.overdueStatusText.setBackgroundColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.bill_overdue_soon
                            )
                        )
                    }
                    3 -> {
                        binding.overdueStatusText.setText(R.string.bill_been_overdue)
                        binding.overdueStatusText.setBackgroundColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.bill_overdue
                            )
                        )
                    }
                    else -> {
                        binding.overdueStatusText.visibility = View.GONE
                    }
                }
            }
            // Interest, overdue days and their divider show only for overdueStatus 3, whatever the
            // mode.
            if (billBean.overdueStatus == 3) {
                binding.interestText.visibility = View.VISIBLE
                binding.overdueDateText.visibility = View.VISIBLE
                binding.lineView4.visibility = View.VISIBLE
            } else {
                binding.interestText.visibility = View.GONE
                binding.overdueDateText.visibility = View.GONE
                binding.lineView4.visibility = View.GONE
            }
            updateBillSelection(holder, billBean)
        }
    }

    /**
     * Partial bind. setSelectAll and updateSelectionMode pass selectionMode as a payload, so only
     * the selection mark is redrawn; an empty payload list falls back to the full bind through
     * super.
     */
    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        //普通状态更新
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Header, empty and no-more holders ignore payload updates.
            if (holder is BillItemViewHolder) {
                //账单选择状态更新
                val billBean = billList!![position - 1]
                updateBillSelection(holder, billBean)
            }
        }
    }

    /**
     * 更新账单选择状态
     *
     * @param holder 保存的ViewHolder
     * @param billBean 保存的数据
     */
    private fun updateBillSelection(holder: BillItemViewHolder, billBean: BillBean) {
        // In selection mode the bill and its holder are stored on selectLayout for the toggle in
        // onClick; outside it both tags are cleared, so taps there do nothing.
        if (selectionMode) {
            holder.binding.selectImage.visibility = View.VISIBLE
            holder.binding.selectLayout.tag = billBean
            holder.binding.selectLayout.setTag(R.id.binding, holder)
            holder.binding.selectImage.setImageResource(
                if (billBean.selected) R.drawable.icon_address_checked else R.drawable.icon_address_uncheck
            )
        } else {
            holder.binding.selectImage.visibility = View.GONE
            holder.binding.selectLayout.tag = null
            holder.binding.selectLayout.setTag(R.id.binding, null)
        }
    }

    /**
     * 刷新列表
     */
    fun updateList(billList: List<BillBean>?) {
        // The list reference is stored as given, so selection flags changed here are written onto
        // the caller's BillBean objects.
        this.billList = billList
        billListUpdated = true
        // A full refresh, because the item count and view types can both change with a new list.
        notifyDataSetChanged()
    }

    /**
     * 更新账单统计数据
     *
     * @param billStatisticsBean 账单统计数据
     */
    fun updateBillStatisticsData(billStatisticsBean: BillStatisticsBean) {
        this.billStatisticsBean = billStatisticsBean
        // Statistics affect only the header row.
        notifyItemChanged(0)
    }

    /**
     * Each branch checks the tag type, so a view without a BillBean tag does nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.menu_layout -> {
                billItemListener.onBillMenuItemClick(v)
            }
            R.id.detail_text -> {
                val tag = v.tag
                val billBean = if (tag is BillBean) tag else null
                if (billBean != null) {
                    billItemListener.onBillItemClick(billBean)
                }
            }
            R.id.pay_button -> {
                val tag = v.tag
                val billBean = if (tag is BillBean) tag else null
                if (billBean != null) {
                    billItemListener.onBillPay(billBean)
                }
            }
            // Flips the flag and swaps the image in place instead of notifying, then informs the
            // listener, which can already read the new state through getSelectCount or
            // getSelectTotalMoney.
            R.id.select_layout -> {
                val tag = v.tag
                val billBean = if (tag is BillBean) tag else null
                val holder = v.getTag(R.id.binding)
                val billItemHolder = if (holder is BillItemViewHolder) holder else null
                if (billBean != null && billItemHolder != null) {
                    billBean.selected = !billBean.selected
                    billItemHolder.binding.selectImage.setImageResource(
                        if (billBean.selected) R.drawable.icon_address_checked else R.drawable.icon_address_uncheck
                    )
                    billItemListener.onBillItemSelected(billBean)
                }
            }
        }
    }

    /**
     * 获取选中账单数量
     *
     * @return Int 选中的账单数量
     */
    fun getSelectCount(): Int {
        // Counts bills whose selected flag is set; 0 for a null or empty list.
        return if (billList.isNullOrEmpty()) 0 else billList!!.count { it.selected }
    }

    /**
     * 获取选中账单列表
     *
     * @return List<BillBean> 已选择账单列表
     */
    fun getSelection(): List<BillBean>? {
        // Null for a null or empty list; otherwise a new list, which may be empty if nothing is
        // selected.
        return if (billList.isNullOrEmpty()) {
            null
        } else {
            billList!!.filter { it.selected }
        }
    }

    /**
     * 是否全部选中
     *
     * @return Boolean true全部选中，false包含未选中
     */
    fun isSelectAll(): Boolean {
        // Only a null list gives false; an empty list gives true, because all on an empty
        // collection is true.
        return if (billList == null) {
            false
        } else {
            billList!!.all { it.selected }
        }
    }

    /**
     * 计算选中账单总金额
     *
     * @return BigDecimal 账单总金额（逾期账单包含逾期利息）
     */
    fun getSelectTotalMoney(): BigDecimal {
        // Sums principal plus interest of selected bills: bills of 100 and 50, the second with 5
        // interest, both selected, give 155.
        var totalMoney = BigDecimal.ZERO
        // Returning when the count is zero also guarantees billList is non-null for the !! below.
        if (getSelectCount() == 0) {
            return totalMoney
        }
        for (billBean in billList!!) {
            if (billBean.selected) {
                totalMoney = totalMoney.add(billBean.totalAmount!!)
                if (billBean.overdueInterest != null) {
                    totalMoney = totalMoney.add(billBean.overdueInterest!!)
                }
            }
        }
        return totalMoney
    }

    /**
     * 全选或者全不选
     *
     * @param selectAll true全选，false不选
     */
    fun setSelectAll(selectAll: Boolean) {
        if (billList.isNullOrEmpty()) {
            return
        }
        for (billBean in billList!!) {
            billBean.selected = selectAll
        }
        // Starts at 1 to skip the header and covers one row per bill; the non-empty payload makes
        // the rows rebind only their selection state.
        notifyItemRangeChanged(1, billList!!.size, selectionMode)
    }

    //显示当前账单筛选的类型
    private fun updateSearchTypeText(holder: BillHeaderViewHolder) {
        // A null filter and any unknown value both show the all label.
        when (searchType) {
            null -> holder.binding.searchTypeText.setText(R.string.all)
            BillConstants.BILL_LIST_BE_PAID -> holder.binding.searchTypeText.setText(R.string.bill_to_be_paid)
            BillConstants.BILL_LIST_OVERDUE -> holder.binding.searchTypeText.setText(R.string.bill_been_overdue)
            BillConstants.BILL_LIST_OVERDUE_SOON -> holder.binding.searchTypeText.setText(R.string.bill_overdue_soon)
            BillConstants.BILL_LIST_CHECKING -> holder.binding.searchTypeText.setText(R.string.bill_repayment_under_review)
            BillConstants.BILL_LIST_PAID_OFF -> holder.binding.searchTypeText.setText(R.string.bill_paid_off)
            BillConstants.BILL_LIST_CLOSED -> holder.binding.searchTypeText.setText(R.string.bill_closed)
            else -> holder.binding.searchTypeText.setText(R.string.all)
        }
    }

    //设置当前账单筛选的类型
    fun setSelectType(searchType: Int?) {
        // Updates the cached header directly when one exists; otherwise it requests a rebind of
        // position 0, which also applies the new label.
        this.searchType = searchType
        if (billHeaderViewHolder != null) {
            updateSearchTypeText(billHeaderViewHolder!!)
        } else {
            notifyItemChanged(0)
        }
    }

    /**
     * 更新账单选择模式
     *
     * @param selectionMode true选择模式，false非选择模式
     */
    fun updateSelectionMode(selectionMode: Boolean) {
        // Does nothing when the mode is unchanged, so no rows are redrawn needlessly.
        if (this.selectionMode == selectionMode) {
            return
        }
        this.selectionMode = selectionMode
        // The new mode is kept even with no bills, so rows bound later use it.
        if (billList.isNullOrEmpty()) {
            return
        }
        // Leaving selection mode clears every selection, so the next time it is entered nothing
        // starts selected.
        if (!selectionMode) {
            for (billBean in billList!!) {
                billBean.selected = false
            }
        }
        notifyItemRangeChanged(1, billList!!.size, selectionMode)
    }

    /**
     * Callbacks for the owner screen: menu taps pass the tapped view, while the others pass the
     * bill taken from the tapped view's tag.
     */
    interface OnBillItemListener {
        fun onBillMenuItemClick(menuText: View)
        fun onBillItemClick(billBean: BillBean)
        fun onBillItemSelected(billBean: BillBean)
        fun onBillPay(billBean: BillBean)
    }

    /**
     * Each holder only exposes its binding; onBindViewHolder tells the holder kinds apart by
     * class.
     */
    private class BillItemViewHolder(val binding: ItemBillToPaidBinding) :
        ViewHolder(binding.root)

    private class NoMoreItemViewHolder(val binding: ItemNoMoreBinding) :
        ViewHolder(binding.root)

    private class EmptyItemViewHolder(val binding: ItemEmptyBinding) :
        ViewHolder(binding.root)

    private class BillHeaderViewHolder(val binding: ItemBillHeaderBinding) :
        ViewHolder(binding.root)
}
