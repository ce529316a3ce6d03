/*
 * Shows the result of binding a product to after-sale service. It reads a bind result bean and a
 * product code from the launching intent and shows the code. When the bean's status is not 1, it
 * switches to a failure state. startActivity puts both extras under the keys this activity reads,
 * and it launches the screen for a result that the failure button sends back.
 */
package com.lorrirel.mall.ui.sale

import android.app.Activity
import android.content.Intent
import android.view.View
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.SaleServiceBindBean
import com.lorrirel.mall.databinding.ActivitySaleServiceBindResultBinding
import com.lorrirel.mall.ui.base.BindingActivityBase

class SaleServiceBindResultActivity :
    BindingActivityBase<ActivitySaleServiceBindResultBinding>(),
    View.OnClickListener {

    /**
     * Read lazily on first use in onInitView. The !! throws if the "constant_data" extra is
     * missing, so launching through startActivity keeps this from failing.
     */
    private val saleServiceBind by lazy {
        intent.getParcelableExtra<SaleServiceBindBean>("constant_data")!!
    }

    override fun onInitView(viewBinding: ActivitySaleServiceBindResultBinding) {
        super.onInitView(viewBinding)
        // A missing "constant_code" extra gives null, which leaves the text empty.
        viewBinding.productCodeText.text = intent.getStringExtra("constant_code")
        // Any status but 1 (the bean's success) is a failed bind: shows the failure text, the server
        // message and the button. Status 1 hides the button.
        if (saleServiceBind.status != 1) {
            viewBinding.resultImage.setImageResource(R.drawable.icon_failed)
            viewBinding.resultText.setText(R.string.sale_service_product_bind_failed)
            viewBinding.infoText.setText(saleServiceBind.statusMessage)
            viewBinding.infoText.visibility = View.VISIBLE
            viewBinding.bindButton.visibility = View.VISIBLE
            viewBinding.bindButton.setOnClickListener(this)
        } else {
            viewBinding.bindButton.visibility = View.GONE
        }
    }

    /**
     * Only the failure branch attaches this listener. The caller gets RESULT_OK under the
     * requestCode it passed to startActivity.
     */
    override fun onClick(v: View) {
        setResult(RESULT_OK)
        finish()
    }

    companion object {
        @JvmStatic
        fun startActivity(
            activity: Activity,
            saleServiceBind: SaleServiceBindBean,
            code: String,
            requestCode: Int
        ) {
            val intent = Intent(activity, SaleServiceBindResultActivity::class.java)
            intent.putExtra("constant_data", saleServiceBind)
            intent.putExtra("constant_code", code)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
