/*
 * Shows one bill repayment record: it can be opened with a full repayment bean or with just its
 * id, and in both cases the id is handed to the view model factory. When a bean came with the
 * intent, its summary fields are drawn at once; otherwise the scroll content is hidden behind the
 * empty view. After creation the view model is asked to refresh. Its responseData result either
 * sets the empty view's error text, or redraws the summary together with the voucher images and
 * the linked bill list. Tapping a linked bill opens BillActivity for that bill's id.
 */
package com.lorrirel.mall.ui.bill

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.BillRepaymentBean
import com.lorrirel.mall.bean.BillRepaymentDetailBean
import com.lorrirel.mall.bean.BillRepaymentListBean
import com.lorrirel.mall.databinding.ActivityBillPaymentDetailBinding
import com.lorrirel.mall.ui.adapter.SimpleImageAdapter
import com.lorrirel.mall.ui.base.MvvmActivityBase
import com.lorrirel.mall.ui.bill.adapter.BillRepaymentBillListAdapter
import com.lorrirel.mall.ui.bill.model.BillPaymentDetailViewModel
import com.lorrirel.mall.ui.model.NewPowerViewModelFactory
import com.lorrirel.mall.util.DecimalUtils
import com.lorrirel.mall.util.ToastUtils

class BillPaymentDetailActivity : MvvmActivityBase<ActivityBillPaymentDetailBinding, BillPaymentDetailViewModel>(), BillRepaymentBillListAdapter.OnBillItemListener {

    companion object {
        @JvmStatic
        fun startActivity(activity: Activity, billRepaymentBean: BillRepaymentBean) {
            val intent = Intent(activity, BillPaymentDetailActivity::class.java)
            intent.putExtra("constant_data", billRepaymentBean)
            intent.putExtra("constant_id", billRepaymentBean.id)
            activity.startActivity(intent)
        }

        /**
         * Passes only the id; with no bean extra, the screen starts on the empty view until the
         * view model responds.
         */
        fun startActivity(activity: Activity, id: Long) {
            val intent = Intent(activity, BillPaymentDetailActivity::class.java)
            intent.putExtra("constant_id", id)
            activity.startActivity(intent)
        }
    }

    /**
     * Falls back to 0 when the intent carries no id; read lazily, so the first access fixes the
     * value.
     */
    private val billRepaymentId by lazy {
        intent.getLongExtra("constant_id", 0)
    }

    /**
     * Null when the id-only launcher was used, which onInitView treats as the case with nothing to
     * show yet.
     */
    private val billRepaymentBean by lazy {
        intent.getParcelableExtra<BillRepaymentBean>("constant_data")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Resolve the id before the view model is created
        billRepaymentId
        super.onCreate(savedInstanceState)
    }

    override fun onCreateViewModel(): BillPaymentDetailViewModel {
        // The factory receives the id, so the view model is bound to this one repayment record.
        return ViewModelProvider(this, NewPowerViewModelFactory.ViewModelFactory(application, billRepaymentId)).get(BillPaymentDetailViewModel::class.java)
    }

    override fun onInitView(viewBinding: ActivityBillPaymentDetailBinding) {
        super.onInitView(viewBinding)

        billRepaymentBean?.let {
            updateRepaymentView(it)
        } ?: let {
            viewBinding.scrollLayout.visibility = View.GONE
            viewBinding.emptyView.visibility = View.VISIBLE
        }

        // The linked bill section stays hidden until a response with a non-empty billList makes it
        // visible.
        viewBinding.recordLayout.visibility = View.GONE
    }

    override fun onInitViewModel(viewBinding: ActivityBillPaymentDetailBinding, viewModel: BillPaymentDetailViewModel) {
        super.onInitViewModel(viewBinding, viewModel)

        // A failure only changes the empty view's text and image and shows a toast with the
        // message, leaving any summary drawn from the intent bean as it was; a success switches to
        // the full detail layout.
        viewModel.responseData.observe(this) {
            if (!it.isSuccess) {
                // A message containing this text chooses the not-exists wording with image type 1;
                // any other failure shows the generic load error with image type 0.
                if (it.msg.contains("不存在")) {
                    viewBinding.emptyView.setEmptyText(getString(R.string.bill_payment_service_no_exists))
                    viewBinding.emptyView.setImageType(1)
                } else {
                    viewBinding.emptyView.setEmptyText(getString(R.string.load_error))
                    viewBinding.emptyView.setImageType(0)
                }
                ToastUtils.showToast(this, it.msg)
            } else {
                viewBinding.emptyView.setEmptyText(getString(R.string.no_data))
                updateRepaymentDetailView(it.data)
            }
        }
    }

    override fun onInitListener(viewBinding: ActivityBillPaymentDetailBinding, viewModel: BillPaymentDetailViewModel) {
        super.onInitListener(viewBinding, viewModel)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Starts the load whose result reaches the responseData observer.
        viewModel.refreshData()
    }

    private fun updateRepaymentView(bean: BillRepaymentBean) {
        viewBinding.createTimeText.text = getString(R.string.order_create_time_format, bean.createTime)
        viewBinding.priceText.text = getString(R.string.bill_amount_due_format, DecimalUtils.getDecimalDollarText(bean.totalAmount))
        // A null realName is shown as the system administrator; otherwise the name and userId fill
        // the operator format.
        viewBinding.operatorText.text = if (bean.realName == null) {
            getString(R.string.bill_operator_sysadmin)
        } else {
            getString(R.string.bill_operator_format, bean.realName, bean.userId)
        }
        viewBinding.codeText.text = getString(R.string.bill_repayment_code_format, bean.repaymentCode)
        // Status 3 reads as success, and status 2 as failed with the audit note shown; any other
        // value, such as 0 or 1, falls to the neutral status and hides the reason.
        when (bean.status) {
            3 -> {
                viewBinding.reasonText.visibility = View.GONE
                viewBinding.statusText.text = getString(R.string.bill_repayment_status_success)
                viewBinding.statusText.setBackgroundColor(ContextCompat.getColor(this, R.color.repayment_status_success))
            }
            2 -> {
                viewBinding.reasonText.visibility = View.VISIBLE
                viewBinding.reasonText.text = getString(R.string.bill_reason_format, bean.auditNote)
                viewBinding.statusText.text = getString(R.string.bill_repayment_status_failed)
                viewBinding.statusText.setBackgroundColor(ContextCompat.getColor(this, R.color.repayment_status_failed))
            }
            else -> {
                viewBinding.reasonText.visibility = View.GONE
                viewBinding.statusText.text = getString(R.string.bill_repayment_status_none)
                viewBinding.statusText.setBackgroundColor(ContextCompat.getColor(this, R.color.repayment_status_none))
            }
        }
        // Reuses the status label just chosen, so this line must stay after the when block.
        viewBinding.resultText.text = getString(R.string.bill_repayment_result_format, viewBinding.statusText.text)
    }

    private fun updateRepaymentDetailView(paymentDetailBean: BillRepaymentDetailBean) {
        // The detail bean goes through the same summary code as the plain repayment bean, then the
        // scroll content replaces the empty view.
        updateRepaymentView(paymentDetailBean)
        viewBinding.scrollLayout.visibility = View.VISIBLE
        viewBinding.emptyView.visibility = View.GONE

        // With no voucher images, both the title and the grid are hidden; otherwise a new adapter
        // is built on every response and laid out three per row.
        if (paymentDetailBean.imgList.isNullOrEmpty()) {
            viewBinding.voucherTitleText.visibility = View.GONE
            viewBinding.listView.visibility = View.GONE
        } else {
            viewBinding.voucherTitleText.visibility = View.VISIBLE
            viewBinding.listView.visibility = View.VISIBLE
            val imageAdapter = SimpleImageAdapter(this, 0)
            imageAdapter.updateImageList(paymentDetailBean.imgList)
            viewBinding.listView.layoutManager = GridLayoutManager(this, 3)
            viewBinding.listView.adapter = imageAdapter
        }

        // A null or empty bill list leaves the record section at its current visibility, which is
        // hidden since onInitView.
        if (!paymentDetailBean.billList.isNullOrEmpty()) {
            viewBinding.recordLayout.visibility = View.VISIBLE
            val billListAdapter = BillRepaymentBillListAdapter(this, paymentDetailBean.billList, this)
            viewBinding.billListView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            viewBinding.billListView.adapter = billListAdapter
        }
    }


    /**
     * Navigates by the tapped bill's id only.
     */
    override fun onBillItemClick(billBean: BillRepaymentListBean) {
        BillActivity.startActivity(this, billBean.id)
    }

}
