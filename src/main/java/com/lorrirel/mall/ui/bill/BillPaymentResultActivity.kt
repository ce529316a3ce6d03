/*
 * Shows the confirmation after a bill repayment, built from the repayment bean and payment type
 * passed in as intent extras. onInitView fills the page in one of two layouts: bank transfer,
 * shown as an uploaded voucher awaiting review, or WeChat Pay, shown as paid. Both buttons end the
 * page with RESULT_OK and a result type, so the caller of startActivityForResult decides where to
 * go next.
 */
package com.lorrirel.mall.ui.bill

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.lorrirel.mall.R
import com.lorrirel.mall.bean.BillRepaymentBean
import com.lorrirel.mall.databinding.ActivityBillPaymentResultBinding
import com.lorrirel.mall.ui.base.BindingActivityBase
import com.lorrirel.mall.util.DecimalUtils

import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic

/**
 * 账单还款的结果页面
 */
class BillPaymentResultActivity : BindingActivityBase<ActivityBillPaymentResultBinding>(),
    View.OnClickListener {

    companion object {

        @JvmStatic
        fun startActivity(activity: Activity, bean: BillRepaymentBean, type: Int, requestCode: Int) {
            val intent = Intent(activity, BillPaymentResultActivity::class.java)
            intent.putExtra("constant_data", bean)
            intent.putExtra("constant_type", type)
            activity.startActivityForResult(intent, requestCode)
        }

    }

    /**
     * Fails with a null-pointer error on first access if the extra is absent; startActivity always
     * supplies it.
     */
    private val billRepaymentBean: BillRepaymentBean by lazy {
        intent.getParcelableExtra("constant_data")!!
    }

    /**
     * NONE skips locking, which is fine as it is only read on the main thread; a missing extra
     * falls back to bank transfer.
     */
    private val paymentType: Int by lazy(LazyThreadSafetyMode.NONE) {
        intent.getIntExtra("constant_type", BillConstants.PAYMENT_TYPE_BANK_TRANSFER)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onInitView(viewBinding: ActivityBillPaymentResultBinding) {
        super.onInitView(viewBinding)

        viewBinding.resultImage.setImageResource(R.drawable.icon_success)
        viewBinding.orderCodeText.text = getString(R.string.bill_repayment_code_format, billRepaymentBean.repaymentCode)
        viewBinding.orderTimeText.text = getString(R.string.voucher_time_format, billRepaymentBean.createTime)
        if (paymentType == BillConstants.PAYMENT_TYPE_BANK_TRANSFER) {
            viewBinding.reasonText.visibility = View.VISIBLE
            viewBinding.reasonText.setText(R.string.voucher_wait_to_check)
            viewBinding.resultText.setText(R.string.voucher_upload_success)
            // A null userId is shown as the system administrator instead of a named staff member.
            viewBinding.orderUserText.text = if(billRepaymentBean.userId == null) getString(R.string.voucher_staff_sysadmin) else getString(R.string.voucher_staff_format, billRepaymentBean.realName, billRepaymentBean.userId)
            viewBinding.orderPayTypeText.text = getString(R.string.order_payment_type_format, getString(R.string.bank_transfer))
        } else {
            viewBinding.resultText.setText(R.string.pay_success)
            viewBinding.orderUserText.text = getString(R.string.bill_payment_staff_format, billRepaymentBean.realName, billRepaymentBean.userId)
            viewBinding.orderPayTypeText.text = getString(R.string.order_payment_type_format, getString(R.string.wechat_pay))
            // The status line is hidden for WeChat Pay, since that payment is already complete.
            viewBinding.orderStatusText.visibility = View.GONE
        }
        // The amount is formatted by DecimalUtils before it goes into the money string.
        viewBinding.orderActualTotalText.text = getString(R.string.bill_repayment_money_format, DecimalUtils.getDecimalDollarText(billRepaymentBean.totalAmount))
    }

    override fun onInitListener(viewBinding: ActivityBillPaymentResultBinding) {
        super.onInitListener(viewBinding)

        viewBinding.goBillButton.setOnClickListener(this)
        viewBinding.goPaymentButton.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Built fresh on each click; only the two registered buttons reach here.
        val intent = Intent()
        when (v.id) {
            R.id.go_bill_button -> {
                intent.putExtra("constant_type", BillConstants.RESULT_TYPE_BILL)
            }
            R.id.go_payment_button -> {
                intent.putExtra("constant_type", BillConstants.RESULT_TYPE_REPAYMENT)
                // Only the repayment button returns the bean, so the caller can start another
                // repayment with it.
                intent.putExtra("constant_data", billRepaymentBean)
            }
        }
        // RESULT_OK is returned for both buttons, and the caller tells them apart by the
        // constant_type extra.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

}
