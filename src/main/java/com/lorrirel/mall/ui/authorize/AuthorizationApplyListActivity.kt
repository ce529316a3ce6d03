/*
 * Shows a refreshable list of authorization apply records, optionally narrowed to one order code.
 * The code comes in as an intent extra and is handed to the list view model when that model is
 * created. Tapping an item opens the detail screen with that item's bean, and its code button
 * opens AuthorizationActivity with the item's serial number id. Both launch helpers leave out an
 * empty code, so the screen then lists records without that filter.
 */
package com.lorrirel.mall.ui.authorize

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.lorrirel.mall.R
import com.lorrirel.mall.bean.AuthorizationApplyBean
import com.lorrirel.mall.databinding.ActivityRecyclerRefreshableListBinding
import com.lorrirel.mall.ui.authorize.adapter.AuthorizationApplyListAdapter
import com.lorrirel.mall.ui.authorize.model.AuthorizationApplyListViewModel
import com.lorrirel.mall.ui.base.BeanListAdapterBase
import com.lorrirel.mall.ui.base.RefreshListMvvmActivityBase
import com.lorrirel.mall.ui.base.SearchPageViewModelBase

class AuthorizationApplyListActivity :
    RefreshListMvvmActivityBase<AuthorizationApplyBean>(),
    AuthorizationApplyListAdapter.OnAuthorizeApplyItemListener {

    /**
     * Null when the screen was started without an order code.
     */
    private val orderCode: String? by lazy {
        intent.getStringExtra("constant_data")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * This activity serves as both the context and the item listener.
     */
    override fun onCreateListItemAdapter(): BeanListAdapterBase<AuthorizationApplyBean> =
        AuthorizationApplyListAdapter(this, this, false)

    override fun onInitView(viewBinding: ActivityRecyclerRefreshableListBinding) {
        super.onInitView(viewBinding)

        viewBinding.titleBar.setTitleText(getString(R.string.authorization_apply_list))
    }

    override fun onCreateViewModel(): SearchPageViewModelBase<AuthorizationApplyBean> {
        val viewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(application)
        ).get(AuthorizationApplyListViewModel::class.java)

        // Set every time the view model is obtained, so the filter is present however this method
        // is reached.
        viewModel.orderCode = orderCode

        return viewModel
    }

    override fun onItemClick(view: View, bean: AuthorizationApplyBean) {
        AuthorizationApplyDetailActivity.startActivity(this, bean)
    }

    override fun onViewCodeButtonClick(view: View, bean: AuthorizationApplyBean) {
        // Opens by serial number id, not by the apply record's own id.
        AuthorizationActivity.startActivity(this, bean.serialNumberId)
    }

    companion object {

        @JvmStatic
        fun startActivity(activity: Activity, orderCode: String? = null) {
            val intent = Intent(activity, AuthorizationApplyListActivity::class.java)
            // Null and empty codes both leave out the extra, so orderCode reads null.
            if (!orderCode.isNullOrEmpty()) {
                intent.putExtra("constant_data", orderCode)
            }
            activity.startActivity(intent)
        }

        /**
         * Same as the Activity overload, but launched from the fragment.
         */
        fun startActivity(fragment: Fragment, orderCode: String? = null) {
            val intent = Intent(fragment.requireContext(), AuthorizationApplyListActivity::class.java)
            if (!orderCode.isNullOrEmpty()) {
                intent.putExtra("constant_data", orderCode)
            }
            fragment.startActivity(intent)
        }

    }
}
