/*
 * Product list screen built on ProductListBaseActivity. Three static entry points start it with an
 * optional type and view type, a category, or a tag, each put into the Intent only when non-null.
 * After creation it asks the view model to load data, watches the basket view model to keep a
 * count badge up to date, and wires the back, cart and filter controls. It also supplies the list
 * adapter and the text hooks through which the base class updates the title and the filter labels.
 */
package com.lorrirel.mall.ui.product

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.jakewharton.rxbinding4.view.clicks
import com.lorrirel.mall.MallApplication
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.PageListDataBean
import com.lorrirel.mall.bean.ProductBaseBean
import com.lorrirel.mall.bean.ProductCategoryBean
import com.lorrirel.mall.bean.ProductTagBean
import com.lorrirel.mall.databinding.ActivityProductListBinding
import com.lorrirel.mall.ui.adapter.ProductListAdapter
import com.lorrirel.mall.ui.base.BeanListAdapterBase
import com.lorrirel.mall.ui.basket.BasketActivity
import com.lorrirel.mall.ui.basket.BasketListPageViewModel
import com.lorrirel.mall.ui.model.ProductListPageViewModel
import com.lorrirel.mall.util.SystemBarCompatUtils
import java.util.concurrent.TimeUnit

/**
 * 产品列表页面。
 */
class ProductListActivity : ProductListBaseActivity<ActivityProductListBinding>() {

    /**
     * The ViewModel is stored on the application (MallApplication is the store owner), not on this
     * activity, so it outlives the screen, and any screen that builds it with the same owner gets
     * the same instance. It is created lazily, on first use in onInitViewModel.
     */
    private val basketListPageViewModel by lazy {
        ViewModelProvider(
            application as MallApplication,
            ViewModelProvider.AndroidViewModelFactory(
                application
            )
        )
            .get(BasketListPageViewModel::class.java)
    }

    companion object {
        /**
         * @param type 可以为null。
         * @param viewType 可以为null。
         * */
        @JvmStatic
        @JvmOverloads
        fun startActivity(
            activity: Activity, type: String? = null,
            viewType: Int? = null
        ){
            // An extra is added only when its argument is non-null, so the receiving side sees a
            // missing key rather than a null value. The same rule holds for the category and tag
            // starters below.
            val intent = Intent(activity, ProductListActivity::class.java)
            //入口类型
            type?.let {
                intent.putExtra("constant_type", it)
            }
            //显示类型
            viewType?.let {
                intent.putExtra("constant_view_type", viewType)
            }
            activity.startActivity(intent)
        }

        @JvmStatic
        fun startActivityByCategory(
            activity: Activity,
            productCategoryBean: ProductCategoryBean?
        ) {
            val intent = Intent(activity, ProductListActivity::class.java)
            //分类
            productCategoryBean?.let {
                intent.putExtra("constant_category", it)
            }
            activity.startActivity(intent)
        }

        @JvmStatic
        fun startActivityByTag(
            activity: Activity,
            productTagBean: ProductTagBean?
        ) {
            val intent = Intent(activity, ProductListActivity::class.java)
            //标签
            productTagBean?.let {
                intent.putExtra("constant_tag", it)
            }
            activity.startActivity(intent)
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // onPostCreate runs after onCreate has returned, so the first load starts only once the
        // setup done during creation is finished.
        viewModel.refreshData()
    }

    override fun onCreateViewBinding(): ActivityProductListBinding {
        return ActivityProductListBinding.inflate(layoutInflater)
    }

    override fun onCreateViewModel(): ProductListPageViewModel {
        return super.onCreateViewModel()
    }

    override fun onInitView(viewBinding: ActivityProductListBinding) {
        super.onInitView(viewBinding)
        //状态栏高度
        val statusBarHeight = SystemBarCompatUtils
            .getStatusBarPaddingTop(this)
        // Pads the title bar down by the status bar height so that its contents sit below the
        // status bar.
        viewBinding.titleBarLayout.
        setPadding(0,statusBarHeight,0,0)
    }

    override fun onInitViewModel(
        viewBinding: ActivityProductListBinding,
        viewModel: ProductListPageViewModel)
    {
        super.onInitViewModel(viewBinding, viewModel)

        //购物车订阅
        basketListPageViewModel.responseData.observe(this) {
            if (it.isSuccess) {
                //分页数据
                val pageDataBean = it.data as PageListDataBean<*>
                // A null list counts as 0. The badge shows the number of entries in the returned
                // list, not a sum of item quantities.
                val size = pageDataBean.list?.size ?: 0
                //数量
                if (size>99) viewBinding.countText.text ="99+"
                else viewBinding.countText.text = size.toString()
                if (size>0) viewBinding.countText.visibility = View.VISIBLE
                else viewBinding.countText.visibility = View.GONE
            }
        }
    }

    override fun onInitListener(viewBinding: ActivityProductListBinding, viewModel: ProductListPageViewModel) {
        super.onInitListener(viewBinding, viewModel)
        //关闭
        viewBinding.back.setOnClickListener(this)
        //购物车
        viewBinding.cartImage.setOnClickListener(this)
        // The badge and the cart icon share one handler, so tapping either opens the basket.
        viewBinding.countText.setOnClickListener(this)
        //分类
        viewBinding.categoryLayout.clicks()
            .throttleFirst(2, TimeUnit.SECONDS)
            .to(
                AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider
                    .from( this@ProductListActivity))
            )
            .subscribe {
                //显示分类窗口
                showCategoryWindow()
            }
        //参数
        viewBinding.paramLayout.clicks()
            .throttleFirst(2, TimeUnit.SECONDS)
            .to(
                AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider
                    .from( this@ProductListActivity))
            )
            .subscribe {
                //显示参数窗口
                showParameterWindow()
            }
        //类型
        viewBinding.typeLayout.clicks()
            .throttleFirst(2, TimeUnit.SECONDS)
            .to(
                AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider
                    .from( this@ProductListActivity))
            )
            .subscribe {
                //显示类型窗口
                showTypeWindow()
            }
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.cart_image,R.id.count_text->{
                //进入购物车页面。
                BasketActivity.startActivity(this)
            }
            else ->  super.onClick(v)
        }
    }

    override fun onCreateAdapter(): BeanListAdapterBase<ProductBaseBean> {
        return ProductListAdapter(this, true)
    }

    /**
     * These four hooks are how the base class pushes label text into this layout. Each one writes
     * to its own TextView.
     */
    override fun onUpdateParameterNameText(text: String) {
        viewBinding.parameterNameText.text = text
    }

    override fun onUpdateCategoryNameText(text: String) {
        viewBinding.categoryNameText.text = text
    }

    override fun onUpdateTitleText(text: String) {
        viewBinding.titleText.text = text
    }

    override fun onUpdateTypeNameText(text: String) {
        viewBinding.typeNameText.text = text
    }

}
