/*
 * Shows the outcome of an order payment or voucher upload, using an OrderPaymentResultBean passed
 * as an Intent extra, and lets the user choose the next screen through the activity result. The
 * two startActivity helpers pack the bean and a type under fixed extra keys and start this screen
 * for a result. The lazy properties unpack those extras on first use. onInitView picks the icon
 * and wording from result and paymentType, then fills in the order fields. onClick returns
 * RESULT_OK with constant_type 0 or 1 and the order id.
 */
package com.lorrirel.mall.ui.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.OrderPaymentResultBean
import com.lorrirel.mall.databinding.ActivityOrderPaymentResultBinding
import com.lorrirel.mall.ui.base.BindingActivityBase
import com.lorrirel.mall.util.DecimalUtils

class OrderPaymentResultActivity : BindingActivityBase<ActivityOrderPaymentResultBinding>(),
        View.OnClickListener {
    companion object {
        /**
         * This overload passes no order id, so screens started this way return constant_id 0 from
         * onClick.
         */
        @JvmStatic
        fun startActivity(activity: Activity, orderPaymentResult: OrderPaymentResultBean, type: Int, requestCode: Int) {
            val intent = Intent(activity, OrderPaymentResultActivity::class.java)
            intent.putExtra("constant_data", orderPaymentResult)
            intent.putExtra("constant_type", type)
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * This Fragment overload also passes the order id that is sent back in the result; because
         * the fragment starts the Intent, the result is delivered to the fragment.
         */
        @JvmStatic
        fun startActivity(fragment: Fragment, orderPaymentResult: OrderPaymentResultBean, type: Int, orderId: Long, requestCode: Int) {
            val intent = Intent(fragment.requireContext(), OrderPaymentResultActivity::class.java)
            intent.putExtra("constant_data", orderPaymentResult)
            intent.putExtra("constant_type", type)
            intent.putExtra("constant_id", orderId)
            fragment.startActivityForResult(intent, requestCode)
        }
    }
    /**
     * With no type extra the screen acts as a voucher upload (2), which changes the wording in
     * onInitView and the index used for the payment-type label.
     */
    private val paymentType by lazy { intent.getIntExtra("constant_type", 2) }
    private val orderId by lazy { intent.getLongExtra("constant_id", 0L) }
    /**
     * This read may return null, but onInitView dereferences it with !!, so every launch must
     * supply constant_data or setup throws.
     */
    private val orderPaymentResult by lazy { intent.getParcelableExtra<OrderPaymentResultBean?>("constant_data") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onInitView(viewBinding: ActivityOrderPaymentResultBinding) {
        super.onInitView(viewBinding)
        // A result of 1 means success; any other value counts as failure and puts failureMsg into
        // the reason format.
        if (orderPaymentResult!!.result == 1) {
            viewBinding.resultImage.setImageResource(R.drawable.icon_success)
            // Type 2 is the voucher path: here success only means the upload went through, so the
            // reason line stays visible with the awaiting-review text.
            if (paymentType == 2) {
                viewBinding.resultText.setText(R.string.voucher_upload_success)
                viewBinding.reasonText.visibility = View.VISIBLE
                viewBinding.reasonText.setText(R.string.voucher_wait_to_check)
            } else {
                viewBinding.reasonText.visibility = View.GONE
                viewBinding.resultText.setText(R.string.pay_success)
            }
        } else {
            viewBinding.resultImage.setImageResource(R.drawable.icon_failed)
            viewBinding.reasonText.text = getString(R.string.failed_reason_format, orderPaymentResult!!.failureMsg)
            if (paymentType == 2) {
                viewBinding.resultText.setText(R.string.voucher_upload_failed)
            } else {
                viewBinding.resultText.setText(R.string.pay_failed)
            }
        }
        viewBinding.orderCodeText.text = getString(R.string.order_code_format, orderPaymentResult!!.code)
        viewBinding.orderTimeText.text = getString(R.string.order_create_time_format, orderPaymentResult!!.createTime)
        viewBinding.orderUserText.text = getString(R.string.order_staff_format, orderPaymentResult!!.realName, orderPaymentResult!!.userId)
        val paymentArray = resources.getStringArray(R.array.payment_type)
        // Type 0 hides the payment-type row, but its text is still filled in below.
        if (paymentType == 0) {
            viewBinding.orderPayTypeText.visibility = View.GONE
        }
        // paymentType indexes payment_type directly; a type past the end, e.g. 5 with a three-item
        // array, gives an empty label instead of throwing.
        viewBinding.orderPayTypeText.text = getString(R.string.order_payment_type_format, if (paymentType < paymentArray.size) paymentArray[paymentType] else "")
        val orderStatusArray = resources.getStringArray(R.array.order_status)
        // status is checked against the order_status array the same way, so the label is left
        // empty when the array has no entry for it.
        if (orderPaymentResult!!.status < orderStatusArray.size) {
            viewBinding.orderStatusText.text = getString(R.string.order_status_format, orderStatusArray[orderPaymentResult!!.status])
        } else {
            viewBinding.orderStatusText.text = getString(R.string.order_status_format, "")
        }
        // actualTotal goes through DecimalUtils.getDecimalDollarText before it is put into the
        // money format.
        viewBinding.orderActualTotalText.text = getString(R.string.order_money_format, DecimalUtils.getDecimalDollarText(orderPaymentResult!!.actualTotal))
    }

    override fun onInitListener(viewBinding: ActivityOrderPaymentResultBinding) {
        super.onInitListener(viewBinding)
        viewBinding.back.setOnClickListener(this)
        viewBinding.goOrderButton.setOnClickListener(this)
        viewBinding.goProductButton.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Back finishes without setResult, so the caller receives RESULT_CANCELED.
            R.id.back -> finish()
            // Both buttons return RESULT_OK with the same order id and differ only in
            // constant_type: 0 here and 1 for the product button, so the caller can tell which one
            // was tapped.
            R.id.go_order_button -> {
                val intent = Intent()
                intent.putExtra("constant_type", 0)
                intent.putExtra("constant_id", orderId)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            R.id.go_product_button -> {
                val intent = Intent()
                intent.putExtra("constant_type", 1)
                intent.putExtra("constant_id", orderId)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }
}
