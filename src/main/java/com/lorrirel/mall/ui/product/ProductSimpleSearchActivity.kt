/*
 * Gives a basic product search screen by plugging product-specific parts into SearchActivityBase.
 * It supplies a ProductListPageViewModel through the standard AndroidViewModelFactory, a product
 * search hint and a ProductListAdapter. It is started with a plain startActivity, so unlike the
 * pickup screen it returns no result.
 */
package com.lorrirel.mall.ui.product

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.ProductBaseBean
import com.lorrirel.mall.databinding.ActivitySearchBinding
import com.lorrirel.mall.ui.adapter.ProductListAdapter
import com.lorrirel.mall.ui.base.SearchActivityBase
import com.lorrirel.mall.ui.base.SearchListAdapterBase
import com.lorrirel.mall.ui.base.SearchPageViewModelBase
import com.lorrirel.mall.ui.model.ProductListPageViewModel
import kotlin.jvm.JvmStatic

class ProductSimpleSearchActivity : SearchActivityBase<ProductBaseBean>() {
    override fun onCreateViewModel(): SearchPageViewModelBase<ProductBaseBean> {
        return ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(application)
        )[ProductListPageViewModel::class.java]
    }

    override fun onInitView(viewBinding: ActivitySearchBinding) {
        super.onInitView(viewBinding)
        viewBinding.searchEdit.setHint(R.string.product_search_hint)
    }

    override fun onCreateListAdapter(): SearchListAdapterBase<ProductBaseBean> {
        return ProductListAdapter(this, true, true)
    }

    companion object {
        @JvmStatic
        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, ProductSimpleSearchActivity::class.java))
        }
    }
}
