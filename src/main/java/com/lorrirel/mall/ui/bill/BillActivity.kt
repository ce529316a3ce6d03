/*
 * Shows one bill's detail screen. A BillBean passed in the intent fills the header at once, and a
 * BillDetailViewModel built with the bill id then fetches the full detail. onCreate reads both
 * extras before super.onCreate, and onInitView draws the passed bill or the empty view.
 * onInitViewModel observes the responses, and onPostCreate starts the load. A successful response
 * redraws the header and may add the change-record list. A failed response changes the empty
 * view's text and shows a toast. Tapping the interest row opens the interest list for the same
 * bill id.
 */
package com.lorrirel.mall.ui.bill

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorrirel.mall.R
import com.lorrirel.mall.bean.BillBean
import com.lorrirel.mall.bean.BillDetailBean
import com.lorrirel.mall.databinding.ActivityBillDetailBinding
import com.lorrirel.mall.ui.base.MvvmActivityBase
import com.lorrirel.mall.ui.bill.adapter.BillChangeRecordListAdapter
import com.lorrirel.mall.ui.bill.model.BillDetailViewModel
import com.lorrirel.mall.ui.model.NewPowerViewModelFactory
import com.lorrirel.mall.util.DecimalUtils
import com.lorrirel.mall.util.ToastUtils
import java.math.BigDecimal

/**
 * 账单详情界面
 */
class BillActivity : MvvmActivityBase<ActivityBillDetailBinding, BillDetailViewModel>(),
    View.OnClickListener {

    /**
     * Falls back to 0 when the launcher put no id. That 0 still reaches the view model factory and
     * the interest screen.
     */
    private val billId: Long by lazy { intent.getLongExtra(BillActivity.ID, 0) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reading the lazy property here loads the extra before super.onCreate runs the setup
        // hooks.
        billId
        // Null when the screen was started with only an id. onInitView then shows the empty view
        // until the detail arrives.
        billBean = intent.getParcelableExtra(DATA)
        super.onCreate(savedInstanceState)
    }

    private var billBean: BillBean? = null

    override fun onCreateViewModel(): BillDetailViewModel {

        // The factory passes the bill id to the view model. ViewModelProvider returns the existing
        // instance for this activity if there is one, so the id is only used when the instance is
        // first made.
        return ViewModelProvider(
            this,
            NewPowerViewModelFactory.ViewModelFactory(application, billId)
        ).get(
            BillDetailViewModel::class.java
        )
    }

    override fun onInitView(viewBinding: ActivityBillDetailBinding) {
        super.onInitView(viewBinding)
        if (billBean != null) {
            updatePaymentView(billBean!!)
        } else {
            viewBinding.scrollLayout.visibility = View.GONE
            viewBinding.emptyView.visibility = View.VISIBLE
        }

        // The change-record section stays hidden until a successful detail with a non-empty change
        // list arrives.
        viewBinding.recordLayout.visibility = View.GONE
    }


    override fun onInitViewModel(viewBinding: ActivityBillDetailBinding, viewModel: BillDetailViewModel) {
        super.onInitViewModel(viewBinding, viewModel)
        viewModel.responseData.observe(this) { responseResult ->

     
            if (!responseResult.isSuccess) {
                 val msg=responseResult.msg
                 // An error message containing "不存在" ("does not exist") switches to the
                 // no-such-bill text with image type 1. Any other failure shows the load-error
                 // text with image type 0.
                 if(msg.contains("不存在")){
                     viewBinding.emptyView.setEmptyText(getString(R.string.bill_no_exists))
                     viewBinding.emptyView.setImageType(1)
                 }
                else {
                     viewBinding.emptyView.setEmptyText(getString(R.string.load_error))
                     viewBinding.emptyView.setImageType(0)
                 }
                ToastUtils.showToast(this@BillActivity, responseResult.msg)
                // Skipping the detail update keeps whatever header was drawn from the passed bill.
                return@observe
            }
            // Resets the empty text so a later empty view does not show an earlier error message.
            // A successful response is expected to carry data, since a null value here would
            // throw.
            viewBinding.emptyView.setEmptyText(getString(R.string.no_data))
            updatePaymentDetailView(responseResult.data!!)
        }
    }

    override fun onInitListener(viewBinding: ActivityBillDetailBinding, viewModel: BillDetailViewModel) {
        super.onInitListener(viewBinding, viewModel)
        viewBinding.viewInterestLayout.setOnClickListener(this)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The load starts only after the views and observers were set up during onCreate, so the
        // first response has an observer waiting.
        viewModel.refreshData()
    }



    /**
     * 更新还款详情视图,首先更新账单的信息
     */
    private fun updatePaymentDetailView(billDetailBean: BillDetailBean) {

        // The detail is passed as a BillBean, so the header is drawn again with the fresher server
        // values.
        this.updatePaymentView(billDetailBean)

        viewBinding.scrollLayout.visibility = View.VISIBLE
        viewBinding.emptyView.visibility = View.GONE
   
        val changeList = billDetailBean.changeList
        // A null or empty change list leaves the record section hidden.
        if (changeList.isNullOrEmpty()) {
            return
        }
        viewBinding.recordLayout.visibility = View.VISIBLE
        // A new adapter is made on each successful response, replacing the previous one.
        val billAdapter = BillChangeRecordListAdapter(this, billDetailBean.changeList)
        viewBinding.billListView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        viewBinding.billListView.adapter = billAdapter
    }


    /**
     * totalAmount must not be null, or this call throws. It runs both for the bill passed in the
     * intent and for the loaded detail.
     */
    private fun updatePaymentView(billBean: BillBean) {
        // Shows the total plus overdue interest, so 100.00 with 2.50 interest shows 102.50. No
        // interest (not overdue) counts as zero.
        viewBinding.priceText.text = DecimalUtils.getDecimalDollarText(
            billBean.totalAmount!!.add(billBean.overdueInterest ?: BigDecimal.ZERO)
        )
    
        viewBinding.orderCodeText.text = getString(R.string.bill_code_format, billBean.billCode)

        viewBinding.createTimeText.text = getString(R.string.bill_create_time, billBean.createTime)

        viewBinding.interestText.text = getString(
            R.string.bill_including_overdue_interest,
            DecimalUtils.getDecimalDollarText(billBean.overdueInterest)
        )

        viewBinding.lastDateText.text = getString(R.string.bill_last_date, billBean.paymentDueDate)

        viewBinding.statusText.visibility = View.VISIBLE
        // Review, paid-off and closed states win over the overdue state. For example, status 3
        // with overdueStatus 3 shows "paid off". Only other status values look at overdueStatus.
        when (billBean.status) {
            2 -> {
                viewBinding.statusText.setText(R.string.bill_repayment_under_review)
                viewBinding.statusText.setBackgroundResource(R.drawable.bg_bill_status_review)
            }
            3 -> {
                viewBinding.statusText.setText(R.string.bill_paid_off)
                viewBinding.statusText.setBackgroundResource(R.drawable.bg_bill_status_paid_off)
            }
            4 -> {
                viewBinding.statusText.setText(R.string.bill_closed)
                viewBinding.statusText.setBackgroundResource(R.drawable.bg_bill_status_closed)
            }
            else -> when (billBean.overdueStatus) {
                2 -> {
                    viewBinding.statusText.setText(R.string.bill_overdue_soon)
                    viewBinding.statusText.setBackgroundResource(R.drawable.bg_bill_status_overdue_soon)
                }
                3 -> {
                    viewBinding.statusText.text = getString(
                        R.string.bill_overdue_days_format,
                        billBean.overdueDays
                    )
                    viewBinding.statusText.setBackgroundResource(R.drawable.bg_bill_status_overdue)
                }
                else -> {
                    viewBinding.statusText.setText(R.string.bill_to_be_paid)
                    viewBinding.statusText.setBackgroundResource(R.drawable.bg_bill_status_normal)
                }
            }
        }

        val param = viewBinding.orderCodeText.layoutParams as RelativeLayout.LayoutParams
        // The order-code row is placed below the interest row when that row shows, and below the
        // price otherwise.
        param.removeRule(RelativeLayout.BELOW)

        // Only overdueStatus 3 shows the interest row. This holds even when status has already
        // chosen a paid-off or closed label.
        if (billBean.overdueStatus == 3) {
            viewBinding.interestLayout.visibility = View.VISIBLE
            param.addRule(RelativeLayout.BELOW, R.id.interest_layout)
        } else {
            viewBinding.interestLayout.visibility = View.GONE
            param.addRule(RelativeLayout.BELOW, R.id.price_text)
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.view_interest_layout) {
            // Opens the interest list with the same id, including 0 when no id was passed.
            BillInterestListActivity.startActivity(this@BillActivity, billId)
        }
    }

    companion object {

        //账单的ID
        private const val ID = "constant_id"

        //账单的详情的信息
        private const val DATA = "constant_data"

        /**
         * 跳转查询界面的方法
         */
        fun startActivity(activity: Activity, billId: Long) {
            val intent = Intent(activity, BillActivity::class.java)
            // Only the id is sent, so the header stays empty until the detail request returns.
            intent.putExtra(BillActivity.ID, billId)
            activity.startActivity(intent)
        }

        /**
         * 跳转查询界面的方法,此处加入账单的信息，以防账单不存在的信息
         */
        fun startActivity(activity: Activity, billBean: BillBean) {
            val intent = Intent(activity, BillActivity::class.java)
            intent.putExtra(BillActivity.DATA, billBean)
            // The id is taken from the bean itself, so the passed bill and the loaded detail refer
            // to the same bill.
            intent.putExtra(BillActivity.ID, billBean.id)
            activity.startActivity(intent)
        }
    }
}
