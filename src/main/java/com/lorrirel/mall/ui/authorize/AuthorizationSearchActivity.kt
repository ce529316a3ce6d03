/*
 * Search screen for authorizations that reuses the list screen's adapter and
 * AuthorizationListViewModel. It sets neither an order code nor a status on the view model.
 * Tapping an item's view button opens AuthorizationActivity for that bean.
 */
package com.lorrirel.mall.ui.authorize

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.AuthorizationBean
import com.lorrirel.mall.ui.authorize.adapter.AuthorizationListAdapter
import com.lorrirel.mall.ui.authorize.model.AuthorizationListViewModel
import com.lorrirel.mall.ui.base.SearchActivityBase
import com.lorrirel.mall.ui.base.SearchListAdapterBase
import com.lorrirel.mall.ui.base.SearchPageViewModelBase

/**
 * 授权搜索界面。
 */
class AuthorizationSearchActivity : SearchActivityBase<AuthorizationBean>(), AuthorizationListAdapter.OnAuthorizeItemListener {

    companion object {

        fun startActivity(activity: Activity) {
            val intent = Intent(activity, AuthorizationSearchActivity::class.java)
            activity.startActivity(intent)
        }

    }

    override fun onCreateListAdapter(): SearchListAdapterBase<AuthorizationBean> {
        // Uses the two-argument constructor, so the adapter's third parameter keeps its default,
        // unlike the list screen, which passes false.
        return AuthorizationListAdapter(this, this)
    }

    override fun onCreateViewModel(): SearchPageViewModelBase<AuthorizationBean> {
        // Scoped to this activity, so the view model is separate from the one used by the list
        // screen.
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)
        ).get(AuthorizationListViewModel::class.java)
    }

    override fun onItemClick(view: View, bean: AuthorizationBean) {
        // Clicks from view ids other than the view button do nothing.
        when (view.id) {
            R.id.view_button -> {
                AuthorizationActivity.startActivity(this, bean) // 查看授权码
            }
        }
    }

}
