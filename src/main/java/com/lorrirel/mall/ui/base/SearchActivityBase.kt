/*
 * Builds a search screen from ActivitySearchBinding, made up of a keyword box, a list with
 * pull-to-refresh and load-more, and an empty view, while SearchPageViewModelBase holds the data.
 * Subclasses provide the list adapter through onCreateListAdapter. A search starts from the
 * keyboard's search action or the search button: the trimmed keyword goes to
 * viewModel.startSearch. Results come back through responseData, whose observer closes the pending
 * refresh or load-more, fills the adapter and switches between list and empty view. showEmptyView
 * reads the view model's list, so it runs again after every change to the data.
 */
package com.lorrirel.mall.ui.base

import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.jakewharton.rxbinding4.widget.textChangeEvents
import com.jakewharton.rxbinding4.widget.TextViewTextChangeEvent
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.PageListDataBean
import com.lorrirel.mall.databinding.ActivitySearchBinding
import com.lorrirel.mall.util.ContextUtils
import com.lorrirel.mall.util.SystemBarCompatUtils
import com.lorrirel.mall.util.ToastUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.TimeUnit

/**
 * 搜索页面基类
 */
abstract class SearchActivityBase<BEAN : Parcelable> : MvvmActivityBase<ActivitySearchBinding, SearchPageViewModelBase<BEAN>>(), View.OnClickListener {

    /**
     * Created on first access rather than during construction, so onCreateListAdapter runs once,
     * when onInitView attaches the adapter.
     */
    protected val listAdapter: SearchListAdapterBase<BEAN> by lazy {
        return@lazy onCreateListAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onInitView(viewBinding: ActivitySearchBinding) {
        super.onInitView(viewBinding)

        // Only the title bar gets the status-bar top padding; the rest of the layout is left
        // unpadded.
        val statusBarPadding = SystemBarCompatUtils.getStatusBarPaddingTop(this)
        viewBinding.titleBar.setPadding(0, statusBarPadding, 0, 0)

        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        viewBinding.listView.layoutManager = layoutManager
        viewBinding.listView.adapter = listAdapter

        // Load-more follows the view model flag here and is checked again after every response.
        viewBinding.refreshLayout.setEnableLoadMore(viewModel!!.isLoadMoreEnabled)

        // Hidden until the debounced text observer sees non-blank text.
        viewBinding.clearLayout.visibility = View.INVISIBLE

        showEmptyView()
    }

    override fun onCreateViewBinding(): ActivitySearchBinding {
        return ActivitySearchBinding.inflate(layoutInflater)
    }

    override fun onInitListener(
        viewBinding: ActivitySearchBinding,
        viewModel: SearchPageViewModelBase<BEAN>
    ) {
        super.onInitListener(viewBinding, viewModel)

        viewBinding.back.setOnClickListener(this)
        viewBinding.searchLayout.setOnClickListener(this)
        viewBinding.clearLayout.setOnClickListener(this)

        //下拉刷新，上拉加载监听
        viewBinding.refreshLayout.setOnRefreshListener {
            // When refreshData returns false, the responseData observer will not close the
            // spinner, so it is closed here after 500 ms.
            if (!viewModel.refreshData()) {
                it.finishRefresh(500)
            }
        }
        viewBinding.refreshLayout.setOnLoadMoreListener {
            if (!viewModel.loadNextPageData()) {
                it.finishLoadMore(500)
            }
        }

        //监听搜索关键字，控制清除按钮的显示
        viewBinding.searchEdit.textChangeEvents()
            .debounce(600, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable<TextViewTextChangeEvent>(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(Consumer { event ->
                val text = event.text.toString()
                // Runs on the main thread once 600 ms pass with no further edits, so the clear
                // button changes only after typing pauses; AutoDispose ends the subscription with
                // the activity lifecycle.
                viewBinding.clearLayout.visibility = if (text.isBlank()) View.INVISIBLE else View.VISIBLE
            })
        // Only IME_ACTION_SEARCH is consumed; other actions return false so the default editor
        // handling still runs.
        viewBinding.searchEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                startSearch()
                true
            } else {
                false
            }
        }
    }

    override fun onInitViewModel(
        viewBinding: ActivitySearchBinding,
        viewModel: SearchPageViewModelBase<BEAN>
    ) {
        super.onInitViewModel(viewBinding, viewModel)

        viewModel.responseData.observe(this) { dataBean ->
            // 0: 下拉刷新
            if (viewModel.loadType == 0) {
                // A loadType of 0 means pull-to-refresh, and any other value closes load-more
                // instead; passing isSuccess lets the layout show success or failure.
                viewBinding.refreshLayout.finishRefresh(dataBean.isSuccess)
            } else {
                viewBinding.refreshLayout.finishLoadMore(dataBean.isSuccess)
            }
            viewBinding.refreshLayout.setEnableLoadMore(viewModel.isLoadMoreEnabled)
            // Uses the view model's list, which is already updated, so it can run before the
            // adapter is refilled.
            showEmptyView()
            if (dataBean.isSuccess) {
                viewBinding.emptyView.setEmptyText(getString(R.string.no_data))
                // data must be a PageListDataBean, otherwise this cast throws; its totalRecords
                // feeds the header count.
                listAdapter.updateList(viewModel.listData, (dataBean.data as PageListDataBean).totalRecords)
            } else {
                viewBinding.emptyView.setEmptyText(getString(R.string.load_error))
                ToastUtils.showToast(application, dataBean.msg)
            }
        }

        // Restores the view model's keyword, which also triggers the debounced clear-button
        // update.
        viewBinding.searchEdit.setText(viewModel.searchText)
    }

    /**
     * Lets subclasses drop a row and then recheck the empty state.
     */
    protected fun removeAdapterItem(bean: BEAN) {
        listAdapter.removeItem(bean)
        showEmptyView()
    }

    /**
     * 初始化ListAdapter
     *
     * @return ListAdapter
     */
    protected abstract fun onCreateListAdapter(): SearchListAdapterBase<BEAN>

    override fun onClick(v: View) {
        when (v.id) {
            R.id.back -> finish()
            R.id.search_layout -> startSearch()
            // Clearing the text makes the debounced observer hide the clear button again.
            R.id.clear_layout -> viewBinding.searchEdit.setText("")
        }
    }

    private fun startSearch() {
        // Trims every character up to and including space, so " \tshoe " becomes "shoe".
        val keyText = viewBinding.searchEdit.text.toString().trim { it <= ' ' }
        // A blank keyword only shows the hint toast, and no search is started.
        if (TextUtils.isEmpty(keyText)) {
            ToastUtils.showToast(this, R.string.search_key_hint)
            return
        }

        ContextUtils.hideSoftInput(this, viewBinding.searchEdit)
        viewModel.startSearch(keyText)
    }

    /**
     * The list is visible exactly when the empty view is GONE, so the two never show together.
     */
    private fun showEmptyView() {
        viewBinding.emptyView.visibility =
            if (viewModel.getListData().isEmpty()) View.VISIBLE else View.GONE
        viewBinding.listView.visibility =
            if (viewBinding.emptyView.visibility == View.GONE) View.VISIBLE else View.GONE
    }
}
