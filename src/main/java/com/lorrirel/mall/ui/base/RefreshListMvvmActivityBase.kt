/*
 * Runs an activity whose single screen is a RecyclerView inside a pull-to-refresh and load-more
 * layout, fed by a paging ViewModel. onInitView sets up the list and the first empty state, and
 * onInitViewModel observes responseData. onPostCreate starts the first refresh, once both are
 * registered. Refresh and load-more gestures are forwarded to the ViewModel. Each response closes
 * the matching refresh or load-more indicator, using the ViewModel's loadType. On success it also
 * pushes the ViewModel's list into the adapter.
 */
package com.lorrirel.mall.ui.base

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorrirel.mall.R
import com.lorrirel.mall.databinding.ActivityRecyclerRefreshableListBinding
import com.lorrirel.mall.util.ToastUtils

/**
 * NOTE: 封装了一个包含下拉刷新、上拉加载更多的 RecyclerView 的通用布局
 */
abstract class RefreshListMvvmActivityBase<BEAN : Parcelable> :
    MvvmActivityBase<ActivityRecyclerRefreshableListBinding, PageViewModelBase<BEAN>>() {

    /**
     * Created lazily through the subclass hook, so the first access in onInitView builds it.
     */
    protected val listAdapter by lazy { onCreateListItemAdapter() }

    protected abstract fun onCreateListItemAdapter(): BeanListAdapterBase<BEAN>

    override fun onInitView(viewBinding: ActivityRecyclerRefreshableListBinding) {
        super.onInitView(viewBinding)
        viewBinding.listView.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        viewBinding.listView.adapter = listAdapter
        // Set again after every successful response, because the ViewModel's answer can change as
        // pages arrive.
        viewBinding.refreshLayout.setEnableLoadMore(viewModel.isLoadMoreEnabled())
        switchEmptyView()
    }

    override fun onCreateViewBinding(): ActivityRecyclerRefreshableListBinding {
        return ActivityRecyclerRefreshableListBinding.inflate(layoutInflater)
    }

    override fun onInitViewModel(viewBinding: ActivityRecyclerRefreshableListBinding, viewModel: PageViewModelBase<BEAN>) {
        super.onInitViewModel(viewBinding, viewModel)
        viewModel.responseData.observe(this) {
            // 0: 刷新
            if (viewModel.loadType == 0) {
                viewBinding.refreshLayout.finishRefresh(it.isSuccess())
            } else {
                viewBinding.refreshLayout.finishLoadMore(it.isSuccess())
            }
            // On failure the adapter keeps its previous items; only the empty-view text and a
            // toast change.
            if (!it.isSuccess()) {
                viewBinding.emptyView.setEmptyText(getString(R.string.load_error))
                ToastUtils.showToast(this, it.msg)
            } else {
                viewBinding.emptyView.setEmptyText(getString(R.string.no_data))
                switchEmptyView()
                // The adapter's no-more flag is always the inverse of the load-more state, so it
                // turns on once the ViewModel disables further loading.
                listAdapter.showNoMoreEnabled = !viewModel.isLoadMoreEnabled()
                listAdapter.updateList(viewModel.getListData())
                viewBinding.refreshLayout.setEnableLoadMore(viewModel.isLoadMoreEnabled())
            }
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Runs after onCreate, so the responseData observer is already attached when the first
        // result arrives.
        viewModel.refreshData()
    }

    override fun onInitListener(viewBinding: ActivityRecyclerRefreshableListBinding, viewModel: PageViewModelBase<BEAN>) {
        super.onInitListener(viewBinding, viewModel)
        viewBinding.refreshLayout.setOnRefreshListener {
            // A false return means no request was started, so the header is closed after 500 ms
            // instead of waiting for a response that won't come.
            if (!viewModel.refreshData()) {
                it.finishRefresh(500)
            }
        }
        viewBinding.refreshLayout.setOnLoadMoreListener {
            if (!viewModel.loadNextPageData()) {
                it.finishLoadMore(500)
            }
        }
    }

    /**
     * Visibility is decided by the ViewModel's list, not the adapter's, so an empty list hides the
     * RecyclerView and shows the empty view.
     */
    protected open fun switchEmptyView() {
        val list = viewModel.getListData()
        viewBinding.listView.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        viewBinding.emptyView.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
    }

    fun notifyBeanItemChanged(index: Int) {
        listAdapter.notifyItemChanged(index)
    }

    fun notifyBeanItemChanged(bean: BEAN) {
        // indexOf compares with equals; a bean not in the list gives -1 and nothing is notified.
        val index = viewModel.getListData().indexOf(bean)
        if (index >= 0) listAdapter.notifyItemChanged(index)
    }

    protected open fun removeAdapterItem(bean: BEAN) {
        val index = listAdapter.removeItem(bean)
        switchEmptyView()
        if (index == 0) { //如果移除的是第一个条目，就需要更新数据
            viewModel.refreshData()
        }
    }
}
