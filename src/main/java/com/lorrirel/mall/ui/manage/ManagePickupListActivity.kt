/*
 * Abstract list screen that loads a list of BEAN items through a ResponseViewModelBase and shows
 * them in a vertical RecyclerView, or an empty view when there is no data. Setup runs through the
 * base class hooks: onInitView attaches the adapter, onInitListener wires the back and add buttons
 * and pull-to-refresh, onInitViewModel feeds each response into the adapter, and onPostCreate
 * starts the first load. Subclasses build the adapter from the intent's type and open the add
 * screen. A RESULT_OK return for REQUEST_CODE_ADD reloads the list, and protected helpers let
 * subclasses change single adapter items.
 */
package com.lorrirel.mall.ui.manage

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorrirel.mall.R
import com.lorrirel.mall.databinding.ActivityRecyclerListAppendBinding
import com.lorrirel.mall.network.response.ResponseResult
import com.lorrirel.mall.ui.base.MvvmActivityBase
import com.lorrirel.mall.ui.base.ResponseViewModelBase
import com.lorrirel.mall.ui.manage.adapter.ManagePickupListAdapter
import com.lorrirel.mall.util.SystemBarCompatUtils
import com.lorrirel.mall.util.ToastUtils

/**
 * 以管理为主, 包含添加的列表界面
 */
abstract class ManagePickupListActivity<BEAN : Parcelable>
    : MvvmActivityBase<ActivityRecyclerListAppendBinding, ResponseViewModelBase<List<BEAN>>>(),
    View.OnClickListener {
    /**
     * Read once, on first access; if the intent has no "constant_type" extra,
     * ManagerConstants.TYPE_EDIT is used.
     */
    private val mType: Int by lazy {
        intent.getIntExtra("constant_type", ManagerConstants.TYPE_EDIT)
    }

    /**
     * Built on first access, which happens in onInitView when the adapter is attached, so a
     * subclass's onCreateAdapter must work at that point.
     */
    protected val managePickupListAdapter: ManagePickupListAdapter<BEAN> by lazy { onCreateAdapter(mType) }

    protected abstract fun onStartAppendActivity(requestCode: Int)
    protected abstract fun onCreateAdapter(type: Int): ManagePickupListAdapter<BEAN>

    override fun onInitView(viewBinding: ActivityRecyclerListAppendBinding) {
        super.onInitView(viewBinding)
        // Pads the title bar by the status bar height so its content sits below the status bar.
        val offset = SystemBarCompatUtils.getStatusBarPaddingTop(this)
        viewBinding.titleBarLayout.setPadding(0, offset, 0, 0)
        // Only addText stays visible, though both buttons route to the same click handler.
        viewBinding.appendText.visibility = View.GONE
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        viewBinding.listView.layoutManager = manager
        viewBinding.listView.adapter = managePickupListAdapter
        // Only pull-down refresh is used; the whole list arrives in one response.
        viewBinding.refreshLayout.setEnableLoadMore(false)
        // Sets list and empty-view visibility from whatever entityData holds now, before the first
        // load finishes.
        switchEmptyView()
    }

    override fun onCreateViewBinding(): ActivityRecyclerListAppendBinding {
        return ActivityRecyclerListAppendBinding.inflate(layoutInflater)
    }

    override fun onInitListener(viewBinding: ActivityRecyclerListAppendBinding, viewModel: ResponseViewModelBase<List<BEAN>>) {
        super.onInitListener(viewBinding, viewModel)
        viewBinding.back.setOnClickListener(this)
        viewBinding.addText.setOnClickListener(this)
        viewBinding.appendText.setOnClickListener(this)
        viewBinding.refreshLayout.setOnRefreshListener {
            // When refreshData returns false, the observer does not close the spinner, so it is
            // closed here after 500 ms.
            if (!viewModel.refreshData()) {
                it.finishRefresh(500)
            }
        }
    }

    /**
     * By default this reloads the whole list; subclasses can override it to use the returned data
     * instead.
     */
    protected open fun onAppendActivitySuccessResult(data: Intent?) {
        viewModel.refreshData()
    }

    protected fun refreshAdapterItem(bean: BEAN) {
        managePickupListAdapter.refreshItemView(bean)
    }

    protected fun updateAdapterFromItem(bean: BEAN) {
        managePickupListAdapter.updateFromItem(bean)
    }

    protected fun removeAdapterItem(bean: BEAN) {
        managePickupListAdapter.removeItem(bean)
        // Removing an item may leave the list empty, so visibility is checked again.
        switchEmptyView()
    }

    protected fun refreshAdapterAllItems() {
        managePickupListAdapter.notifyDataSetChanged()
    }

    override fun onInitViewModel(viewBinding: ActivityRecyclerListAppendBinding, viewModel: ResponseViewModelBase<List<BEAN>>) {
        super.onInitViewModel(viewBinding, viewModel)
        viewModel.responseData.observe(this) {
            if (it == null) {
                return@observe
            }

            // Ends the refresh animation and passes whether the load succeeded.
            viewBinding.refreshLayout.finishRefresh(it.isSuccess)
            if (!it.isSuccess) {
                // On failure the adapter keeps its current items; only the empty text changes to
                // the error message.
                viewBinding.emptyView.setEmptyText(getString(R.string.load_error))
                ToastUtils.showToast(application, it.msg)
                return@observe
            }
            // Puts back the no-data text so an earlier error message does not stay after a
            // successful load.
            viewBinding.emptyView.setEmptyText(getString(R.string.no_data))
            managePickupListAdapter.updateList(it.data)
            switchEmptyView()
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The first load runs after onCreate, so the observer registered in onInitViewModel is
        // already in place.
        viewModel.refreshData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results from the add screen are ignored.
        if (resultCode != RESULT_OK) {
            return
        }

        when (requestCode) {
            ManagerConstants.REQUEST_CODE_ADD -> onAppendActivitySuccessResult(data)
            else -> {
            }
        }
    }

    /**
     * 控制切换列表
     */
    protected open fun switchEmptyView() {
        val listData = viewModel.entityData
        // Both views use the same check, so exactly one of them is visible.
        viewBinding.listView.visibility = if (listData.isNullOrEmpty()) View.GONE else View.VISIBLE
        viewBinding.emptyView.visibility = if (listData.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    @SuppressLint("NonConstantResourceId")
    override fun onClick(v: View) {
        when (v.id) {
            R.id.back -> finish()
            R.id.add_text,R.id.append_text -> onStartAppendActivity(ManagerConstants.REQUEST_CODE_ADD)
            else -> {}
        }
    }
}
