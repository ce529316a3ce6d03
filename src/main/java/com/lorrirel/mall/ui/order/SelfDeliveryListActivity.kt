/*
 * Lets the user pick a self-delivery station and returns the choice to the calling screen as an
 * activity result. The caller may pass the current station, whose id goes to the adapter.
 * onPostCreate asks SelfDeliveryViewModel for data, and pull-to-refresh asks again. Each response
 * closes the refresh indicator and, on success, fills the adapter and updates the empty view.
 * Picking an item sends the bean back with RESULT_OK and closes the screen.
 */
package com.lorrirel.mall.ui.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.SelfDeliveryBean
import com.lorrirel.mall.databinding.ActivityRecyclerRefreshableListBinding
import com.lorrirel.mall.ui.base.MvvmActivityBase
import com.lorrirel.mall.ui.order.adapter.SelfDeliveryListAdapter
import com.lorrirel.mall.ui.order.model.SelfDeliveryViewModel
import com.lorrirel.mall.util.ToastUtils
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.JvmStatic

class SelfDeliveryListActivity :
    MvvmActivityBase<ActivityRecyclerRefreshableListBinding, SelfDeliveryViewModel>(),
    SelfDeliveryListAdapter.OnSelfDeliverySelectedListener {

    /**
     * Built lazily on first use in onInitView; without a "constant_data" extra the adapter
     * receives id 0L.
     */
    private val selfDeliveryListAdapter by lazy {
        val selfDeliveryBean =
            intent.getParcelableExtra<SelfDeliveryBean>("constant_data")

        SelfDeliveryListAdapter(this, this, selfDeliveryBean?.id ?: 0L)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onInitView(viewBinding: ActivityRecyclerRefreshableListBinding) {
        super.onInitView(viewBinding)

        viewBinding.titleBar.setTitleText(getString(R.string.select_station_address))

        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL

        viewBinding.listView.layoutManager = layoutManager
        viewBinding.listView.adapter = selfDeliveryListAdapter

        viewBinding.refreshLayout.setEnableLoadMore(false)

        switchEmptyView()
    }

    override fun onInitListener(
        viewBinding: ActivityRecyclerRefreshableListBinding,
        viewModel: SelfDeliveryViewModel
    ) {
        super.onInitListener(viewBinding, viewModel)

        //设置下拉刷新
        viewBinding.refreshLayout.setOnRefreshListener {
            //加载数据
            if (!viewModel.refreshData()) {
                // When refreshData returns false the indicator is closed here after 500 ms;
                // otherwise it stays open until the responseData observer finishes it.
                it.finishRefresh(500)
            }
        }
    }

    override fun onCreateViewModel(): SelfDeliveryViewModel {
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application))
            .get(SelfDeliveryViewModel::class.java)
    }

    override fun onInitViewModel(
        viewBinding: ActivityRecyclerRefreshableListBinding,
        viewModel: SelfDeliveryViewModel
    ) {
        super.onInitViewModel(viewBinding, viewModel)

        //观察数据
        viewModel.responseData.observe(this) {
            //下拉刷新状态
            viewBinding.refreshLayout.finishRefresh(it.isSuccess())

            // On failure the adapter and list visibility are left unchanged; only the empty-view
            // text switches to the error string and the response's msg is toasted.
            if (!it.isSuccess()) {
                viewBinding.emptyView.setEmptyText(getString(R.string.load_error))

                //弹出提示
                ToastUtils.showToast(application, it.msg)
            } else {
                //设置空数据状态
                viewBinding.emptyView.setEmptyText(getString(R.string.no_data))

                // The adapter gets it.data, but switchEmptyView decides visibility from
                // viewModel.entityData.
                selfDeliveryListAdapter.updateSelfDeliveryList(it.data)

                //设置空布局
                switchEmptyView()
            }
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // The first load is requested here; later loads come only from pull-to-refresh.
        viewModel.refreshData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 设置空布局状态
     * */
    protected fun switchEmptyView() {
        val entityData = viewModel.entityData

        // Null and empty are treated alike: with no items the list is GONE and emptyView VISIBLE,
        // with one or more items the reverse.
        viewBinding.listView.visibility =
            if (entityData.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }

        viewBinding.emptyView.visibility =
            if (entityData.isNullOrEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    override fun onSelfDeliverySelected(selfDeliveryBean: SelfDeliveryBean) {
        val intent = Intent().apply {
            putExtra("constant_data", selfDeliveryBean)
        }

        // The caller reads the chosen bean in onActivityResult under "constant_data", the same key
        // used to pass the current selection in.
        this.setResult(Activity.RESULT_OK, intent)
        finish()
    }

    companion object {
        @JvmStatic
        fun startActivity(
            activity: Activity,
            selfDeliveryBean: SelfDeliveryBean?,
            requestCode: Int
        ) {
            val intent = Intent(activity, SelfDeliveryListActivity::class.java).apply {
                // With a null bean no extra is put, so the adapter later receives 0L.
                selfDeliveryBean?.let {
                    putExtra("constant_data", it)
                }
            }

            activity.startActivityForResult(intent, requestCode)
        }
    }
}
