/*
 * Shows the user's bill repayment records in the shared refreshable list screen and lets them
 * filter the list through a custom title bar. onInitView swaps the base title bar for an inflated
 * title whose back and filter areas route to onClick. The filter opens a bottom menu whose
 * preselected row comes from the view model's status, and the chosen row is turned into a gradeId
 * passed to refreshData. Tapping a record opens its detail page through the adapter callback.
 */
package com.lorrirel.mall.ui.bill

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.lorrirel.mall.R
import com.lorrirel.mall.bean.BillRepaymentBean
import com.lorrirel.mall.databinding.ActivityRecyclerRefreshableListBinding
import com.lorrirel.mall.ui.base.BeanListAdapterBase
import com.lorrirel.mall.ui.base.PageViewModelBase
import com.lorrirel.mall.ui.base.RefreshListMvvmActivityBase
import com.lorrirel.mall.ui.bill.adapter.BillRepaymentListAdapter
import com.lorrirel.mall.ui.bill.model.BillPaymentListViewModel
import com.lorrirel.mall.util.SystemBarCompatUtils

import kotlin.jvm.JvmStatic

/**
 * 账单还款记录的页面
 */
class BillPaymentListActivity : RefreshListMvvmActivityBase<BillRepaymentBean>(),
    View.OnClickListener, BillRepaymentListAdapter.OnBillPaymentItemListener {

    companion object {

        /**
         * Static so Java callers can use it; it starts the page with no extras, so the list always
         * opens with whatever filter the view model holds by default.
         */
        @JvmStatic
        fun startActivity(activity: Activity) {
            val intent = Intent(activity, BillPaymentListActivity::class.java)
            activity.startActivity(intent)
        }
    }

    /**
     * Label in the custom title that shows the current filter; it stays null until onInitView
     * runs, hence the safe calls in the menu callback.
     */
    var selectTitleText: TextView? = null

    override fun onInitView(viewBinding: ActivityRecyclerRefreshableListBinding) {
        super.onInitView(viewBinding)
        // The base title bar is hidden so the inflated title below is the only one shown.
        viewBinding.titleBar.visibility = View.GONE

        val titleView = View.inflate(this, R.layout.view_title_bill_payment_record, null)
        // Top padding of the status bar height keeps the title clear of the status bar.
        titleView.setPadding(0, SystemBarCompatUtils.getStatusBarPaddingTop(this), 0, 0)
        titleView.findViewById<FrameLayout>(R.id.back).setOnClickListener(this)
        titleView.findViewById<LinearLayout>(R.id.right_layout).setOnClickListener(this)
        selectTitleText = titleView.findViewById(R.id.select_title_text)
        // The title is full width but only as tall as its content.
        viewBinding.titleContainerLayout.addView(titleView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateListItemAdapter(): BeanListAdapterBase<BillRepaymentBean> {
        // The activity is both the context and the item-click listener, so a tapped record comes
        // back to onBillPaymentItemClick.
        return BillRepaymentListAdapter(this, this)
    }

    override fun onCreateViewModel(): BillPaymentListViewModel {
        // Uses the application-aware factory, so the view model survives configuration changes and
        // is shared for this activity.
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(BillPaymentListViewModel::class.java)
    }

    override fun onInitListener(viewBinding: ActivityRecyclerRefreshableListBinding, viewModel: PageViewModelBase<BillRepaymentBean>) {
        super.onInitListener(viewBinding, viewModel)

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.back -> {
                finish()
            }
            R.id.right_layout -> {
                val menuItems = resources.getStringArray(R.array.bill_payment_menu)
                // Menu row 0 is the select-all row, so any status other than 1, 2 or 3 preselects
                // it.
                var selectIndex = 0
                // Status and menu row are swapped for 2 and 3: status 2 preselects row 3 and
                // status 3 preselects row 2; this is the inverse of the gradeId mapping below.
                when ((viewModel as BillPaymentListViewModel).status) {
                    1 -> {
                        selectIndex = 1
                    }
                    2 -> {
                        selectIndex = 3
                    }
                    3 -> {
                        selectIndex = 2
                    }
                }
                BillBottomMenuWindow.Builder(this)
                    .setMenuItemTexts(menuItems)
                    .setSelectAllButtonEnabled(true)
                    .setSelectIndex(selectIndex)
                    .setOnBottomMenuItemListener { bottomMenuWindow, view, index ->
                        bottomMenuWindow.dismiss()
                        // Null is passed to refreshData when no grade is chosen.
                        var gradeId: Int? = null
                        when (index) {
                            0 -> {
                                // Row 0 is the select-all button rather than an array entry, so it
                                // uses the fixed "all" text.
                                selectTitleText?.setText(R.string.all)
                            }
                            1 -> {
                                // Row 1 maps to gradeId 1; rows 2 and 3 map to gradeIds 3 and 2,
                                // so the rows are not in gradeId order.
                                gradeId = 1
                                // Array rows are shifted by one because of the select-all row at
                                // 0, so row 1 reads menuItems[0].
                                selectTitleText?.text = menuItems[index - 1]
                            }
                            2 -> {
                                gradeId = 3
                                selectTitleText?.text = menuItems[index - 1]
                            }
                            3 -> {
                                gradeId = 2
                                selectTitleText?.text = menuItems[index - 1]
                            }
                            else -> {
                                // Any other row only updates the label and leaves gradeId null.
                                selectTitleText?.text = menuItems[index - 1]
                            }
                        }
                        (viewModel as BillPaymentListViewModel).refreshData(gradeId)
                    }
                    .showWindow()
            }
        }
    }

    override fun onBillPaymentItemClick(billRepayment: BillRepaymentBean) {
        BillPaymentDetailActivity.startActivity(this, billRepayment)
    }

}
