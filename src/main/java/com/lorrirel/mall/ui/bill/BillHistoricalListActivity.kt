/*
 * Lists past bills in the shared refreshable list screen. The base class handles loading and
 * refreshing through the adapter and the view model made here. Tapping an item opens BillActivity
 * with the whole BillBean, so that screen can fill its header before its own detail request
 * returns.
 */
package com.lorrirel.mall.ui.bill

import android.app.Activity
import android.content.Intent

import androidx.lifecycle.ViewModelProvider

import com.lorrirel.mall.R
import com.lorrirel.mall.bean.BillBean
import com.lorrirel.mall.databinding.ActivityRecyclerRefreshableListBinding
import com.lorrirel.mall.ui.base.BeanListAdapterBase
import com.lorrirel.mall.ui.base.PageViewModelBase
import com.lorrirel.mall.ui.base.RefreshListMvvmActivityBase
import com.lorrirel.mall.ui.bill.adapter.BillHistoricalListAdapter
import com.lorrirel.mall.ui.bill.model.BillHistoricalListViewModel

/**
 * 历史账单
 */
class BillHistoricalListActivity : RefreshListMvvmActivityBase<BillBean>(),
    BillHistoricalListAdapter.OnBillHistoricalItemListener {

    companion object {

        /**
         * 跳转查询界面的方法
         */
        @JvmStatic
        fun startActivity(activity: Activity) {
            val intent = Intent(activity, BillHistoricalListActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun onBillHistoricalItemClick(billBean: BillBean) {
        // The whole bean is passed, not just the id, so BillActivity has something to show if the
        // detail request fails.
        BillActivity.startActivity(this, billBean)
    }

    override fun onCreateListItemAdapter(): BeanListAdapterBase<BillBean> {
        // The activity serves both as the context and as the item click listener.
        return BillHistoricalListAdapter(this, this)
    }

    override fun onCreateViewModel(): PageViewModelBase<BillBean> {
        // A plain AndroidViewModelFactory is used here because this list needs only the
        // application and no bill id.
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application))
            .get(BillHistoricalListViewModel::class.java)
    }

    override fun onInitView(viewBinding: ActivityRecyclerRefreshableListBinding) {
        super.onInitView(viewBinding)
        viewBinding.titleBar.setTitleText(getString(R.string.bill_historical_record))
    }
}
