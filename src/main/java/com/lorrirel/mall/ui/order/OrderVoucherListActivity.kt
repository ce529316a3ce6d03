/*
 * Shows the upload vouchers of one order on the generic list screen of ListMvvmActivityBase,
 * supplying only the adapter, the title and a view model bound to that order. The order id arrives
 * as the "constant_id" extra written by startActivity, is stored in onCreate and is handed to the
 * view model factory. Tapping a voucher opens OrderVoucherActivity for that voucher.
 */
package com.lorrirel.mall.ui.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.OrderVoucherBean
import com.lorrirel.mall.databinding.ActivityRecyclerRefreshableListBinding
import com.lorrirel.mall.ui.base.BeanListAdapterBase
import com.lorrirel.mall.ui.base.ListMvvmActivityBase
import com.lorrirel.mall.ui.base.ResponseViewModelBase
import com.lorrirel.mall.ui.model.NewPowerViewModelFactory
import com.lorrirel.mall.ui.order.adapter.OrderVoucherListAdapter
import com.lorrirel.mall.ui.order.model.OrderVoucherListViewModel
import kotlin.jvm.JvmStatic

class OrderVoucherListActivity : ListMvvmActivityBase<OrderVoucherBean>(),
    OrderVoucherListAdapter.OnOrderVoucherSelectedListener {

    /**
     * Stays 0 when the launching intent has no "constant_id" extra.
     */
    private var orderId: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate so that anything the base class runs during its onCreate
        // already sees the real id rather than 0.
        orderId = intent.getLongExtra("constant_id", 0)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateListItemAdapter(): BeanListAdapterBase<OrderVoucherBean> {
        return OrderVoucherListAdapter(this, this)
    }

    override fun onInitView(viewBinding: ActivityRecyclerRefreshableListBinding) {
        super.onInitView(viewBinding)

        viewBinding.titleBar.setTitleText(getString(R.string.voucher_upload_list))
    }

    override fun onCreateViewModel(): ResponseViewModelBase<List<OrderVoucherBean>> {
        // ViewModelProvider hands back the existing OrderVoucherListViewModel when one is already
        // stored for this activity, so the factory and its orderId only matter the first time it
        // is created.
        return ViewModelProvider(
            this,
            NewPowerViewModelFactory.ViewModelFactory(
                application,
                orderId
            )
        )
            .get(OrderVoucherListViewModel::class.java)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onOrderVoucherSelected(orderVoucherBean: OrderVoucherBean) {
        OrderVoucherActivity.startActivity(this, orderVoucherBean)
    }

    companion object {
        @JvmStatic
        fun startActivity(activity: Activity, orderId: Long) {
            val intent = Intent(activity, OrderVoucherListActivity::class.java).apply {
                putExtra("constant_id", orderId)
            }

            activity.startActivity(intent)
        }
    }
}
