/*
 * Shows the logistics trace of one delivery as a vertical list that can be pulled to refresh.
 * createFragment packs the delivery bean and a count into the arguments, and the lazy fields read
 * them back. The delivery's tracking code and logistics id go into the view model factory.
 * onInitViewModel observes responseData, feeds successful data to the adapter and then picks
 * between the list and the empty view. Because the lazy fields call requireArguments, the fragment
 * must be built through createFragment or given the same argument keys before its view model is
 * created.
 */
package com.lorrirel.mall.ui.order

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.OrderDeliveryBean
import com.lorrirel.mall.databinding.FragmentRecyclerRefreshableListBinding
import com.lorrirel.mall.ui.base.MvvmFragmentBase
import com.lorrirel.mall.ui.order.adapter.LogisticsTraceListAdapter
import com.lorrirel.mall.ui.order.model.LogisticsViewModel

/**
 * 物流进度 fragment
 *
 */
class LogisticsListFragment : MvvmFragmentBase<FragmentRecyclerRefreshableListBinding, LogisticsViewModel>() {

    // 需要查询的物流信息
    private val orderDelivery by lazy {
        // requireArguments throws when no arguments were set, and the !! throws when the
        // "constant_data" entry is missing.
        requireArguments().getParcelable<OrderDeliveryBean>("constant_data")!!
    }

    private val logisticsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        // The count falls back to 1 when the arguments carry no "constant_count" entry.
        LogisticsTraceListAdapter(requireActivity(), requireArguments().getInt("constant_count", 1))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateViewModel(): LogisticsViewModel {
        return ViewModelProvider(this,
            LogisticsViewModel.ViewModelFactory(
                requireActivity().application,
                orderDelivery.trackingCode,
                orderDelivery.logisticsId
            )
        ).get(LogisticsViewModel::class.java)
    }

    override fun onInitView(viewBinding: FragmentRecyclerRefreshableListBinding, viewModel: LogisticsViewModel) {
        super.onInitView(viewBinding, viewModel)
        // setup recycler view.
        viewBinding.listView.layoutManager = LinearLayoutManager(activity).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        // setup adapter.
        viewBinding.listView.adapter = logisticsAdapter
        // Before any response arrives, visibility depends only on whether the view model already
        // holds entityData; while that is null the empty view is shown.
        showEmptyView()
        // Load-more is turned off, so the only way to fetch data is a full refresh.
        viewBinding.refreshLayout.setEnableLoadMore(false)
    }

    override fun onInitViewModel(viewModel: LogisticsViewModel) {
        super.onInitViewModel(viewModel)
        // On a failed response the adapter keeps the data it already had, and only the empty-view
        // text changes.
        viewModel.responseData.observe(this) {
            if(it.isSuccess) {
                // 显示所有数据。
                logisticsAdapter.updateLogisticsData(it.data)
                // The no-data text is set even on success, so an empty view shown after a
                // successful load reads as "no data" rather than as an error.
                viewBinding.emptyView.setEmptyText(getString(R.string.logistics_no_data))
            } else {
                viewBinding.emptyView.setEmptyText(getString(R.string.load_error))
            }
            // This runs after both branches, so visibility follows entityData and not the
            // isSuccess flag.
            showEmptyView()
        }
        // 发起查询数据请求
        viewModel.refreshData()
    }

    private fun showEmptyView() {
        // Only a null entityData counts as empty, so a non-null but empty result still shows the
        // list.
        val isEmpty = viewModel.entityData == null
        viewBinding.listView.visibility = if(isEmpty) View.GONE else View.VISIBLE
        viewBinding.emptyView.visibility = if(viewBinding.listView.visibility == View.GONE) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    companion object {

        /**
         * 生成初始化 fragment，配置物流查询条件。
         */
        @JvmStatic
        fun createFragment(orderDelivery: OrderDeliveryBean, count: Int): LogisticsListFragment {
            // These keys must match the ones the lazy fields read back.
            val arguments = Bundle().apply {
                putParcelable("constant_data", orderDelivery)
                putInt("constant_count", count)
            }
            return LogisticsListFragment().apply {
                this.arguments = arguments
            }
        }

    }

}
