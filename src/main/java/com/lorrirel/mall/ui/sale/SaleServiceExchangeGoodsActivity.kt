/*
 * Lists the goods of an after-sale exchange order. The order comes in as a parcelable extra and is
 * shown in a vertical RecyclerView through SaleServiceExchangeGoodsAdapter. The activity acts as
 * the adapter's callback listener, so when the adapter reports the view-order button, the order's
 * id opens the order detail screen.
 */
package com.lorrirel.mall.ui.sale

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.SaleServiceExchangeGoodsOrder
import com.lorrirel.mall.databinding.ActivityRecyclerListBinding
import com.lorrirel.mall.ui.base.BindingActivityBase
import com.lorrirel.mall.ui.order.OrderActivity
import com.lorrirel.mall.ui.sale.adapter.SaleServiceExchangeGoodsAdapter

class SaleServiceExchangeGoodsActivity :
    BindingActivityBase<ActivityRecyclerListBinding>(),
    SaleServiceExchangeGoodsAdapter.SaleServiceExchangeGoodsCallBackListener {

    /**
     * Lazy, and the !! throws if the "constant_data" extra is absent. Launch through startActivity
     * so the key matches.
     */
    private val exchangeGoodsOrder by lazy {
        intent.getParcelableExtra<SaleServiceExchangeGoodsOrder>("constant_data")!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onInitView(viewBinding: ActivityRecyclerListBinding) {
        super.onInitView(viewBinding)
        viewBinding.titleBar.setTitleText(getString(R.string.sale_service_exchange_product_list))
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        viewBinding.listView.layoutManager = manager
        // The adapter gets the same order bean that onViewOrderButtonClick later reads its id
        // from.
        viewBinding.listView.adapter = SaleServiceExchangeGoodsAdapter(
            this,
            exchangeGoodsOrder,
            this
        )
    }

    /**
     * The callback has no arguments, so every press opens the detail for this whole exchange
     * order.
     */
    override fun onViewOrderButtonClick() {
        OrderActivity.startDetailActivity(this, exchangeGoodsOrder.id)
    }

    companion object {
        @JvmStatic
        fun startActivity(activity: Activity, exchangeGoodsOrder: SaleServiceExchangeGoodsOrder) {
            val intent = Intent(activity, SaleServiceExchangeGoodsActivity::class.java)
            intent.putExtra("constant_data", exchangeGoodsOrder)
            // Started with plain startActivity, so unlike the bind result screen nothing is
            // returned to the caller.
            activity.startActivity(intent)
        }
    }
}
