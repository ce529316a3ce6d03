/*
 * Shows a paged list of bills: the user's own bills or, when an AgencyBean arrives under
 * "constant_data", that agency's bills with the command menu and batch controls hidden. The view
 * model loads pages and statistics. The activity observes them, closes the refresh or load-more
 * spinner, feeds the adapter and redraws the bottom select-all bar. Selection mode and the chosen
 * filter survive recreation through the saved bundle, which onCreate reads before calling
 * super.onCreate. Paying runs from BillPaymentDialog to BillPaymentActivity and on to the result
 * and detail screens, chained through request codes in onActivityResult. A repayment success event
 * from the event manager also reloads the list.
 */
package com.lorrirel.mall.ui.bill

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.AgencyBean
import com.lorrirel.mall.bean.BillBean
import com.lorrirel.mall.bean.BillRepaymentBean
import com.lorrirel.mall.context.NewPowerEventEntity
import com.lorrirel.mall.context.NewPowerEventManager
import com.lorrirel.mall.context.NewPowerEventSubscriber
import com.lorrirel.mall.databinding.ActivityBillListBinding
import com.lorrirel.mall.ui.base.MvvmActivityBase
import com.lorrirel.mall.ui.bill.adapter.BillListAdapter
import com.lorrirel.mall.ui.bill.model.BillListViewModel
import com.lorrirel.mall.ui.model.NewPowerViewModelFactory
import com.lorrirel.mall.util.DecimalUtils
import com.lorrirel.mall.util.SystemBarCompatUtils
import com.lorrirel.mall.util.ToastUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The activity itself is the listener for clicks, adapter item callbacks, the event bus and the
 * payment dialog, so every one of those reports back into this instance.
 */
class BillListActivity :
    MvvmActivityBase<ActivityBillListBinding, BillListViewModel>(),
    View.OnClickListener, BillListAdapter.OnBillItemListener, NewPowerEventSubscriber, BillPaymentDialog.OnBillPaymentPickupListener {
    /**
     * Chosen filter id taken from menuItemIdArray, or null for all bills; it is passed to the
     * adapter, and a saved value is restored only when it is above zero.
     */
    private var searchType: Int? = null
    /**
     * Must hold its restored value before billListAdapter is first read, because the lazy adapter
     * receives this flag once at creation; later changes go through updateSelectionMode.
     */
    private var selectionMode = false
    /**
     * Null when the screen opens without a bean; that null check picks the menu texts, filter ids,
     * title, hidden controls and the view model argument.
     */
    private val agencyBean: AgencyBean? by lazy {
        intent.getParcelableExtra("constant_data")
    }
    private val billListAdapter: BillListAdapter by lazy {
        BillListAdapter(this, selectionMode, agencyBean != null, this)
    }
    /**
     * A shown menu position p above 0 maps to menuItemIdArray[p - 1], and position 0 means no
     * filter.
     */
    private val menuItemTextArray: Array<String> by lazy {
        resources.getStringArray(if (agencyBean == null) R.array.bill_overdue_menu
        else R.array.agency_bill_menu)
    }
    // Filter type ids, in the same order as the menu texts
    private val menuItemIdArray: IntArray by lazy {
        // Two filter ids for the user's own bills, four for an agency.
        if (agencyBean == null) intArrayOf(
            BillConstants.BILL_LIST_OVERDUE, BillConstants.BILL_LIST_OVERDUE_SOON
        ) else intArrayOf(
            BillConstants.BILL_LIST_BE_PAID, BillConstants.BILL_LIST_CHECKING, BillConstants.BILL_LIST_PAID_OFF, BillConstants.BILL_LIST_CLOSED
        )
    }

    companion object {
        private const val REQUEST_CODE_PAYMENT = 10003
        /**
         * Uses the next code (10004), so onActivityResult can tell the result screen's reply from
         * the payment screen's.
         */
        private const val REQUEST_CODE_PAYMENT_RESULT = REQUEST_CODE_PAYMENT + 1
        /**
         * Upper limit for one batch payment; confirming six selected bills shows the overflow
         * toast instead of the dialog.
         */
        private const val MAX_BILL_PAYMENT_COUNT = 5
        /**
         * Tag put on selectLayout while every bill is selected; a tap on it compares against this
         * tag to choose between select-all and clear.
         */
        private const val ALL_SELECTED = "ALL_SELECTED"
        @JvmStatic
        fun startActivity(activity: Activity, bean: AgencyBean? = null) {
            val intent = Intent(activity, BillListActivity::class.java)
            bean?.apply {
                intent.putExtra("constant_data", this)
            }
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A saved type of 0 or less leaves searchType null, so "no filter" needs no key of its
        // own.
        savedInstanceState?.apply {
            selectionMode = getBoolean("state_state", false)
            getInt("state_type", 0).takeIf { it > 0 }?.run {
                searchType = this
            }
        }
        super.onCreate(savedInstanceState)
        // Registration lets onMessageEvent receive repayment events; onDestroy removes it again.
        NewPowerEventManager.getInstance().registerEventSubscriber(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        NewPowerEventManager.getInstance().unregisterEventSubscriber(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("state_state", selectionMode)
        // Written only when a filter is set; a missing key reads back as 0, which onCreate maps to
        // null.
        searchType?.also {
            outState.putInt("state_type", it)
        }
    }

    override fun onCreateViewBinding(): ActivityBillListBinding {
        return ActivityBillListBinding.inflate(layoutInflater)
    }

    override fun onCreateViewModel(): BillListViewModel {
        // The agency id, or null for the user's own list, goes through the factory so the view
        // model knows whose bills to load.
        return ViewModelProvider(this, NewPowerViewModelFactory.StringViewModelFactory(application,
            agencyBean?.id)).get(BillListViewModel::class.java)
    }

    override fun onInitView(viewBinding: ActivityBillListBinding) {
        super.onInitView(viewBinding)
        // Restored filter and selection mode are applied to the adapter and bar here; rows only
        // appear once onPostCreate calls refreshData.
        billListAdapter.setSelectType(searchType)
        viewBinding.apply {
            listView.layoutManager = LinearLayoutManager(
                this@BillListActivity, RecyclerView.VERTICAL, false
            )
            listView.adapter = billListAdapter
            // Top padding equals the status bar height so the title bar sits below it.
            titleBarLayout.setPadding(0, SystemBarCompatUtils.
                getStatusBarPaddingTop(this@BillListActivity), 0, 0)
            refreshLayout.setEnableLoadMore(viewModel.isLoadMoreEnabled)
            titleText.text = getText(if (agencyBean == null) R.string.bill
            else R.string.bill_credit)
            selectAllText.text = getString(R.string.bill_select_all, 0)
            updateSelectionMode(selectionMode)
            switchEmptyView()
            // Agency lists hide the command menu and the button row, so batch_button cannot switch
            // them into selection mode.
            if (agencyBean != null) {
                rightLayout.visibility = View.GONE
                buttonLayout.visibility = View.GONE
            }
        }
    }

    override fun onInitViewModel(viewBinding: ActivityBillListBinding, viewModel: BillListViewModel) {
        super.onInitViewModel(viewBinding, viewModel)
        with(viewModel) {
            responseData.observe(this@BillListActivity) {
                // load type 0 is a refresh, 1 is loading the next page
                if (loadType == 0) {
                    viewBinding.refreshLayout.finishRefresh(it.isSuccess)
                } else {
                    viewBinding.refreshLayout.finishLoadMore(it.isSuccess)
                }
                // On success the adapter receives the view model's whole listData, not just the
                // newest page, and the selection bar is recomputed from it; on failure the list
                // stays as it was and the message is toasted.
                if (it.isSuccess) {
                    // The "no more" footer shows exactly when further pages are disabled.
                    billListAdapter.showNoMoreEnabled = !isLoadMoreEnabled
                    billListAdapter.updateList(listData)
                    checkSelection(listData, loadType == 1)
                    switchEmptyView()
                    viewBinding.refreshLayout.setEnableLoadMore(isLoadMoreEnabled)
                } else {
                    ToastUtils.showToast(this@BillListActivity, it.msg)
                }
            }
            statisticsData.observe(this@BillListActivity) {
                billListAdapter.updateBillStatisticsData(it)
            }
        }
    }

    /**
     * The bar is hidden for an empty list; otherwise the label and total come from the adapter and
     * the checked icon and tag are set only when every bill is selected. With 3 bills and 3
     * selected the icon is checked and the tag is ALL_SELECTED; with 2 selected it is unchecked
     * and the tag is null.
     */
    private fun checkSelection(
        listData: List<BillBean>,
        loadMore: Boolean
    ) {
        viewBinding.apply {
            bottomLayout.visibility = if (listData.isEmpty()) View.GONE
            else View.VISIBLE
            val selectedCount = listData.count { it.selected }
            selectAllText.text = getString(R.string.bill_select_all,
                billListAdapter.getSelectCount())
            totalPriceText.text = DecimalUtils.getDecimalDollarText(
                billListAdapter.getSelectTotalMoney())
            selectImage.setImageResource(
                if (selectedCount == listData.size) R.drawable.icon_address_checked else
                    R.drawable.icon_address_uncheck)
            selectLayout.tag = if (selectedCount == listData.size) ALL_SELECTED else null
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The first load starts here, after onCreate has returned.
        viewModel.refreshData()
    }

    override fun onInitListener(viewBinding: ActivityBillListBinding, viewModel: BillListViewModel) {
        super.onInitListener(viewBinding, viewModel)
        viewBinding.apply {
            back.setOnClickListener(this@BillListActivity)
            rightLayout.setOnClickListener(this@BillListActivity)

            selectLayout.setOnClickListener(this@BillListActivity)
            cancelButton.setOnClickListener(this@BillListActivity)
            confirmButton.setOnClickListener(this@BillListActivity)
            batchButton.setOnClickListener(this@BillListActivity)
            refreshLayout.setOnRefreshListener {
                // A false result means the layout closes its own spinner after 500 ms instead of
                // waiting for a responseData update.
                if (!viewModel.refreshData()) it.finishRefresh(500)
            }
            refreshLayout.setOnLoadMoreListener {
                if (!viewModel.loadNextPageData()) it.finishLoadMore(500)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After a successful payment the list reloads; for any type other than WeChat pay, the
        // returned repayment bean opens the result screen, and a missing type counts as bank
        // transfer.
        if (requestCode == REQUEST_CODE_PAYMENT && resultCode == Activity.RESULT_OK) {
            viewModel.refreshData() // 重新拉取数据
            if (data != null) {
                val paymentType = data.getIntExtra("constant_type", BillConstants.PAYMENT_TYPE_BANK_TRANSFER)
                if (paymentType != BillConstants.PAYMENT_TYPE_WECHAT_PAY) {
                    data.getParcelableExtra<BillRepaymentBean>("constant_data")?.also { repaymentBean ->
                        BillPaymentResultActivity.startActivity(
                            this, repaymentBean, paymentType, REQUEST_CODE_PAYMENT_RESULT)
                    }
                }
            }
        } else if (requestCode == REQUEST_CODE_PAYMENT_RESULT && resultCode == Activity.RESULT_OK) {
            // From the result screen, only RESULT_TYPE_REPAYMENT opens the detail screen; a
            // missing type defaults to RESULT_TYPE_BILL and does nothing.
            if (data != null && data.getIntExtra("constant_type", BillConstants.RESULT_TYPE_BILL) == BillConstants.RESULT_TYPE_REPAYMENT) {
                data.getParcelableExtra<BillRepaymentBean>("constant_data")?.also { billBean ->
                    BillPaymentDetailActivity.startActivity(this, billBean)
                }
            }
        }
    }

    private fun switchEmptyView() {
        viewModel.listData
    }

    /**
     * Keeps the activity and adapter filter in step; it does not reload, so callers call
     * refreshData themselves.
     */
    private fun updateSearchTitleText(searchType: Int?) {
        this.searchType = searchType
        billListAdapter.setSelectType(searchType)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.right_layout -> {
                BillBottomMenuWindow.Builder(this).setMenuItemTexts(
                    resources.getStringArray(R.array.bill_command_menu)).
                setOnBottomMenuItemListener { window, _, position ->
                    window?.dismiss()
                    // Only positions 1 and 2 open screens; any other position just closes the
                    // window.
                    when(position) {
                        1 -> BillPaymentListActivity.startActivity(this)// 还款记录
                        2 -> BillHistoricalListActivity.startActivity(this) // 历史账单
                    }
                }.showWindow()
            }
            R.id.back -> finish()
            R.id.batch_button -> {
                selectionMode = true
                updateSelectionMode(true)
            }
            R.id.select_layout -> {
                // The tag, not the adapter, decides the direction: an ALL_SELECTED tag clears
                // every bill and any other tag selects all; the bar is then redrawn from the
                // adapter's new state.
                billListAdapter.setSelectAll(ALL_SELECTED != v.tag)
                val selectAll = billListAdapter.isSelectAll()
                viewBinding.apply {
                    selectAllText.text = getString(R.string.bill_select_all,
                        billListAdapter.getSelectCount())
                    totalPriceText.text = DecimalUtils.getDecimalDollarText(
                        billListAdapter.getSelectTotalMoney())
                    selectImage.setImageResource(if (selectAll) R.drawable.icon_address_checked else
                        R.drawable.icon_address_uncheck)
                    selectLayout.tag = if (selectAll) ALL_SELECTED else null
                }
            }
            R.id.cancel_button -> {
                // Leaving selection mode resets the bar to a count of 0, a null total, an
                // unchecked icon and no tag.
                selectionMode = false
                updateSelectionMode(false)
                viewBinding.apply {
                    selectAllText.text = getString(R.string.bill_select_all, 0)
                    totalPriceText.text = DecimalUtils.getDecimalDollarText(null)
                    selectImage.setImageResource(R.drawable.icon_address_uncheck)
                    selectLayout.tag = null
                }
            }
            R.id.confirm_button -> {
                // A null or empty selection shows the hint toast, more than five bills show the
                // overflow toast, and otherwise the dialog opens, its choice returning through
                // onBillPaymentPickup.
                billListAdapter.getSelection()?.takeIf { it.isNotEmpty() }?.also {
                    if (it.size > MAX_BILL_PAYMENT_COUNT) {
                        ToastUtils.showToast(this, getString(R.string.bill_repayment_select_overflow,
                            MAX_BILL_PAYMENT_COUNT))
                    } else {
                        BillPaymentDialog.show(this, it)
                    }
                } ?: ToastUtils.showToast(this, R.string.bill_repayment_select_hint)
            }
        }
    }

    override fun onBillMenuItemClick(view: View) {
        // Menu index 0 means "all", so a found type id is shifted by one
        val index = searchType?.let {
            // Example: own list with searchType BILL_LIST_OVERDUE_SOON gives index 1, so the menu
            // opens at 2; a null or unknown id opens at 0.
            val index = menuItemIdArray.indexOf(it)
            if (index >= 0) index + 1 else 0
        } ?: 0
        BillBottomMenuWindow.Builder(this).setSelectIndex(index).setMenuItemTexts(menuItemTextArray).
        setSelectAllButtonEnabled(true).setOnBottomMenuItemListener { window, _, position ->
            window?.dismiss()
            if (position == 0) {
                viewModel.refreshData(null)
                updateSearchTitleText(null)
            } else {
                // Example: position 3 on an agency list gives menuItemIdArray[2],
                // BILL_LIST_PAID_OFF.
                val type = menuItemIdArray[position - 1]
                viewModel.refreshData(type)
                updateSearchTitleText(type)
            }
        }.showWindow()
    }

    override fun onBillItemClick(billBean: BillBean) {
        BillActivity.startActivity(this, billBean)
    }

    override fun onBillPay(billBean: BillBean) {
        // A single bill always stays within MAX_BILL_PAYMENT_COUNT, so no limit check is made
        // here.
        BillPaymentDialog.show(this, listOf(billBean))
    }

    /**
     * Called after the adapter changes a bill's selection; it redraws the label, total, icon and
     * tag from adapter state, as select_layout handling does.
     */
    override fun onBillItemSelected(billBean: BillBean) {
        viewBinding.apply {
            selectAllText.text = getString(R.string.bill_select_all, billListAdapter.getSelectCount())
            totalPriceText.text = DecimalUtils.getDecimalDollarText(billListAdapter.getSelectTotalMoney())
            billListAdapter.isSelectAll().apply {
                selectImage.setImageResource(if (this) R.drawable.icon_address_checked else
                    R.drawable.icon_address_uncheck)
                selectLayout.tag = if (this) ALL_SELECTED else null
            }
        }

    }

    /**
     * Selection mode shows cancel, confirm, the divider and the selection bar and hides the batch
     * button; normal mode does the reverse, and the adapter is told in both cases.
     */
    private fun updateSelectionMode(selectionMode: Boolean) {
        viewBinding.apply {
            if (selectionMode) {
                cancelButton.visibility = View.VISIBLE
                confirmButton.visibility = View.VISIBLE
                batchButton.visibility = View.GONE
                lineView.visibility = View.VISIBLE
                selectionLayout.visibility = View.VISIBLE
            } else {
                cancelButton.visibility = View.GONE
                confirmButton.visibility = View.GONE
                batchButton.visibility = View.VISIBLE
                lineView.visibility = View.GONE
                selectionLayout.visibility = View.GONE
            }
        }
        billListAdapter?.updateSelectionMode(selectionMode)
    }

    /**
     * MAIN thread mode delivers the event on the Android main thread, so the reload it triggers
     * can update views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(eventEntity: NewPowerEventEntity) {
        when(eventEntity) {
            is NewPowerEventEntity.OnBillRepaymentSuccessEventEntity -> {
                viewModel.refreshData(false)
            }
            else -> {}
        }
    }

    override fun onBillPaymentPickup(
        paymentDialog: BillPaymentDialog,
        billList: List<BillBean>,
        paymentType: Int
    ) {
        // The dialog closes first; WeChat pay and any non-negative type open the payment screen
        // under REQUEST_CODE_PAYMENT, while a negative type only closes the dialog.
        paymentDialog.dismiss()
        // 支付
        when(paymentType) {
            BillConstants.PAYMENT_TYPE_WECHAT_PAY ->  {
                BillPaymentActivity.startActivity(this, billList, paymentType, REQUEST_CODE_PAYMENT)
            }
            else -> if (paymentType >= 0) {
                BillPaymentActivity.startActivity(this, billList, paymentType, REQUEST_CODE_PAYMENT)
            }
        }
    }
}
