/*
 * Presents three after-sale service choices (exchange, return and repair) and hands the chosen one
 * back to the launching activity as a result. The caller opens it through startActivity with a
 * request code. Tapping a row stores that row's SaleConstants type in the result intent, sets
 * RESULT_OK and closes the screen. Tapping a row's description area opens WebActivity with that
 * row's description string and leaves this screen open.
 */
package com.lorrirel.mall.ui.sale

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.lorrirel.mall.R
import com.lorrirel.mall.databinding.ActivitySaleServiceTypeBinding
import com.lorrirel.mall.ui.WebActivity
import com.lorrirel.mall.ui.base.ActivityBase
import com.lorrirel.mall.ui.sale.util.SaleConstants
import com.lorrirel.mall.util.SystemBarCompatUtils

class SaleServiceTypeActivity : ActivityBase(), View.OnClickListener {
    private val viewBinding: ActivitySaleServiceTypeBinding by lazy {
        ActivitySaleServiceTypeBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewBinding is lazy, so the layout is first inflated here, after super.onCreate has run.
        setContentView(viewBinding.root)
        SystemBarCompatUtils.setScreenImmerse(this)
        viewBinding.apply {
            exchangeItemView.setOnClickListener(this@SaleServiceTypeActivity)
            returnItemView.setOnClickListener(this@SaleServiceTypeActivity)
            repairItemView.setOnClickListener(this@SaleServiceTypeActivity)
            // Each row has two click targets: the row listener returns a result, and the
            // description listener only opens the explanation page.
            exchangeItemView.setDescLayoutClickListener(descItemLayoutClickListener)
            returnItemView.setDescLayoutClickListener(descItemLayoutClickListener)
            repairItemView.setDescLayoutClickListener(descItemLayoutClickListener)
        }
    }

    /**
     * Any id other than exchange or return falls to repair, so every view registered with this
     * listener yields some type.
     */
    override fun onClick(v: View) {
        // 2 = exchange, 1 = return, 3 = repair
        val type = when (v.id) {
            R.id.exchange_item_view -> SaleConstants.SALE_SERVICE_TYPE_EXCHANGE
            R.id.return_item_view -> SaleConstants.SALE_SERVICE_TYPE_RETURN
            else -> SaleConstants.SALE_SERVICE_TYPE_REPAIR
        }
        val intent = Intent()
        intent.putExtra("constant_type", type)
        // The result has to be set before finish so that the caller's onActivityResult receives
        // RESULT_OK along with the type.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * This is a property initializer, so it is assigned during construction, before onCreate
     * passes it to the rows. Ids that match no branch do nothing.
     */
    private val descItemLayoutClickListener = View.OnClickListener { v ->
        when (v!!.id) {
            R.id.exchange_item_view -> WebActivity.startActivity(
                this,
                getString(R.string.sale_service_exchange_desc_info),
                6
            )
            R.id.return_item_view -> WebActivity.startActivity(
                this,
                getString(R.string.sale_service_return_desc_info),
                5
            )
            R.id.repair_item_view -> WebActivity.startActivity(
                this,
                getString(R.string.sale_service_repair_desc_info),
                7
            )
        }
    }

    companion object {
        @JvmStatic
        fun startActivity(activity: Activity, requestCode: Int) {
            val intent = Intent(activity, SaleServiceTypeActivity::class.java)
            // The chosen type comes back to the launching activity's onActivityResult under the
            // given requestCode.
            activity.startActivityForResult(intent, requestCode)
        }
    }

}
