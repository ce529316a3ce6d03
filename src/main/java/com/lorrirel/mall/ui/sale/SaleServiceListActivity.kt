/*
 * Shows a refreshable, paged list of after-sale service records, which the launcher can narrow to
 * one order code. The list base class gets its row adapter and its view model from the two factory
 * overrides. A non-empty code is copied into the view model and also picks the title. While alive,
 * the activity stays subscribed to NewPowerEventManager. Status-change events patch the matching
 * loaded row in place instead of reloading, and tapping a row opens SaleServiceDetailActivity.
 */
package com.lorrirel.mall.ui.sale

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.SaleServiceBean
import com.lorrirel.mall.context.NewPowerEventEntity
import com.lorrirel.mall.context.NewPowerEventManager
import com.lorrirel.mall.context.NewPowerEventSubscriber
import com.lorrirel.mall.databinding.ActivityRecyclerRefreshableListBinding
import com.lorrirel.mall.ui.base.BeanListAdapterBase
import com.lorrirel.mall.ui.base.PageViewModelBase
import com.lorrirel.mall.ui.base.RefreshListMvvmActivityBase
import com.lorrirel.mall.ui.sale.adapter.SaleServiceListAdapter
import com.lorrirel.mall.ui.sale.model.SaleServiceViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SaleServiceListActivity :
    RefreshListMvvmActivityBase<SaleServiceBean>(),
    SaleServiceListAdapter.OnSaleServiceItemListener,
    NewPowerEventSubscriber {

    /**
     * Null when launched without a code, because startActivity only adds the extra for a non-empty
     * one.
     */
    private val orderCode by lazy {
        intent.getStringExtra("constant_code")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy so a destroyed activity does not stay
        // subscribed.
        NewPowerEventManager.getInstance().registerEventSubscriber(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        NewPowerEventManager.getInstance().unregisterEventSubscriber(this)
    }

    override fun onCreateListItemAdapter(): BeanListAdapterBase<SaleServiceBean> {
        return SaleServiceListAdapter(this, this)
    }

    override fun onCreateViewModel(): PageViewModelBase<SaleServiceBean> {
        // ViewModelProvider hands back the instance already kept for this activity if one exists,
        // for example after rotation, so the code is applied again here.
        return ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(application)
        ).get(SaleServiceViewModel::class.java).apply {
            // Only a non-empty code overrides the view model's orderCode. Otherwise its own value
            // is left untouched.
            if (!this@SaleServiceListActivity.orderCode.isNullOrEmpty()) {
                this@SaleServiceListActivity.orderCode?.also { orderCode = it }
            }
        }
    }

    override fun onInitView(viewBinding: ActivityRecyclerRefreshableListBinding) {
        super.onInitView(viewBinding)
        // The same rule picks the title: no code means the general after-sale list, while a code
        // means an order record list.
        if (orderCode.isNullOrEmpty()) {
            viewBinding.titleBar.setTitleText(getString(R.string.after_sale_service))
        } else {
            viewBinding.titleBar.setTitleText(getString(R.string.order_record_list))
        }
    }

    override fun onSaleServiceItemClick(saleServiceBean: SaleServiceBean) {
        SaleServiceDetailActivity.startActivity(this, saleServiceBean)
    }

    /**
     * EventBus calls this on the main thread, so it can safely change the list data and the
     * adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(eventEntity: NewPowerEventEntity) {
        when (eventEntity) {
            is NewPowerEventEntity.OnSaleServiceStatusChangedEventEntity -> {
                // Matches by id among the rows already loaded, and an event for a record that is
                // not loaded is ignored. For example, if the record at index 3 goes from status 1
                // to 2, only listData[3] changes and only position 3 is redrawn. An unchanged
                // status redraws nothing.
                viewModel.listData.find { it.id == eventEntity.saleServiceDetail.id }?.let {
                    if (it.status != eventEntity.saleServiceDetail.status) {
                        it.status = eventEntity.saleServiceDetail.status
                        notifyBeanItemChanged(viewModel.listData.indexOf(it))
                    }
                }
            }
        }
    }

    companion object {

        @JvmStatic
        fun startActivity(activity: Activity, orderCode: String? = null) {
            val intent = Intent(activity, SaleServiceListActivity::class.java)
            // A null or empty code is left out of the intent, so the list opens unfiltered with
            // the general title.
            if (orderCode.isNullOrEmpty().not()) {
                intent.putExtra("constant_code", orderCode)
            }
            activity.startActivity(intent)
        }
    }
}
