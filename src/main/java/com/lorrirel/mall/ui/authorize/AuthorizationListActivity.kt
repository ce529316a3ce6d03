/*
 * Shows a refreshable list of authorization records, set up from two intent extras: an optional
 * order code and a list type. The companion launchers write "constant_data" and "constant_type",
 * and the lazy properties read them back. When the view model is created, it gets the order code
 * and, for the will-overdue type, the about-to-expire status. The title is swapped for that same
 * type when the view is set up. Tapping an item's view button opens AuthorizationActivity for that
 * bean.
 */
package com.lorrirel.mall.ui.authorize

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.AuthorizationBean
import com.lorrirel.mall.databinding.ActivityRecyclerRefreshableListBinding
import com.lorrirel.mall.ui.authorize.adapter.AuthorizationListAdapter
import com.lorrirel.mall.ui.authorize.model.AuthorizationListViewModel
import com.lorrirel.mall.ui.base.BeanListAdapterBase
import com.lorrirel.mall.ui.base.RefreshListMvvmActivityBase
import com.lorrirel.mall.ui.base.SearchPageViewModelBase

/**
 * 授权列表界面。
 */
class AuthorizationListActivity : RefreshListMvvmActivityBase<AuthorizationBean>(), AuthorizationListAdapter.OnAuthorizeItemListener {

    companion object {

        /**
         * List types are stored under the "constant_type" extra; any value other than
         * LIST_TYPE_WILL_OVERDUE behaves like normal.
         */
        const val LIST_TYPE_NORMAL = 0
        const val LIST_TYPE_WILL_OVERDUE = 1

        /**
         * Always launches the normal list type. A null or empty order code writes no extra, so
         * orderCode later reads null.
         */
        @JvmStatic
        fun startActivity(activity: Activity, orderCode: String? = null) {
            val intent = Intent(activity, AuthorizationListActivity::class.java)
            if (!orderCode.isNullOrEmpty()) {
                intent.putExtra("constant_data", orderCode)
            }
            intent.putExtra("constant_type", LIST_TYPE_NORMAL)
            activity.startActivity(intent)
        }

        /**
         * Launching from a fragment can choose the list type but never passes an order code.
         */
        fun startActivity(fragment: Fragment, listType: Int = LIST_TYPE_NORMAL) {
            val intent = Intent(fragment.requireContext(), AuthorizationListActivity::class.java)
            intent.putExtra("constant_type", listType)
            fragment.startActivity(intent)
        }

    }

    /**
     * Read lazily on first use, which happens after the activity has its intent.
     */
    private val orderCode: String? by lazy { intent.getStringExtra("constant_data") }
    /**
     * Falls back to LIST_TYPE_NORMAL when the extra is absent.
     */
    private val listType: Int by lazy {
        intent.getIntExtra("constant_type", LIST_TYPE_NORMAL)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateListItemAdapter(): BeanListAdapterBase<AuthorizationBean> {
        return AuthorizationListAdapter(this, this, false)
    }

    override fun onInitView(viewBinding: ActivityRecyclerRefreshableListBinding) {
        super.onInitView(viewBinding)
        if (listType == LIST_TYPE_WILL_OVERDUE) {
            viewBinding.titleBar.setTitleText(getString(R.string.authorization_will_overdue))
        }
    }

    /**
     * The provider keeps one view model per activity scope, so both fields are reassigned on every
     * call.
     */
    override fun onCreateViewModel(): SearchPageViewModelBase<AuthorizationBean> {
        val viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)
        ).get(AuthorizationListViewModel::class.java)
        viewModel.orderCode = orderCode
        // Only the will-overdue type sets a status; the normal type leaves the view model's own
        // status untouched.
        if (listType == LIST_TYPE_WILL_OVERDUE) {
            viewModel.status = AuthorizeConstants.STATUS_ABOUT_TO_EXPIRE
        }
        return viewModel
    }

    override fun onItemClick(view: View, bean: AuthorizationBean) {
        // Only the view button is handled; clicks from any other view id are ignored.
        when (view.id) {
            R.id.view_button -> {
                AuthorizationActivity.startActivity(this, bean) // 查看授权码
            }
        }
    }

}
