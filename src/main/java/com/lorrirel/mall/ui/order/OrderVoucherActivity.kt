/*
 * Shows one voucher audit record, either from an OrderVoucherBean passed in the Intent or from
 * details delivered by OrderVoucherViewModel for an id. When the bean is present, onInitView draws
 * it right away. The view model is always built with the id. Each successful response it posts
 * fills the same status fields plus the order code and images, and a failed response shows a
 * toast. Tapping the order code opens the order detail and closes this screen, but that listener
 * is attached only when no bean was passed.
 */
package com.lorrirel.mall.ui.order

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.OrderVoucherBean
import com.lorrirel.mall.bean.OrderVoucherDetailBean
import com.lorrirel.mall.databinding.ActivityOrderVoucherBinding
import com.lorrirel.mall.ui.base.MvvmActivityBase
import com.lorrirel.mall.ui.base.VoucherImageActivityHelper
import com.lorrirel.mall.ui.model.NewPowerViewModelFactory
import com.lorrirel.mall.ui.order.model.OrderVoucherViewModel
import com.lorrirel.mall.util.ToastUtils

/**
 * @description:上传凭证记录详情
 * */
class OrderVoucherActivity : MvvmActivityBase<ActivityOrderVoucherBinding, OrderVoucherViewModel>(), View.OnClickListener {
    companion object {
        /**
         * Passes the id alongside the bean, so the view model still receives the real id on this
         * path.
         */
        fun startActivity(activity: Activity, orderVoucher: OrderVoucherBean) {
            val intent = Intent(activity, OrderVoucherActivity::class.java)
            intent.putExtra("constant_id", orderVoucher.id)
            intent.putExtra("constant_data", orderVoucher)
            activity.startActivity(intent)
        }
        /**
         * With an id-only launch, nothing is drawn until the view model delivers detail data.
         */
        fun startActivity(activity: Activity, id: Long) {
            val intent = Intent(activity, OrderVoucherActivity::class.java)
            intent.putExtra("constant_id", id)
            activity.startActivity(intent)
        }
    }

    private val orderVoucher by lazy { intent.getParcelableExtra<OrderVoucherBean?>("constant_data") }
    private val orderVoucherId by lazy { intent.getLongExtra("constant_id", 0L) }
    override fun onCreate(savedInstanceState: Bundle?) {
        //先读取id,创建ViewModel时需要
        orderVoucherId
        super.onCreate(savedInstanceState)
    }

    override fun onInitView(viewBinding: ActivityOrderVoucherBinding) {
        super.onInitView(viewBinding)
        //如果entity数据不为空,直接更新
        if (orderVoucher != null) {
            updateView(orderVoucher!!)
        }
    }

    override fun onInitListener(viewBinding: ActivityOrderVoucherBinding, viewModel: OrderVoucherViewModel) {
        super.onInitListener(viewBinding, viewModel)
        // Only updateDetailView fills in and shows the order code, so the listener is attached
        // only when the details must come from the view model.
        if (orderVoucher == null) {
            viewBinding.orderText.setOnClickListener(this)
        }
    }

    override fun onCreateViewModel(): OrderVoucherViewModel {
        // Builds the view model through a factory that receives the application and
        // orderVoucherId, instead of the default provider factory.
        return ViewModelProvider(this, NewPowerViewModelFactory.ViewModelFactory(application, orderVoucherId)).get(OrderVoucherViewModel::class.java)
    }

    override fun onInitViewModel(viewBinding: ActivityOrderVoucherBinding, viewModel: OrderVoucherViewModel) {
        super.onInitViewModel(viewBinding, viewModel)
        viewModel.responseData.observe(this, {
            // A failed response only shows its msg as a toast and leaves the views as they were.
            if (!it.isSuccess) {
                ToastUtils.showToast(application, it.msg)
                return@observe
            }
            updateDetailView(it.data)
        })
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun updateView(bean: OrderVoucherBean) {
        // auditResult 1 is a rejected voucher (red) and 2 an approved one (green); any other
        // value, including 0, counts as awaiting review and hides the result block.
        if (bean.auditResult == 1) {
            viewBinding.statusNameText.setText(R.string.voucher_status_failed)
            viewBinding.statusNameText.setTextColor(ContextCompat.getColor(this, R.color.color_e7352b))
            viewBinding.resultLayout.visibility = View.VISIBLE
        } else if (bean.auditResult == 2) {
            viewBinding.statusNameText.setText(R.string.voucher_status_success)
            viewBinding.statusNameText.setTextColor(ContextCompat.getColor(this, R.color.color_1b9000))
            viewBinding.resultLayout.visibility = View.VISIBLE
        } else {
            viewBinding.statusNameText.setText(R.string.voucher_status_ready)
            viewBinding.statusNameText.setTextColor(Color.BLACK)
            viewBinding.resultLayout.visibility = View.GONE
        }
        // Reads the status text that the branch above just set, so this line must stay after it;
        // an approved voucher, for example, puts the approved status string into the result
        // format.
        viewBinding.resultText.text = getString(R.string.voucher_check_result_format, viewBinding.statusNameText.text.toString())
        // A null userId shows the sysadmin label instead of a name and id.
        viewBinding.staffText.text = if (bean.userId == null)
            getString(R.string.voucher_staff_sysadmin)
        else
            getString(R.string.voucher_staff_format, bean.realName, bean.userId)
        viewBinding.timeText.text = getString(R.string.voucher_time_format, bean.createTime)
        // For a null or empty audit note the line is hidden, so an empty format is never shown.
        if (bean.auditNote.isNullOrEmpty()) {
            viewBinding.reasonText.visibility = View.GONE
        } else {
            viewBinding.reasonText.visibility = View.VISIBLE
            viewBinding.reasonText.text = getString(R.string.voucher_reason_format, bean.auditNote)
        }
    }

    private fun updateDetailView(bean: OrderVoucherDetailBean) {
        // OrderVoucherDetailBean is passed as an OrderVoucherBean, so the status, staff, time and
        // note fields are drawn by the same code as in the bean-only path.
        updateView(bean)
        viewBinding.orderText.text = getString(R.string.voucher_order_code_format, bean.orderCode)
        viewBinding.orderText.visibility = View.VISIBLE
        if (bean.imgUrlList.isNullOrEmpty()) {
            viewBinding.imageLayout.visibility = View.GONE
        } else {
            viewBinding.imageLayout.visibility = View.VISIBLE
            // The image section is built only when there is at least one URL.
            VoucherImageActivityHelper(this, viewBinding.listView, bean.imgUrlList, 3)
        }
    }

    override fun onClick(v: View) {
        // Until the view model has stored entityData, a tap does nothing; after that it opens the
        // order detail by the record's orderId and finishes this screen.
        val entityData = viewModel.entityData
        if (entityData == null) {
            return
        }
        OrderActivity.startDetailActivity(this, entityData.orderId)
        finish()
    }
}
