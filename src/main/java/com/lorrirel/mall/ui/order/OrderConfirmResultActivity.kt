/*
 * Shows a summary of an order that has just been created and reports back to the activity that
 * opened it. startActivity puts an OrderDetailBean under "constant_data" and launches this screen
 * for a result. onInitView reads that bean and fills in the code, creation time, staff, status and
 * total. Tapping the go-order button returns RESULT_OK and closes the screen. Because
 * updateOrderView takes an OrderBean, OrderDetailBean must be a subtype of it.
 */
package com.lorrirel.mall.ui.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.OrderBean
import com.lorrirel.mall.bean.OrderDetailBean
import com.lorrirel.mall.databinding.ActivityOrderConfirmResultBinding
import com.lorrirel.mall.ui.base.BindingActivityBase
import com.lorrirel.mall.util.DecimalUtils

/**
 * 订单创建结果页
 *
 */
class OrderConfirmResultActivity : BindingActivityBase<ActivityOrderConfirmResultBinding>(), View.OnClickListener {

    private val orderBean by lazy {
        // Throws if the activity was started without the "constant_data" extra.
        intent.getParcelableExtra<OrderDetailBean>("constant_data")!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onInitListener(viewBinding: ActivityOrderConfirmResultBinding) {
        super.onInitListener(viewBinding)

        // This is the only view given a listener here, so onClick's else branch handles it.
        viewBinding.goOrderButton.setOnClickListener(this)
    }

    override fun onInitView(viewBinding: ActivityOrderConfirmResultBinding) {
        super.onInitView(viewBinding)

        updateOrderView(orderBean)
    }

    /**
     * 更新订单数据显示。
     */
    private fun updateOrderView(orderBean: OrderBean) {
        viewBinding.orderCodeText.text = getString(R.string.order_code_format, orderBean.code)
        viewBinding.orderTimeText.text =
            getString(R.string.order_create_time_format, orderBean.createTime)
        viewBinding.orderUserText.text = getString(R.string.order_staff_format, orderBean.realName, orderBean.userId)
        val orderStatusArr = resources.getStringArray(R.array.order_status)
        // Status values at or beyond the array length show an empty status; for example, with 5
        // entries a status of 5 prints "".
        if(orderBean.status < orderStatusArr.size) {
            viewBinding.orderStatusText.text = getString(R.string.order_status_format, orderStatusArr[orderBean.status])
        } else {
            viewBinding.orderStatusText.text = getString(R.string.order_status_format, "")
        }
        // The amount is formatted by DecimalUtils.getDecimalDollarText before it is placed in the
        // money format string.
        viewBinding.orderActualTotalText.text = getString(R.string.order_money_format,
            DecimalUtils.getDecimalDollarText(orderBean.actualTotal))
    }

    override fun onClick(v: View) {
        // With only an else branch, every clicked view has the same effect.
        when (v.id) {
            else -> {
                // 设置返回结果
                setResult(RESULT_OK, Intent())
                finish()
            }
        }
    }

    companion object {

        /**
         * 启动回调返回。
         */
        @JvmStatic
        fun startActivity(activity: Activity, orderBean: OrderDetailBean, requestCode: Int) {
            val intent = Intent(activity, OrderConfirmResultActivity::class.java).apply {
                putExtra("constant_data", orderBean)
            }
            // The caller receives requestCode back in its onActivityResult when this screen
            // finishes.
            activity.startActivityForResult(intent, requestCode)
        }

    }

}
