/*
 * Shows a refreshable list of brokerage records, filtered by one agency and a start/end date
 * range, with the adapter's header showing the current filter and totals. The filter lives in
 * three activity fields. They are restored from saved state before the base class is created, so
 * the adapter and view model factories below can read them. Agency options come from a separate
 * AgencyViewModel, loaded in onPostCreate. Picking an agency or a date only redraws the header;
 * onStartSearch copies the fields into BrokerageViewModel and reloads the list.
 */
package com.lorrirel.mall.ui.manage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.lorrirel.mall.R
import com.lorrirel.mall.bean.AgencyBean
import com.lorrirel.mall.bean.BrokerageBean
import com.lorrirel.mall.databinding.ActivityRecyclerRefreshableListBinding
import com.lorrirel.mall.ui.base.BeanListAdapterBase
import com.lorrirel.mall.ui.base.PageViewModelBase
import com.lorrirel.mall.ui.base.RefreshListMvvmActivityBase
import com.lorrirel.mall.ui.dialog.CommissionDetailDialog
import com.lorrirel.mall.ui.dialog.MyDatePickerDialog
import com.lorrirel.mall.ui.manage.adapter.AgencyBrokerageListAdapter
import com.lorrirel.mall.ui.manage.model.AgencyViewModel
import com.lorrirel.mall.ui.manage.model.BrokerageViewModel
import com.lorrirel.mall.util.DateUtils
import com.lorrirel.mall.util.ToastUtils

import java.util.Calendar

class CommissionActivity : RefreshListMvvmActivityBase<BrokerageBean>(),
        AgencyPickerDialog.OnAgencyItemClickListener, AgencyBrokerageListAdapter.OnBrokerageAdapterListener {

    /**
     * Separate from the list's view model; its entityData holds the agency options offered by the
     * picker dialog.
     */
    private val agencyViewModel: AgencyViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application))
                .get(AgencyViewModel::class.java)
    }
    // 选定的代理
    private var agencyBean: AgencyBean? = null
    /**
     * Dates are strings in the DateUtils format; null or empty means no bound is set.
     */
    private var startDate: String? = null
    private var endDate: String? = null

    companion object {
        @JvmStatic
        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, CommissionActivity::class.java))
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // These keys must match the ones written in onSaveInstanceState; a key that was not
            // written gives null.
            agencyBean = savedInstanceState.getParcelable("state_data")
            startDate = savedInstanceState.getString("state_data1")
            endDate = savedInstanceState.getString("state_data2")
        }
        // Restoring comes first so the filter fields are already set when the base class builds
        // the adapter and view model.
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.run {
            agencyBean?.let { putParcelable("state_data", it) }
            // Empty dates are not written, so after a restore they come back as null rather than
            // empty.
            if (!startDate.isNullOrEmpty()) {
                putString("state_data1", startDate)
            }
            if (!endDate.isNullOrEmpty()) {
                putString("state_data2", endDate)
            }
        }
    }

    override fun onCreateListItemAdapter(): BeanListAdapterBase<BrokerageBean> {
        // The adapter gets its own copies of the filter values to draw its header; later changes
        // must be pushed to it separately.
        return AgencyBrokerageListAdapter(this, this, agencyBean, startDate, endDate)
    }

    override fun onCreateViewModel(): PageViewModelBase<BrokerageBean> {
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application))
                .get(BrokerageViewModel::class.java)
                .apply {
                    // Seeds the view model with the restored filter; the agency id is null when no
                    // agency is chosen.
                    this.agencyId = this@CommissionActivity.agencyBean?.id
                    this.startDate = this@CommissionActivity.startDate
                    this.endDate = this@CommissionActivity.endDate
                }
    }

    override fun onInitView(viewBinding: ActivityRecyclerRefreshableListBinding) {
        super.onInitView(viewBinding)

        viewBinding.titleBar.setTitleText(getString(R.string.my_commission))
    }

    override fun onInitViewModel(viewBinding: ActivityRecyclerRefreshableListBinding,
                                 viewModel: PageViewModelBase<BrokerageBean>) {
        super.onInitViewModel(viewBinding, viewModel)

        // The cast relies on onCreateViewModel returning a BrokerageViewModel.
        val brokerageViewModel = viewModel as BrokerageViewModel
        // Totals and list data arrive as separate responses and are handed to the adapter
        // separately; a failed response is ignored and the adapter keeps its previous values.
        brokerageViewModel.statResponseData.observe(this) { responseResult ->
            if (responseResult.isSuccess) {
                (listAdapter as AgencyBrokerageListAdapter)
                        .brokerageStat = responseResult.data
            }
        }

        brokerageViewModel.brokerageResponseData.observe(this) { responseResult ->
            if (responseResult.isSuccess) {
                (listAdapter as AgencyBrokerageListAdapter)
                        .brokerageListData = responseResult.data
            }
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // 加载下拉组件的数据
        agencyViewModel.refreshData()
    }

    /**
     * Only the field and the header change here; the list is not reloaded until a search is
     * started.
     */
    override fun onAgencyItemClick(agencyPickerDialog: AgencyPickerDialog, agencyBean: AgencyBean) {
        // 设置被选择的agency
        this.agencyBean = agencyBean
        (listAdapter as AgencyBrokerageListAdapter).run {
            this.agencyBean = agencyBean
            updateHeaderChanged()
        }
        agencyPickerDialog.dismiss()
    }

    override fun onBrokerageItemClick(view: View, brokerage: BrokerageBean) {
        CommissionDetailDialog.show(this, brokerage)
    }

    override fun onAgencyLayoutClick(view: View) {
        // If the agencies are not loaded yet, the tap only starts loading and no picker opens; a
        // later tap shows it, marking the current agency's id.
        if (agencyViewModel.entityData == null) {
            agencyViewModel.refreshData()
            return
        }
        AgencyPickerDialog.show(this, agencyViewModel.entityData!!, agencyBean?.id)
    }

    /**
     * Clears only the activity fields; the adapter header and the view model keep their values.
     */
    override fun onResetButtonClick(view: View) {
        agencyBean = null
        startDate = null
        endDate = null
    }

    override fun onStartDateSelected(view: View) {
        selectDate(true)
    }

    override fun onEndDateSelected(view: View) {
        selectDate(false)
    }

    /**
     * Keeps the list, and with it the adapter header, visible and the empty view hidden whatever
     * the row count.
     */
    override fun switchEmptyView() {
        viewBinding.listView.visibility = View.VISIBLE
        viewBinding.emptyView.visibility = View.GONE
    }

    override fun onStartSearch() {
        // 验证数据正确性
        // 验证时间范围的合法性，startDate不能大于endDate
        if (!startDate.isNullOrEmpty() && !endDate.isNullOrEmpty()) {
            val startDateD = DateUtils.convertStringToDate(startDate)
            val endDateD = DateUtils.convertStringToDate(endDate)
            if (startDateD != null && endDateD != null
                    && endDateD.compareTo(startDateD) < 0) {
                ToastUtils.showToast(this, R.string.authorization_end_date_bigger_request)
                return
            }
        }
        (viewModel as BrokerageViewModel).run {
            this.agencyId = this@CommissionActivity.agencyBean?.id
            this.startDate = this@CommissionActivity.startDate
            this.endDate = this@CommissionActivity.endDate
            refreshData()
        }
    }

    /**
     * Clears the filter and searches at once, so the view model reloads with no agency or dates;
     * the adapter's own filter copies are not cleared here.
     */
    override fun onResetSearch() {
        startDate = null
        endDate = null
        agencyBean = null
        onStartSearch()
    }

    private fun selectDate(start: Boolean) {
        // The picker opens on today unless the chosen field already holds a date that parses.
        val calendar = Calendar.getInstance()
        var year = calendar[Calendar.YEAR]
        var month = calendar[Calendar.MONTH]
        var day = calendar[Calendar.DAY_OF_MONTH]
        // 根据已有日期设置
        val date = start.let { if (it) startDate else endDate }
        // 日期可能还没有被设置
        if (!TextUtils.isEmpty(date)) {
            DateUtils.convertStringToDate(date)?.let {
                // Date.getYear counts from 1900, so 1900 is added back; getMonth is 0-based like
                // Calendar.MONTH, and getDate is the day of the month.
                year = 1900 + it.year
                month = it.month
                day = it.date
            }
        }
        val brokerageViewModel = viewModel as BrokerageViewModel
        MyDatePickerDialog.show(this, year, month, day) { dialog, calendarDay ->
            val dateText: String = DateUtils.convertDateToString(calendarDay.date)
            // The picked date goes into both the activity field and the adapter, and the header is
            // redrawn; no search is started.
            if (start) {
                startDate = dateText
                (listAdapter as AgencyBrokerageListAdapter).run {
                    this.startDate = dateText
                    updateHeaderChanged()
                }
            }
            else {
                endDate = dateText
                (listAdapter as AgencyBrokerageListAdapter).run {
                    this.endDate = dateText
                    updateHeaderChanged()
                }
            }

            dialog.dismiss()
        }
    }
}
