/*
 * Shows one product's detail screen. It reads a product id and an optional SKU id from the
 * launching intent, lets ProductDetailViewModel load the product, and renders the banner, videos,
 * HTML description, parameters and order bar when the response arrives. The loaded product and the
 * selected SKU live in two fields that are saved and restored with the instance state, and every
 * render method reads them. The order buttons depend on user authority from an application-scoped
 * UserViewModel, and the basket badge comes from an application-scoped BasketListPageViewModel.
 * Order, plan and model taps open ProductPartPickupDialog, whose callbacks start order
 * confirmation, refresh after a basket add, or switch the selected SKU.
 */
package com.lorrirel.mall.ui.product

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewStub
import android.webkit.WebSettings
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import autodispose2.AutoDispose.autoDisposable
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider

import com.jakewharton.rxbinding4.view.clicks
import com.lorrirel.mall.MallApplication
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.OrderBean
import com.lorrirel.mall.bean.ProductBean
import com.lorrirel.mall.bean.ProductSkuBean
import com.lorrirel.mall.bean.UserAuthorityBean
import com.lorrirel.mall.context.NewPowerEventEntity
import com.lorrirel.mall.context.NewPowerEventManager
import com.lorrirel.mall.context.NewPowerEventSubscriber
import com.lorrirel.mall.databinding.ActivityProductDetailBinding
import com.lorrirel.mall.databinding.ViewVideoBinding
import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.network.request.ProductSkuCollectRequestBody
import com.lorrirel.mall.network.response.ResponseResult
import com.lorrirel.mall.network.response.SimpleDataResponseObserver
import com.lorrirel.mall.ui.base.MvvmActivityBase
import com.lorrirel.mall.ui.basket.BasketActivity
import com.lorrirel.mall.ui.basket.BasketListPageViewModel
import com.lorrirel.mall.ui.model.NewPowerViewModelFactory
import com.lorrirel.mall.ui.model.UserViewModel
import com.lorrirel.mall.ui.order.OrderActivity
import com.lorrirel.mall.ui.product.adapter.ProductBannerAdapter
import com.lorrirel.mall.ui.product.adapter.ProductPropertyReferenceAdapter
import com.lorrirel.mall.ui.product.model.ProductDetailViewModel
import com.lorrirel.mall.ui.util.PictureUtils
import com.lorrirel.mall.util.DecimalUtils
import com.lorrirel.mall.util.DensityUtils
import com.lorrirel.mall.util.SystemBarCompatUtils
import com.lorrirel.mall.util.ToastUtils
import com.lorrirel.mall.view.FigureIndicatorView
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.utils.BannerUtils
import com.zhpan.indicator.base.IIndicator

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.util.concurrent.TimeUnit

/**
 * The activity is its own click listener for every plain view, the banner's page click listener
 * and the pickup dialog's callback target. It is also an event subscriber, registered with
 * NewPowerEventManager from onCreate until onDestroy.
 */
class ProductDetailActivity : MvvmActivityBase<ActivityProductDetailBinding, ProductDetailViewModel>(), View.OnClickListener, BannerViewPager.OnPageClickListener, ProductPartPickupDialog.OnProductPartPickupListener, NewPowerEventSubscriber {
    companion object {
        private const val TAG = "ProductDetailActivity"
        /**
         * Request code passed to OrderActivity.startConfirmActivity when the pickup dialog reports
         * a confirmed order.
         */
        private const val REQUEST_CODE_ORDER_NOW = 1000
        private const val REQUEST_CODE_ORDER_PLAN = 1001

        /**
         * Opens the screen with no preselected SKU by delegating with a null SKU id.
         */
        @JvmStatic
        fun startActivity(activity: Activity, productId: Long) {
            startActivity(activity, productId, null)
        }

        /**
         * The SKU extra is written only for a positive id. For example, passing 0 or null leaves
         * the extra out, so productSkuId reads back as null.
         */
        @JvmStatic
        fun startActivity(activity: Activity, productId: Long, productSkuId: Long?) {
            val intent = Intent(activity, ProductDetailActivity::class.java)
            intent.putExtra("constant_id", productId)
            if (productSkuId != null && productSkuId > 0) {
                intent.putExtra("constant_sku_id", productSkuId)
            }
            activity.startActivity(intent)
        }
    }

    /**
     * Defaults to 0 when the extra is missing. The id feeds the view model factory, the
     * order-created event filter and order confirmation.
     */
    private val productId: Long by lazy {
        intent.getLongExtra("constant_id", 0)
    }

    /**
     * Mirrors the launch rule: a missing or non-positive extra becomes null, so later code only
     * needs a null check.
     */
    private val productSkuId: Long? by lazy {
        val id = intent.getLongExtra("constant_sku_id", 0)
        if(id > 0) {
            id
        } else {
            null
        }
    }

    /**
     * Both view models are stored on the application as ViewModelStoreOwner, not on this activity.
     * Their data outlives the screen and is shared with any other screen that fetches them the
     * same way.
     */
    private val basketListPageViewModel: BasketListPageViewModel by lazy {
        ViewModelProvider(application as MallApplication, ViewModelProvider.AndroidViewModelFactory(application)).get(BasketListPageViewModel::class.java)
    }

    /**
     * userAuthority can still be null here until refreshAuthority delivers a value through
     * userAuthorityData.
     */
    private val userViewModel: UserViewModel by lazy {
        ViewModelProvider(application as MallApplication, ViewModelProvider.AndroidViewModelFactory(application)).get(UserViewModel::class.java)
    }

    /**
     * Null until the first successful load or a restore from saved state. While it is null,
     * switchProductView shows the empty layout instead of the scroll view.
     */
    private var productDetailBean: ProductBean? = null
    /**
     * Chosen in updateProductDetailView or replaced by the pickup dialog, and saved across
     * recreation so the same SKU stays selected after a reload.
     */
    private var productSkuSelectedBean: ProductSkuBean? = null
    /**
     * Created on the first SKU render and updated in place afterwards, so the list keeps a single
     * adapter.
     */
    private var productPropertyReferenceAdapter: ProductPropertyReferenceAdapter? = null
    /**
     * Allocated on the first scroll event and passed to every visibility check afterwards. onClick
     * only sets tab highlights once it is non-null.
     */
    private var hitRect: Rect? = null
    /**
     * Null means the video stubs are not inflated yet. initVideoBindingController assigns it once,
     * and the null checks keep the stubs from being inflated a second time.
     */
    private var videoBindingControllerList: MutableList<VideoBindingController>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Touches the lazy property so the intent extra is read at this point. onCreateViewModel
        // needs the same value.
        productId
        // Restored before super.onCreate, so the beans are already set whenever onInitView checks
        // them. The keys match those written in onSaveInstanceState.
        if(savedInstanceState != null) {
            productDetailBean =
                savedInstanceState.getParcelable("state_data")
            productSkuSelectedBean =
                savedInstanceState.getParcelable("state_data1")
        }

        // The screen is held in portrait; onConfigurationChanged only logs.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy. onMessageEvent only receives events between the
        // two calls.
        NewPowerEventManager.getInstance().registerEventSubscriber(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        NewPowerEventManager.getInstance().unregisterEventSubscriber(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only non-null values are written, so a missing key restores as null in onCreate.
        if(productDetailBean != null)
            outState.putParcelable("state_data", productDetailBean)
        if(productSkuSelectedBean != null)
            outState.putParcelable("state_data1", productSkuSelectedBean)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.e(TAG, "newConfig$newConfig")
    }

    override fun onInitView(viewBinding: ActivityProductDetailBinding) {
        super.onInitView(viewBinding)

        // With restored data the screen renders at once instead of waiting for the view model
        // response.
        if(productDetailBean != null) {
            updateProductDetailView()
        }

        viewBinding.titleBarLayout.setPadding(0, SystemBarCompatUtils.getStatusBarPaddingTop(this), 0, 0)
        // The first video stub gets a 16:9 height from the screen width minus two margins. For
        // example, width 1080 and margin 30 give 1020, and 1020 × 9 / 16 = 573.75 truncates to 573
        // px.
        val videoViewStub = findViewById<ViewStub>(R.id.video_view_stub)
        val videoViewWidth = DensityUtils.getScreenWidth() - resources.getDimensionPixelOffset(R.dimen.home_margin_radius) * 2
        val layoutParams = videoViewStub.layoutParams as LinearLayout.LayoutParams
        layoutParams.height = (videoViewWidth * 9f / 16f).toInt()
        videoViewStub.layoutParams = layoutParams

        val manager = LinearLayoutManager(this)
        manager.orientation = RecyclerView.VERTICAL
        viewBinding.paramListView.layoutManager = manager

        // Chooses between the scroll view and the empty layout depending on whether product data
        // is present yet.
        switchProductView()

        viewBinding.contentWeb.isHorizontalScrollBarEnabled = false
        viewBinding.contentWeb.isVerticalScrollBarEnabled = false
        // Setting a WebViewClient keeps link loads inside this WebView. The settings that follow
        // enable JavaScript and fit wide HTML to the view width in a single column.
        viewBinding.contentWeb.webViewClient = object : WebViewClient() {}
        viewBinding.contentWeb.settings.defaultTextEncodingName = "UTF-8"
        viewBinding.contentWeb.settings.javaScriptEnabled = true
        viewBinding.contentWeb.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        viewBinding.contentWeb.settings.useWideViewPort = true
        viewBinding.contentWeb.settings.loadWithOverviewMode = true
    }

    /**
     * Each video controller gets the back press in list order. The first one that returns true
     * consumes it; only when none does is the activity closed by super.
     */
    override fun onBackPressed() {
        if (videoBindingControllerList != null && videoBindingControllerList!!.isNotEmpty()) {
            for (bindingController in videoBindingControllerList!!) {
                if (bindingController.controller != null
                    && bindingController.controller!!.onBackPressed()
                ) {
                    return
                }
            }
        }
        super.onBackPressed()
    }

    /**
     * The factory receives the application and productId, which tells the view model which product
     * to load.
     */
    override fun onCreateViewModel(): ProductDetailViewModel {
        return ViewModelProvider(
            this,
            NewPowerViewModelFactory.ViewModelFactory(application, productId)
        ).get(ProductDetailViewModel::class.java)
    }

    override fun onInitListener(
        viewBinding: ActivityProductDetailBinding,
        viewModel: ProductDetailViewModel
    ) {
        super.onInitListener(viewBinding, viewModel)
        viewBinding.cartImage.setOnClickListener(this)
        viewBinding.countText.setOnClickListener(this)
        viewBinding.toTopLayout.setOnClickListener(this)
        viewBinding.back.setOnClickListener(this)
        viewBinding.tabProductView.setOnClickListener(this)
        viewBinding.tabDetailView.setOnClickListener(this)
        viewBinding.tabParameterView.setOnClickListener(this)
        viewBinding.saleLayout.setOnClickListener(this)
        viewBinding.saleLayout2.setOnClickListener(this)
        viewBinding.collectionButton.setOnClickListener(this)
        viewBinding.productDescLayout.setOnClickListener(this)
        viewBinding.scrollView.setOnScrollChangeListener { _, _, _, _, _ ->
            if (productDetailBean != null
                && productDetailBean!!.videoList != null
                && productDetailBean!!.videoList!!.isNotEmpty()
                && videoBindingControllerList != null
                && videoBindingControllerList!!.isEmpty()
            ) {
            }
            // The scroll view's hit rectangle is captured once, on the first scroll event. Each
            // getLocalVisibleRect call below uses this rectangle instead of allocating a new one
            // per event.
            if (hitRect == null) {
                hitRect = Rect()
                viewBinding.scrollView.getHitRect(hitRect)
            }
            // The back-to-top button is shown only while the bottom no-more text is at least
            // partly on screen.
            if (viewBinding.noMoreText.getLocalVisibleRect(hitRect)) {
                viewBinding.toTopLayout.visibility = View.VISIBLE
            } else {
                viewBinding.toTopLayout.visibility = View.GONE
            }
            // Header and tab logic runs only when a detail or parameter tab exists; a product with
            // neither keeps its header unchanged.
            if (viewBinding.tabDetailView.visibility == View.VISIBLE || viewBinding.tabParameterView.visibility == View.VISIBLE) {
                // While the top marker is on screen, the title fades in and the tab bar fades out
                // over 600 ms, becoming GONE at the end. The visibility check stops the animation
                // from restarting on every scroll event.
                if (viewBinding.tempView.getLocalVisibleRect(hitRect)) {
                    if (viewBinding.tabLayout.visibility == View.VISIBLE) {
                        viewBinding.titleText.alpha = 0f
                        viewBinding.titleText.visibility = View.VISIBLE
                        viewBinding.titleText.animate().alpha(1f).setDuration(600)
                            .setListener(null)
                        viewBinding.tabLayout.animate().alpha(0f).setDuration(600)
                            .setListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    viewBinding.tabLayout.visibility = View.GONE
                                }
                            })
                    }
                } else {
                    // Once the marker scrolls away, the tab bar fades in over 1200 ms and the
                    // title fades out and goes GONE. The GONE check runs it once per transition.
                    if (viewBinding.tabLayout.visibility == View.GONE) {
                        viewBinding.tabLayout.alpha = 0f
                        viewBinding.tabLayout.visibility = View.VISIBLE
                        viewBinding.tabLayout.animate().alpha(1f).setDuration(1200)
                            .setListener(null)
                        viewBinding.titleText.animate().alpha(0f).setDuration(600)
                            .setListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    viewBinding.titleText.visibility = View.GONE
                                }
                            })
                    }
                }
                // The product tab is highlighted while the top marker is visible.
                viewBinding.tabProductView.setTabSelected(
                    viewBinding.tempView.getLocalVisibleRect(
                        hitRect
                    )
                )
                // The parameter tab is highlighted only when the marker is off screen, the
                // parameter block is visible and the HTML content is not yet visible.
                if (viewBinding.tabParameterView.visibility == View.VISIBLE) {
                    viewBinding.tabParameterView.setTabSelected(
                        !viewBinding.tempView.getLocalVisibleRect(hitRect) && viewBinding.paramLayout.getLocalVisibleRect(
                            hitRect
                        )
                                && !viewBinding.contentLayout.getLocalVisibleRect(hitRect)
                    )
                }
                // The detail tab is highlighted whenever the content block is on screen.
                if (viewBinding.tabDetailView.visibility == View.VISIBLE) {
                    viewBinding.tabDetailView.setTabSelected(
                        viewBinding.contentLayout.getLocalVisibleRect(
                            hitRect
                        )
                    )
                }
            }
        }
        // Each order button accepts only the first click in a 2-second window, so a double tap
        // opens one dialog. AutoDispose ends the subscription at the lifecycle event matching the
        // one in which it was made.
        viewBinding.orderNowText.clicks()
            .throttleFirst(2, TimeUnit.SECONDS)
            .to(autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe { startPartPickupWindow(R.id.order_now_text) }
        viewBinding.orderPlanText.clicks()
            .throttleFirst(2, TimeUnit.SECONDS)
            .to(autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe { startPartPickupWindow(R.id.order_plan_text) }
        viewBinding.modelLayout.clicks()
            .throttleFirst(2, TimeUnit.SECONDS)
            .to(autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe { startPartPickupWindow(R.id.model_layout) }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
    }

    override fun onInitViewModel(
        viewBinding: ActivityProductDetailBinding,
        viewModel: ProductDetailViewModel
    ) {
        super.onInitViewModel(viewBinding, viewModel)

        // The basket badge shows the list size, capped as text. For example, 120 items show "99+"
        // and 0 items hide the badge. The badge only appears while the cart icon is visible, and
        // failed responses leave it unchanged.
        basketListPageViewModel.responseData.observe(this) { responseResult ->
            if (responseResult.isSuccess) {
                val listData = responseResult.data?.list
                val productCount = if(listData == null) 0 else listData.size

                viewBinding.countText.text = if (productCount > 99) "99+" else productCount.toString()
                viewBinding.countText.visibility = if (productCount > 0 && viewBinding.cartImage.visibility == View.VISIBLE) View.VISIBLE else View.GONE
            }
        }

        // There are three outcomes. A failure shows an error with a toast, success without data
        // shows the not-exists state, and success with data stores it, renders it and applies the
        // current authority.
        viewModel.responseData.observe(this) { responseResult ->
            if (!responseResult.isSuccess) {
                // A failure message containing the given text selects the not-exists wording and
                // image type 1. Any other failure shows the load-error text with image type 0.
                if (responseResult.msg.contains("不存在")) {
                    viewBinding.emptyView.setEmptyText(getString(R.string.product_no_exists))
                    viewBinding.titleText.setText(R.string.product_no_exists)
                    viewBinding.emptyView.setImageType(1)
                } else {
                    viewBinding.emptyView.setEmptyText(getString(R.string.load_error))
                    viewBinding.emptyView.setImageType(0)
                }
                ToastUtils.showToast(this@ProductDetailActivity, responseResult.msg)
            } else if (responseResult.data == null) {
                // A successful response with no data is treated as a missing product, matching the
                // failure case above.
                viewBinding.emptyView.setEmptyText(getString(R.string.product_no_exists))
                viewBinding.titleText.setText(R.string.product_no_exists)
                viewBinding.emptyView.setImageType(1)
            } else {
                // The empty view is reset to its no-data text, so a later reload that yields
                // nothing shows that text.
                viewBinding.emptyView.setEmptyText(getString(R.string.no_data))
                viewBinding.emptyView.setImageType(0)
                productDetailBean = responseResult.data
                updateProductDetailView()
                switchProductView()
                if (userViewModel.userAuthority != null) {
                    updateUserAuthority(userViewModel.userAuthority!!, productDetailBean)
                }
            }
        }

        // Applies any cached authority at once. Otherwise the button bar stays hidden until an
        // authority value arrives.
        if (userViewModel.userAuthority != null) {
            updateUserAuthority(userViewModel.userAuthority!!, productDetailBean)
        } else {
            viewBinding.buttonLayout.visibility = View.GONE
        }
        // Every non-null authority emission reapplies the button state against whatever product is
        // loaded at that moment.
        userViewModel.userAuthorityData.observe(this) { userAuthorityBean ->
            if(userAuthorityBean != null) {
                updateUserAuthority(userAuthorityBean, productDetailBean)
            }
        }
        // Asks for fresh authority; the result arrives through the observer above.
        userViewModel.refreshAuthority()
    }

    /**
     * Decides whether ordering is blocked, and the first matching rule wins: status 0 means off
     * the shelf, then zero total stock means out of stock, then createOrderAuthority 0 means no
     * order authority. For example, status 1 with stock 0 and no authority shows the out-of-stock
     * text. When blocked, the order, plan and cart views are hidden along with the badge. When not
     * blocked, the badge is left to the basket observer.
     */
    private fun updateUserAuthority(authorityBean: UserAuthorityBean, productBean: ProductBean?) {
        var isNoAuthority = false;
        viewBinding.buttonLayout.visibility = if(productBean != null) View.VISIBLE else View.GONE
        if(productBean !=  null && productBean.status == 0) {
            viewBinding.noAuthorityButton.text = getString(R.string.product_taken_off_the_shelf)
            isNoAuthority = true
        } else if(productBean !=  null && productBean.totalStocks == 0) {
            viewBinding.noAuthorityButton.text = getString(R.string.product_out_of_stocks)
            isNoAuthority = true
        } else if (authorityBean.createOrderAuthority == 0) {
            viewBinding.noAuthorityButton.text =
                getString(R.string.product_no_order_authority)
            isNoAuthority = true
        }

        viewBinding.noAuthorityButton.visibility = if(isNoAuthority) View.VISIBLE else View.GONE
        viewBinding.orderNowText.visibility = if(isNoAuthority) View.GONE else View.VISIBLE
        viewBinding.orderPlanText.visibility = if(isNoAuthority) View.GONE else View.VISIBLE
        viewBinding.cartImage.visibility = if(isNoAuthority) View.GONE else View.VISIBLE
        if(isNoAuthority) {
            viewBinding.countText.visibility = View.GONE
        }
    }

    /**
     * Rebuilds every product view from productDetailBean, so callers must set it first: onInitView
     * after a restore and the response observer after a load. The sections run in order: tab
     * visibility, banner, collection state, explanation, sale layouts, name and model, videos,
     * HTML content, SKU selection and category.
     */
    private fun updateProductDetailView() {
        //空页面
        viewBinding.let { viewBinding ->
            viewBinding.noMoreText.visibility =
                if (productDetailBean!!.videoList.isNullOrEmpty() && productDetailBean!!.skuList.isNullOrEmpty() && productDetailBean!!.content.isNullOrEmpty()) {
                    // The bottom footer is hidden only when videos, SKUs and content are all
                    // empty. The same footer drives the back-to-top button in the scroll listener.
                    View.GONE
                } else {
                    View.VISIBLE
                }
        }.run { }

        //商品规格
        viewBinding.let { viewBinding ->
            viewBinding.tabParameterView.visibility =
                if (productDetailBean!!.skuList.isNullOrEmpty() || productDetailBean!!.skuList!!.count { productSkuBean ->
                        !(productSkuBean.propertyList.isNullOrEmpty() && productSkuBean.otherParamList.isNullOrEmpty())
                    } == 0) View.GONE else View.VISIBLE
        }.run { }
        //产品简介
        viewBinding.let { viewBinding ->
            viewBinding.tabDetailView.visibility =
                if (productDetailBean!!.content.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        }.run { }

        // The parameter tab shows only when some SKU has property or other params. For example,
        // two SKUs with both lists empty give a count of 0, so the tab is GONE. The detail tab
        // needs non-empty content, and the spacers copy both tabs so the gaps collapse with them.
        viewBinding.let { viewBinding ->
            viewBinding.tabParameterSpace.visibility = viewBinding.tabParameterView.visibility
            viewBinding.tabDetailSpace.visibility = viewBinding.tabDetailView.visibility
        }.run { }

        //商品轮播
        val bannerList = ArrayList<String>()
        // The banner uses imagesList when it is non-empty. Otherwise it uses a single entry from
        // pic, with empty text when pic is null, so the banner always has one page.
        val imagesList = productDetailBean!!.imagesList
        if (imagesList.isNullOrEmpty()) {
            bannerList.add(productDetailBean!!.pic?.let { it } ?: "")
        } else {
            bannerList.addAll(imagesList)
        }
        // The collection icon follows collected == 1, and collectProduct flips the same flag.
        viewBinding.collectionButton.visibility = View.VISIBLE
        viewBinding.collectionImage.setImageResource(
            if (productDetailBean!!.collected
                == 1
            ) R.drawable.icon_collection_checked else R.drawable.icon_collection_uncheck
        )
        // The explanation row appears only when text exists, shown after a label. This is why the
        // dialog opened from this row can read the text directly.
        if (productDetailBean!!.importantExplanation.isNullOrEmpty()) {
            viewBinding.productDescLayout.visibility = View.GONE
        } else {
            viewBinding.productDescLayout.visibility = View.VISIBLE
            viewBinding.productDescText.text =
                getString(R.string.product_important_explanation_colon) + productDetailBean!!.importantExplanation
        }
        // With basic parts present, the second sale row appears and the first row switches to the
        // base-part label. onClick then opens the part dialog from the first row and the service
        // dialog from the second.
        if (productDetailBean!!.basicPartList.isNullOrEmpty()) {
            viewBinding.saleLayout2.visibility = View.GONE
            viewBinding.saleServiceText.setText(R.string.sale_service)
        } else {
            viewBinding.saleLayout2.visibility = View.VISIBLE
            viewBinding.saleServiceText.setText(R.string.product_base_part)
        }
        viewBinding.bannerLayout.visibility = View.VISIBLE
        viewBinding.imageView.visibility = View.GONE
        viewBinding.bannerView.visibility = View.VISIBLE
        // The banner is built with this lifecycle, manual paging only and this activity as page
        // click listener. create loads bannerList, whose indicator comes from setupIndicatorView.
        viewBinding.bannerView.setLifecycleRegistry(lifecycle)
                .setIndicatorSliderGap(BannerUtils.dp2px(6f))
                .setAdapter(ProductBannerAdapter(this, 0))
                .setIndicatorSlideMode(0)
                .setIndicatorVisibility(View.VISIBLE)
                .setIndicatorGravity(4)
                .setScrollDuration(800)
                .setIndicatorView(setupIndicatorView(bannerList))
                .setAutoPlay(false)
                .setOnPageClickListener(this)
                .create(bannerList) //初始化数据
        // Authority is reapplied because the blocked state depends on this product's status and
        // stock.
        if (userViewModel.userAuthority != null) {
            updateUserAuthority(userViewModel.userAuthority!!, productDetailBean)
        }
        //商品名称
        viewBinding.nameText.text = productDetailBean!!.name
        // The model label starts from the first SKU. The model row appears only for productType 1,
        // and updateProductSkuDetailView later replaces the label with the selected SKU's name.
        if (productDetailBean!!.skuList != null && productDetailBean!!.skuList?.isNotEmpty() == true) {
            val skuBean = productDetailBean!!.skuList!![0]
            if (!TextUtils.isEmpty(skuBean.model)) {
                viewBinding.modelText.text = getString(R.string.product_model_format, skuBean.model)
                viewBinding.modelText.visibility = View.VISIBLE
            } else {
                viewBinding.modelText.visibility = View.GONE
            }
            viewBinding.modelLayout.visibility =
                if (productDetailBean!!.productType == 1) View.VISIBLE else View.GONE
        } else {
            viewBinding.modelText.text = getString(R.string.product_model_format, "")
            viewBinding.modelText.visibility = View.GONE
            viewBinding.modelLayout.visibility = View.GONE
        }
        if (productDetailBean!!.videoList.isNullOrEmpty()) {
            viewBinding.videoTitleText.visibility = View.GONE
            viewBinding.videoLayout.visibility = View.GONE
        } else {
            viewBinding.videoTitleText.visibility = View.VISIBLE
            viewBinding.videoLayout.visibility = View.VISIBLE

            // Video controllers are built once. The coroutine waits 100 ms off the main thread,
            // then returns to Main to inflate. The second null check covers another render that
            // finished building them during the wait, because a ViewStub can only be inflated
            // once. lifecycleScope cancels the job if the activity is destroyed.
            if(videoBindingControllerList == null) {
                lifecycleScope.launch(Dispatchers.IO) {
                    delay(100)
                    withContext(Dispatchers.Main) {
                        if(videoBindingControllerList == null) {
                            initVideoBindingController()
                        }
                    }
                }
            }
        }

        if (productDetailBean!!.content.isNullOrEmpty()) {
            viewBinding.contentTitleText.visibility = View.GONE
            viewBinding.contentLayout.visibility = View.GONE
        } else {
            viewBinding.contentTitleText.visibility = View.VISIBLE
            viewBinding.contentLayout.visibility = View.VISIBLE
            // Newlines are stripped and every img tag gets an inline full-width style so pictures
            // fit the WebView. For example, <img src="a.png"> becomes <img
            // style="width:100%;height:auto" src="a.png">.
            val content = productDetailBean!!.content!!
                .replace("\n", "")
                .replace("<img", "<img style=\"width:100%;height:auto\"")
            viewBinding.contentWeb.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
        // Without SKUs, the selection is cleared and the model, parameter, price and presale views
        // are hidden.
        if (productDetailBean!!.skuList.isNullOrEmpty()) {
            productSkuSelectedBean = null
            viewBinding.modelLayout.visibility = View.GONE
            viewBinding.paramLayout.visibility = View.GONE
            viewBinding.paramTitleText.visibility = View.GONE
            viewBinding.priceText.visibility = View.GONE
            viewBinding.presaleTypeText.visibility = View.GONE
        } else {
            viewBinding.modelLayout.visibility =
                if (productDetailBean!!.productType == 1) View.VISIBLE else View.GONE
            // The SKU is chosen in this order: the previously selected id if it is still in the
            // list (this survives reloads and restores), then the SKU id from the intent, then the
            // first SKU. For example, if selected id 7 is gone and intent id 5 exists, SKU 5 is
            // chosen.
            var skuBean: ProductSkuBean? = null
            if (productSkuSelectedBean != null) {
                skuBean = productDetailBean!!.skuList!!.firstOrNull { productSkuBean ->
                    productSkuBean.id == productSkuSelectedBean!!.id
                }
            }
            if (skuBean == null && productSkuId != null && productSkuId!! > 0) {
                skuBean = productDetailBean!!.skuList!!.firstOrNull { productSkuBean ->
                    productSkuBean.id == productSkuId
                }
            }
            if (skuBean == null) {
                skuBean = productDetailBean!!.skuList!![0]
            }
            productSkuSelectedBean = skuBean
            updateProductSkuDetailView(productSkuSelectedBean!!)
        }

        //分类
        val category = productDetailBean!!.productCategory
        // The category label is shown only when the product carries a category.
        if(category == null) {
            viewBinding.categoryText.visibility = View.GONE
        } else {
            viewBinding.categoryText.visibility = View.VISIBLE
            viewBinding.categoryText.text = category.name
        }
    }

    /**
     * Five stubs exist, so at most five videos are shown; any further URLs are ignored.
     */
    private val videoViewStubIds = intArrayOf(
        R.id.video_view_stub,
        R.id.video_view_stub1,
        R.id.video_view_stub2,
        R.id.video_view_stub3,
        R.id.video_view_stub4
    )

    /**
     * Inflates one stub per video URL up to the stub count and binds each to ViewVideoBinding. It
     * then makes every root visible and attaches a VideoController. The list is assigned first, so
     * the pending null checks see the work as started. It must run on the main thread with a
     * non-empty videoList.
     */
    fun initVideoBindingController() {
        videoBindingControllerList = ArrayList()
        for(i in videoViewStubIds.indices) {
            val videoViewStubId = videoViewStubIds[i]
            if(i >= productDetailBean!!.videoList!!.size) {
                break
            }

            val videoUrl = productDetailBean!!.videoList!!.get(i)
            val videoViewStub = findViewById<ViewStub>(videoViewStubId)
            val viewBinding = ViewVideoBinding.bind(videoViewStub.inflate())
            videoBindingControllerList!!.add(VideoBindingController(viewBinding, videoUrl))
        }

        for (bindingController in videoBindingControllerList!!) {
            bindingController.viewBinding.root.visibility = View.VISIBLE
            bindingController.controller = VideoController(this, bindingController.viewBinding, bindingController.videoUrl)
        }
    }

    /**
     * Renders the selected SKU's name and price, with price text formatted by DecimalUtils. The
     * price is hidden when null, the presale tag appears for type 2, and parameters hide when both
     * lists are empty. The parameter title mirrors the block, and the adapter is created once and
     * then updated with the new SKU.
     */
    private fun updateProductSkuDetailView(skuBean: ProductSkuBean) {
        viewBinding.modelText.text = getString(R.string.product_model_selected_format, skuBean.name)
        viewBinding.priceText.text = DecimalUtils.getDecimalDollarText(skuBean.price)
        viewBinding.presaleTypeText.visibility =
            if (skuBean.type == 2) View.VISIBLE else View.GONE
        viewBinding.priceText.visibility =
            if (skuBean.price == null) View.GONE else View.VISIBLE
        viewBinding.paramLayout.visibility = if(skuBean.otherParamList.isNullOrEmpty() && skuBean.propertyList.isNullOrEmpty()) View.GONE else View.VISIBLE
        viewBinding.paramTitleText.visibility = viewBinding.paramLayout.visibility
        if (productPropertyReferenceAdapter == null) {
            productPropertyReferenceAdapter = ProductPropertyReferenceAdapter(this, skuBean)
            viewBinding.paramListView.adapter = productPropertyReferenceAdapter
        } else {
            productPropertyReferenceAdapter!!.updateProductData(skuBean)
        }
        viewBinding.modelLayout.visibility =
            if (productDetailBean!!.productType == 1) View.VISIBLE else View.GONE
    }

    /**
     * Returns no indicator for a null or empty list. Otherwise it returns a FigureIndicatorView
     * with a fixed background colour.
     */
    private fun setupIndicatorView(imageList: List<String>?): IIndicator? {
        if (imageList == null || imageList.isEmpty()) {
            return null
        }
        val figureIndicatorView = FigureIndicatorView(this)
        figureIndicatorView.setBackgroundColor(Color.parseColor("#88000000"))
        return figureIndicatorView
    }

    /**
     * The order bar needs both loaded product data and known authority; the scroll view and empty
     * layout swap on the product alone.
     */
    private fun switchProductView() {
        viewBinding.apply {
            scrollView.visibility = if(productDetailBean == null) View.GONE else View.VISIBLE
            buttonLayout.visibility = if(productDetailBean == null || userViewModel.userAuthority == null) View.GONE else View.VISIBLE
            emptyLayout.visibility = if(productDetailBean == null) View.VISIBLE else View.GONE
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.back -> {
                finish()
            }
            R.id.cart_image, R.id.count_text -> {
                BasketActivity.startActivity(this)
            }
            // Both sale rows need a loaded product. The first row opens the part dialog when basic
            // parts exist; otherwise either row opens the service dialog with the selected SKU and
            // the refund, maintenance and exchange deadlines in that order.
            R.id.sale_layout, R.id.sale_layout2 -> {
                productDetailBean ?: return
                if(v.id == R.id.sale_layout && !productDetailBean!!.basicPartList.isNullOrEmpty()) {
                    ProductPartDialog.show(this, productDetailBean!!.basicPartList!!)
                } else {
                    productSkuSelectedBean ?: return
                    ProductSaleServiceDialog.show(this, productSkuSelectedBean!!, intArrayOf(
                        productDetailBean!!.refundDeadline,
                        productDetailBean!!.maintainDeadline,
                        productDetailBean!!.exchangeDeadline
                    ))
                }
            }
            R.id.product_desc_layout -> {
                if(productDetailBean == null) {
                    throw NullPointerException()
                }
                // The row is visible only when importantExplanation is non-empty, as set in
                // updateProductDetailView.
                ProductDescDialog.show(this, productDetailBean!!.importantExplanation!!)
            }

            R.id.collection_button -> {
                collectProduct()
            }

            // The detail tab jumps to the video title if videos are shown, else to the content
            // title. The parameter tab jumps to the parameter title, and product or to-top scrolls
            // to 0. Tab highlights are set directly only after the scroll listener has created
            // hitRect.
            R.id.tab_detail_view, R.id.tab_parameter_view, R.id.tab_product_view, R.id.to_top_layout -> {
                when (v.id) {
                    R.id.tab_detail_view -> {
                        viewBinding.scrollView.scrollTo(0, if (viewBinding.videoTitleText.visibility == View.VISIBLE) viewBinding.videoTitleText.top else viewBinding.contentTitleText.top)
                    }
                    R.id.tab_parameter_view -> {
                        viewBinding.scrollView.scrollTo(0, viewBinding.paramTitleText.top)
                    }
                    R.id.to_top_layout, R.id.tab_product_view -> {
                        viewBinding.scrollView.scrollTo(0, 0)
                    }
                }
                viewBinding.toTopLayout.visibility = View.GONE
                if (hitRect != null) {
                    viewBinding.tabProductView.setTabSelected(v.id == R.id.to_top_layout || v.id == R.id.tab_product_view)
                    viewBinding.tabParameterView.setTabSelected(v.id == R.id.tab_parameter_view)
                    viewBinding.tabDetailView.setTabSelected(v.id == R.id.tab_detail_view)
                }
            }
        }
    }

    /**
     * Before any product data exists, a tap only triggers a reload and no dialog opens.
     */
    private fun startPartPickupWindow(viewId: Int) {
        if (productDetailBean == null) {
            viewModel.refreshData()
            return
        }
        // 0: order now, 1: order plan, 2: model selection
        ProductPartPickupDialog.show(this, productDetailBean!!,  productSkuSelectedBean?.let { productSkuSelectedBean!!.id } ?: 0, when(viewId) {
            R.id.order_now_text -> {
                ProductConstants.TYPE_ORDER_NOW
            }
            R.id.order_plan_text -> {
                ProductConstants.TYPE_ORDER_PLAN
            }
            else -> {
                ProductConstants.TYPE_ORDER_BOTH
            }
        })
    }

    /**
     * Resets the loaded product's order count after a basket add; a product must already be
     * loaded.
     */
    fun clearProductCount() {
        productDetailBean!!.orderCount = 0
    }

    private fun loadVideoFirstFrame(url: String, imageView: ImageView) {
        Single.just(url)
            .map { url ->
                try {
                    val media = MediaMetadataRetriever()
                    if (Build.VERSION.SDK_INT >= 14) { //4.0以后
                        val header = HashMap<String, String>()
                        media.setDataSource(url, header)
                    } else {
                        media.setDataSource(url)
                    }
                    return@map media.frameAtTime
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    throw ex
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(autoDisposable<Bitmap>(
                AndroidLifecycleScopeProvider.from(
                    this
                )
            ))
            .subscribe(
                { bitmap -> imageView.setImageBitmap(bitmap) },
                { obj -> obj.printStackTrace() }
            )
    }


    /**
     * Toggles the collection state by sending the opposite of the current flag. The flag is
     * captured before the request, so the response is judged against the state at tap time. For
     * example, collected 1 sends status 0; on success the flag becomes 0, the icon shows
     * unchecked, the cancel toast appears and a cancellation event is sent.
     */
    private fun collectProduct() {
        if(productDetailBean == null) {
            return
        }
        val isCollect = productDetailBean!!.collected
        val requestBody =  ProductSkuCollectRequestBody()
        requestBody.prodId = productDetailBean!!.id
        requestBody.status = if (isCollect == 1) 0 else 1
        super.showLoadingDialog(getString(R.string.submitting))
        NetWorkManager.getUserService().collectProduct(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(autoDisposable(
                AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)
            ))
            .subscribe(object : SimpleDataResponseObserver(application) {
                override fun onResponseResult(responseResult: ResponseResult<*>) {
                    // The loading dialog shown before the request is dismissed here, before the
                    // result is inspected.
                    this@ProductDetailActivity.dismissLoadingDialog()
                    if(!responseResult.isSuccess) {
                        ToastUtils.showToast(application, responseResult.msg)
                    } else {
                        productDetailBean!!.collected = if (isCollect == 1) 0 else 1
                        viewBinding.collectionImage.setImageResource(if (productDetailBean!!.collected == 1) R.drawable.icon_collection_checked else R.drawable.icon_collection_uncheck)
                        ToastUtils.showToast(application, if (isCollect == 1) R.string.collection_cancel_success else R.string.collection_success)
                        if (isCollect == 1) {
                            NewPowerEventManager.getInstance().notifyProductCollectionCanceled(productDetailBean!!)
                        }
                    }
                }
            })
    }

    /**
     * The viewer opens only for real imagesList entries, at the tapped position. A banner built
     * from the pic fallback does not open it.
     */
    override fun onPageClick(clickedView: View, position: Int) {
        productDetailBean ?: return
        val images = productDetailBean!!.imagesList ?: return
        if(images.isNotEmpty()) {
            PictureUtils.showViewer(this, images, position)
        }
    }

    /**
     * Closes the pickup dialog and opens order confirmation for this product with
     * REQUEST_CODE_ORDER_NOW.
     */
    override fun onConfirmOrderSuccess(
        productPartPickupWindow: ProductPartPickupDialog,
        orderBean: OrderBean
    ) {
        productPartPickupWindow.dismiss()
        OrderActivity.startConfirmActivity(this, orderBean, productId, 1, REQUEST_CODE_ORDER_NOW)
    }

    /**
     * After a basket add, the order count is cleared and both the product and the basket are
     * reloaded, which updates the badge through its observer.
     */
    override fun onAddBasketSuccess(
        productPartPickupWindow: ProductPartPickupDialog,
        productBean: ProductBean
    ) {
        productPartPickupWindow.dismiss()
        clearProductCount()
        viewModel.refreshData()
        basketListPageViewModel.refreshData(false)
    }

    /**
     * Adopts the SKU picked in the dialog as the selection, so it is saved on recreation and
     * preferred on the next reload.
     */
    override fun onProductModelChanged(
        productPartPickupWindow: ProductPartPickupDialog,
        productSkuBean: ProductSkuBean
    ) {
        viewBinding.modelLayout.visibility = if (productDetailBean!!.productType == 1) View.VISIBLE else View.GONE
        productSkuSelectedBean = productSkuBean
        updateProductSkuDetailView(productSkuBean)
    }

    /**
     * Delivered on the main thread. Only an order-created event for this product id triggers a
     * reload; every other event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(eventEntity: NewPowerEventEntity) {
        when(eventEntity) {
            is NewPowerEventEntity.OnOrderCreateSuccessEventEntity -> {
                if(eventEntity.productId == productId) {
                    viewModel.refreshData()
                }
            }
            else -> {
                //Nothing
            }
        }
    }

    /**
     * Pairs one inflated video view with its URL. The controller is attached after all bindings
     * exist, and onBackPressed queries it.
     */
    inner class VideoBindingController(
        val viewBinding: ViewVideoBinding,
        val videoUrl: String,
    ) {
        var controller: VideoController? = null
    }
}
