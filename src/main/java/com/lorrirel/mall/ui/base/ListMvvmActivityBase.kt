/*
 * Pull-to-refresh list screen. Subclasses supply only the adapter, while a ResponseViewModelBase
 * provides a List of BEAN. The first load starts in onPostCreate, and each pull gesture calls
 * refreshData again. Every result on responseData ends the refresh header, sets the empty text
 * and, on success, passes the data to the adapter. List and empty-view visibility follow
 * viewModel.entityData, and load-more is always turned off.
 */
package com.lorrirel.mall.ui.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrirel.mall.R
import com.lorrirel.mall.databinding.ActivityRecyclerRefreshableListBinding
import com.lorrirel.mall.network.response.ResponseResult
import com.lorrirel.mall.util.ToastUtils

/**
 * 通用的列表页面（可下拉刷新）。
 */
abstract class ListMvvmActivityBase<BEAN : Parcelable> :
    MvvmActivityBase<ActivityRecyclerRefreshableListBinding, ResponseViewModelBase<List<BEAN>>>() {

    /**
     * Lazy, so the subclass adapter is created on first access, in onInitView.
     */
    private val listAdapter: BeanListAdapterBase<BEAN> by lazy {
        onCreateListItemAdapter()
    }

    /**
     * [onCreateListItemAdapter]
     */
    protected val adapter: BeanListAdapterBase<BEAN>
        get() = listAdapter

    /**
     * 创建自己的列表适配器对象。
     *
     * @return [BeanListAdapterBase]
     */
    protected abstract fun onCreateListItemAdapter(): BeanListAdapterBase<BEAN>

    @SuppressLint("InflateParams")
    override fun onInitView(viewBinding: ActivityRecyclerRefreshableListBinding) {
        super.onInitView(viewBinding)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        viewBinding.listView.layoutManager = layoutManager
        viewBinding.listView.adapter = adapter
        viewBinding.refreshLayout.setEnableLoadMore(false)
        // Runs before any data has arrived, so the empty view shows first while entityData is null
        // or empty.
        switchEmptyView()
    }

    override fun onCreateViewBinding(): ActivityRecyclerRefreshableListBinding {
        return ActivityRecyclerRefreshableListBinding.inflate(layoutInflater)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onInitViewModel(
        viewBinding: ActivityRecyclerRefreshableListBinding,
        viewModel: ResponseViewModelBase<List<BEAN>>
    ) {
        super.onInitViewModel(viewBinding, viewModel)

        viewModel.responseData.observe(this) { responseResult: ResponseResult<List<BEAN>> ->
            viewBinding.refreshLayout.finishRefresh(responseResult.isSuccess)
            // On failure the adapter keeps its previous list; only the empty text changes and a
            // toast is shown.
            if (!responseResult.isSuccess) {
                viewBinding.emptyView.setEmptyText(getString(R.string.load_error))
                ToastUtils.showToast(this, responseResult.msg)
            } else {
                viewBinding.emptyView.setEmptyText(getString(R.string.no_data))
                // Visibility is decided from viewModel.entityData, not from the data carried by
                // this result.
                switchEmptyView()
                listAdapter.updateList(responseResult.data)
            }
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // onPostCreate runs after onCreate, so the responseData and loading observers are already
        // registered when the first request starts.
        viewModel.refreshData()
    }

    override fun onInitListener(
        viewBinding: ActivityRecyclerRefreshableListBinding,
        viewModel: ResponseViewModelBase<List<BEAN>>
    ) {
        super.onInitListener(viewBinding, viewModel)
        // refreshData returns false when no request was started.
        viewBinding.refreshLayout.setOnRefreshListener { refreshLayout ->
            if (!viewModel.refreshData()) {
                //如果因意外没有进行请求，就要自己结束刷新头，不然会一直刷新
                refreshLayout.finishRefresh(500)
            }
        }
    }

    private fun switchEmptyView() {
        val entityList = viewModel.entityData
        viewBinding.listView.visibility =
            if (entityList == null || entityList.isEmpty()) View.GONE else View.VISIBLE
        viewBinding.emptyView.visibility =
            if (entityList == null || entityList.isEmpty()) View.VISIBLE else View.GONE
    }
}
