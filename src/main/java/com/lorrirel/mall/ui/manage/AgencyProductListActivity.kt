/*
 * Shows and manages one agency's product list. It pages the list, filters it by a three-level
 * category, adds products picked on a search screen, removes products, and sets agency prices one
 * at a time or in batch. The list comes from AgencyProductListViewModel, and the agency's details,
 * such as its product count and price-failure count, come from AgencyDetailViewModel;
 * onInitViewModel observes both and onPostCreate first loads them. Each add, remove or price
 * change goes to the agency service, then updates the adapter locally and reloads the details, and
 * NewPowerEventManager broadcasts the changed details. Selection mode, select-all state, the
 * details and the chosen categories survive recreation through the saved-state bundle.
 */
package com.lorrirel.mall.ui.manage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.lorrirel.mall.MallApplication
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.AgencyBean
import com.lorrirel.mall.bean.AgencyDetailBean
import com.lorrirel.mall.bean.AgencyProductBean
import com.lorrirel.mall.bean.AgencyProductPriceBean
import com.lorrirel.mall.bean.BillRepaymentBean
import com.lorrirel.mall.bean.ProductBaseBean
import com.lorrirel.mall.bean.ProductCategoryBean
import com.lorrirel.mall.context.NewPowerEventEntity
import com.lorrirel.mall.context.NewPowerEventManager
import com.lorrirel.mall.context.NewPowerEventSubscriber
import com.lorrirel.mall.databinding.ActivityAgencyProductBinding
import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.network.request.AgencyAppendProductRequestBody
import com.lorrirel.mall.network.request.AgencyProductRequestBody
import com.lorrirel.mall.network.response.ResponseResult
import com.lorrirel.mall.network.response.SimpleDataResponseObserver
import com.lorrirel.mall.ui.base.MvvmActivityBase
import com.lorrirel.mall.ui.bill.BillPaymentDetailActivity
import com.lorrirel.mall.ui.bill.BillPaymentResultActivity
import com.lorrirel.mall.ui.dialog.ConfirmDialog
import com.lorrirel.mall.ui.manage.adapter.AgencyProductListAdapter
import com.lorrirel.mall.ui.manage.model.AgencyDetailViewModel
import com.lorrirel.mall.ui.manage.model.AgencyProductListViewModel
import com.lorrirel.mall.ui.model.NewPowerViewModelFactory
import com.lorrirel.mall.ui.model.ProductCategoryViewModel
import com.lorrirel.mall.ui.product.ProductCategoryDialog
import com.lorrirel.mall.ui.product.ProductSearchActivity
import com.lorrirel.mall.util.DecimalUtils
import com.lorrirel.mall.util.SystemBarCompatUtils
import com.lorrirel.mall.util.ToastUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.math.BigDecimal
import java.math.MathContext

/**
 * The activity is the callback target for the list adapter, the category dialog, both pricing
 * dialogs and the event manager, so every user action on this screen ends up in one of its
 * overridden methods.
 */
class AgencyProductListActivity : MvvmActivityBase<ActivityAgencyProductBinding, AgencyProductListViewModel>(), View.OnClickListener, AgencyProductListAdapter.OnProductItemListener, ProductCategoryDialog.OnProductCategoryPickupListener, NewPowerEventSubscriber, AgencyProductPricingDialog.OnOProductPricingListener, AgencyProductPricingBatchDialog.OnOProductPricingListener {

    companion object {

        /**
         * Opens this screen for one agency; the bean goes in under "constant_data", which
         * agencyBean reads back with a non-null assertion, so every launch must supply it.
         */
        @JvmStatic
        fun startActivity(activity: Activity, bean: AgencyBean) {
            val intent = Intent(activity, AgencyProductListActivity::class.java)
            intent.putExtra("constant_data", bean)
            activity.startActivity(intent)
        }

        /**
         * Request codes that onActivityResult matches to tell the payment, payment-result and
         * add-product flows apart.
         */
        private const val REQUEST_CODE_PAYMENT = 10003
        private const val REQUEST_CODE_PAYMENT_RESULT = 10004
        private const val REQUEST_CODE_ADD_PRODUCT = 10005

    }

    /**
     * True while the bottom bar shows cancel/confirm for batch pricing instead of batch/add;
     * updateSelectionMode keeps the views and adapter in step with it.
     */
    private var selectionMode = false
    /**
     * Set by the select-all toggle and cleared by cancelSelectionMode; while true, the list
     * observer also marks items from newly loaded pages as selected.
     */
    private var isSelectAllMode = false

    /**
     * Throws if the activity was started without the "constant_data" extra.
     */
    private val agencyBean by lazy { intent.getParcelableExtra<AgencyBean>("constant_data")!! }
    /**
     * Starts as a copy built from agencyBean and is replaced by each successful detail response.
     * It is lateinit, so it must be assigned in onCreate before anything reads it.
     */
    private lateinit var agencyDetailBean : AgencyDetailBean
    /**
     * The three category filter levels. onProductCategoryPickup sets a deeper level only when the
     * level above it resolved, so a non-null child always has non-null sub and root.
     */
    private var mRootProductCategoryBean: ProductCategoryBean? = null
    private var mSubProductCategoryBean: ProductCategoryBean? = null
    private var mChildProductCategoryBean: ProductCategoryBean? = null

    /**
     * The lazy initialiser reads selectionMode and agencyDetailBean when the adapter is first
     * used, so both must already be restored by then. Later changes reach the adapter through
     * updateSelectionMode and its agencyDetailBean property.
     */
    private val productListAdapter by lazy {
        AgencyProductListAdapter(this, selectionMode, agencyDetailBean, this)
    }

    /**
     * Uses the application as the ViewModel store owner, so the category data outlives this
     * activity and is shared with any other screen that gets it the same way.
     */
    private val productCategoryViewModel by lazy { ViewModelProvider(application as MallApplication, ViewModelProvider.AndroidViewModelFactory(application)).get(ProductCategoryViewModel::class.java) }
    /**
     * Scoped to this activity and built with the agency id through the string factory, so it loads
     * details for this agency only.
     */
    private val agencyDetailViewModel by lazy { ViewModelProvider(this, NewPowerViewModelFactory.StringViewModelFactory(application, agencyBean.id)).get(AgencyDetailViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // State is restored before super.onCreate, so the lateinit agencyDetailBean and the flags
        // the lazy adapter reads are set before any later callback uses them. The category keys
        // may be missing, because they are saved only when non-null; getParcelable then gives
        // null, which restores "no filter".
        if (savedInstanceState != null) {
            selectionMode = savedInstanceState.getBoolean("state_state", false)
            isSelectAllMode = savedInstanceState.getBoolean("state_state1", false)
            agencyDetailBean = savedInstanceState.getParcelable("state_data")!!
            mRootProductCategoryBean = savedInstanceState.getParcelable("state_data1")
            mSubProductCategoryBean = savedInstanceState.getParcelable("state_data2")
            mChildProductCategoryBean = savedInstanceState.getParcelable("state_data3")
        } else {
            agencyDetailBean = AgencyDetailBean(agencyBean)
        }
        super.onCreate(savedInstanceState)
        // Registration here is paired with unregistering in onDestroy, so events arrive only while
        // the activity exists.
        NewPowerEventManager.getInstance().registerEventSubscriber(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        NewPowerEventManager.getInstance().unregisterEventSubscriber(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.run {
            putBoolean("state_state", selectionMode)
            putBoolean("state_state1", isSelectAllMode)
            mRootProductCategoryBean?.let { putParcelable("state_data1", it) }
            mSubProductCategoryBean?.let { putParcelable("state_data2", it) }
            mChildProductCategoryBean?.let { putParcelable("state_data3", it) }
            // Always written, which is why the restore path can read it with a non-null assertion.
            putParcelable("state_data", agencyDetailBean)
        }
    }

    /**
     * Returns the name of the most specific chosen level. For example, with root "A", sub "B" and
     * no child, it gives "B"; with no category at all it gives null.
     */
    private fun getCategoryText() : String? {
        return when {
            mChildProductCategoryBean != null -> mChildProductCategoryBean!!.name
            mSubProductCategoryBean != null -> mSubProductCategoryBean!!.name
            mRootProductCategoryBean != null -> mRootProductCategoryBean!!.name
            else -> null
        }
    }

    override fun onCreateViewBinding(): ActivityAgencyProductBinding {
        return ActivityAgencyProductBinding.inflate(layoutInflater)
    }

    override fun onCreateViewModel(): AgencyProductListViewModel {
        // Built the same way as agencyDetailViewModel, keyed by the agency id, so the list request
        // is for this agency.
        return ViewModelProvider(this, NewPowerViewModelFactory.StringViewModelFactory(application, agencyBean.id)).get(AgencyProductListViewModel::class.java)
    }

    override fun onInitView(viewBinding: ActivityAgencyProductBinding) {
        super.onInitView(viewBinding)
        viewBinding.titleText.text = agencyBean.name
        viewBinding.listView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Set before the adapter is attached so the first bind already shows a category restored
        // from saved state.
        productListAdapter.categoryText = getCategoryText()
        viewBinding.listView.adapter = productListAdapter
        // Pushes the title bar below the status bar by the height SystemBarCompatUtils reports.
        viewBinding.titleBarLayout.setPadding(0, SystemBarCompatUtils.getStatusBarPaddingTop(this), 0, 0)
        viewBinding.refreshLayout.setEnableLoadMore(viewModel.isLoadMoreEnabled)
        // The select-all label starts at a count of 0; checkSelection and the click handlers
        // update it later.
        viewBinding.selectAllText.text = getString(R.string.bill_select_all, 0)

        // The help row is shown only while the agency has products whose pricing failed. The
        // detail observer recomputes it after each reload.
        viewBinding.helpLayout.visibility = if (agencyDetailBean.prodPriceFailureCount > 0) View.VISIBLE else View.GONE

        // Applies a restored selection mode to the bottom bar and adapter; on a first start this
        // is the non-selection layout.
        updateSelectionMode(selectionMode)
        switchEmptyView()
    }

    override fun onInitViewModel(viewBinding: ActivityAgencyProductBinding, viewModel: AgencyProductListViewModel) {
        super.onInitViewModel(viewBinding, viewModel)
        // Handles both refresh and next-page results. The refresh indicator is always closed
        // first, with the success flag, so it never stays open after a response.
        viewModel.responseData.observe(this) { result ->
            // load type 0 is a refresh, 1 is loading the next page
            if (viewModel.loadType == 0) {
                viewBinding.refreshLayout.finishRefresh(result.isSuccess)
            } else {
                viewBinding.refreshLayout.finishLoadMore(result.isSuccess)
            }
            // On failure the adapter shows its load-failed state and the server message is shown;
            // the load-more switch is left as it was.
            if (!result.isSuccess) {
                productListAdapter.setLoadFailed()
                ToastUtils.showToast(this, result.msg)
            } else {
                productListAdapter.showNoMoreEnabled = !viewModel.isLoadMoreEnabled
                // In select-all mode, items on a newly loaded page are selected too, but only
                // those with status above 0. For example, a page with statuses 1, 0, 2 gets the
                // first and third selected.
                if (isSelectAllMode) {
                    if (!viewModel.listData.isNullOrEmpty()) {
                        for (bean in viewModel.listData) {
                            if (bean.status > 0) {
                                bean.selected = true
                            }
                        }
                    }
                }
                // Passes the response's total record count, or 0 if the response or its data is
                // null.
                productListAdapter.updateList(viewModel.listData, viewModel.responseData.value?.data?.totalRecords ?: 0)
                checkSelection(viewModel.listData, viewModel.loadType == 1)
                switchEmptyView()
                viewBinding.refreshLayout.setEnableLoadMore(viewModel.isLoadMoreEnabled)
            }
        }

        // Each successful detail load replaces the bean, hands it to the adapter, updates the help
        // row and broadcasts it so other screens see the new counts. Failed loads are ignored and
        // keep the previous bean.
        agencyDetailViewModel.responseData.observe(this) { result ->
            if (result.isSuccess) {
                agencyDetailBean = result.data
                productListAdapter.agencyDetailBean = agencyDetailBean
                viewBinding.helpLayout.visibility = if (agencyDetailBean.prodPriceFailureCount > 0) View.VISIBLE else View.GONE
                NewPowerEventManager.getInstance().notifyAgencyProductChanged(agencyDetailBean)
            }
        }

        // Loads categories early so the category dialog usually has data when it is first tapped.
        productCategoryViewModel.refreshData() // 预请求分类数据
    }

    private fun checkSelection(dataList: List<AgencyProductBean>, loadMore: Boolean) {
        val selectedCount = dataList.count { it.selected }
        // The label counts selections from the adapter, not from the list passed in, so it matches
        // what the adapter shows.
        viewBinding.selectAllText.text = getString(R.string.bill_select_all, productListAdapter.getSelectCount())
        viewBinding.selectImage.setImageResource(if (isSelectAllMode) R.drawable.icon_address_checked else R.drawable.icon_address_uncheck)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // First loads for both the list and the details. Their results arrive through the
        // observers registered in onInitViewModel.
        viewModel.refreshData()
        agencyDetailViewModel.refreshData()
    }

    override fun onInitListener(viewBinding: ActivityAgencyProductBinding, viewModel: AgencyProductListViewModel) {
        super.onInitListener(viewBinding, viewModel)
        viewBinding.back.setOnClickListener(this)
        viewBinding.searchLayout.setOnClickListener(this)
        viewBinding.selectLayout.setOnClickListener(this)
        viewBinding.cancelButton.setOnClickListener(this)
        viewBinding.confirmButton.setOnClickListener(this)
        viewBinding.addButton.setOnClickListener(this)
        viewBinding.batchButton.setOnClickListener(this)

        // refreshData returns false when it does not start a request. In that case no response
        // will reach the observer to close the indicator, so it is closed here with the argument
        // 500.
        viewBinding.refreshLayout.setOnRefreshListener {
            if (!viewModel.refreshData()) {
                it.finishRefresh(500)
            }
        }

        // Same handling for paging: when no next-page request starts, the load-more indicator is
        // closed here.
        viewBinding.refreshLayout.setOnLoadMoreListener {
            if (!viewModel.loadNextPageData()) {
                it.finishLoadMore(500)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // After a successful payment the list is reloaded, and if a repayment bean came back,
            // the result screen opens with type 2 under its own request code.
            requestCode == REQUEST_CODE_PAYMENT && resultCode == Activity.RESULT_OK -> {
                viewModel.refreshData()
                if (data != null) {
                    val billRepaymentBean = data.getParcelableExtra<BillRepaymentBean>("constant_data")
                    if (billRepaymentBean != null) {
                        // 跳转至支付结果
                        BillPaymentResultActivity.startActivity(this, billRepaymentBean, 2, REQUEST_CODE_PAYMENT_RESULT)
                    }
                }
            }
            // The result screen returns constant_type 1 when the user asks to view the bill; that
            // opens the bill detail for the returned bean. Any other type does nothing.
            requestCode == REQUEST_CODE_PAYMENT_RESULT && resultCode == Activity.RESULT_OK && data != null -> {
                val extraType = data.getIntExtra("constant_type", 0)
                if (extraType == 1) { // 查看账单
                    val bean = data.getParcelableExtra<BillRepaymentBean>("constant_data")
                    if (bean != null) {
                        BillPaymentDetailActivity.startActivity(this, bean)
                    }
                }
            }
            // The search screen returns the picked products under "constant_data". An empty or
            // missing list sends nothing.
            requestCode == REQUEST_CODE_ADD_PRODUCT && resultCode == Activity.RESULT_OK && data != null -> {
                val productList = data.getParcelableArrayListExtra<ProductBaseBean>("constant_data")
                if (!productList.isNullOrEmpty()) {
                    addProductConfirm(productList)
                }
            }
        }
    }

    private fun switchEmptyView() {
    }

    /**
     * Swaps the bottom bar between two layouts: selection shows the divider, select-all row,
     * cancel and confirm, and hides batch and add; normal mode is the reverse. The adapter is
     * always told the new mode as well.
     */
    private fun updateSelectionMode(selectionMode: Boolean) {
        if (selectionMode) {
            viewBinding.lineView.visibility = View.VISIBLE
            viewBinding.selectionLayout.visibility = View.VISIBLE
            viewBinding.cancelButton.visibility = View.VISIBLE
            viewBinding.confirmButton.visibility = View.VISIBLE
            viewBinding.batchButton.visibility = View.GONE
            viewBinding.addButton.visibility = View.GONE
        } else {
            viewBinding.lineView.visibility = View.GONE
            viewBinding.selectionLayout.visibility = View.GONE
            viewBinding.cancelButton.visibility = View.GONE
            viewBinding.confirmButton.visibility = View.GONE
            viewBinding.batchButton.visibility = View.VISIBLE
            viewBinding.addButton.visibility = View.VISIBLE
        }
        productListAdapter.updateSelectionMode(selectionMode)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Searching this agency's products opens a separate screen for the same agency.
            R.id.search_layout -> {
                AgencyProductSearchListActivity.startActivity(this, agencyBean)
            }
            R.id.back -> finish()
            R.id.select_layout -> {
                // Toggles select-all, applies it through the adapter, then reads the count back
                // from the adapter so the label reflects what was actually selected.
                isSelectAllMode = !isSelectAllMode

                productListAdapter.setSelectAll(isSelectAllMode)
                viewBinding.selectAllText.text = getString(R.string.bill_select_all, productListAdapter.getSelectCount())
                viewBinding.selectImage.setImageResource(if (isSelectAllMode) R.drawable.icon_address_checked else R.drawable.icon_address_uncheck)
            }
            R.id.cancel_button -> cancelSelectionMode()
            // Snapshots each selected item's id and current price into price beans. The batch
            // dialog and the batch update compute new prices from these copies, not from the live
            // list. An empty selection shows a reminder and returns without opening the dialog.
            R.id.confirm_button -> {
                val productList = productListAdapter.getSelection()
                if (productList.isNullOrEmpty()) {
                    ToastUtils.showToast(this, R.string.product_request)
                    return
                }
                val productPriceList = productList.map {
                    val bean = AgencyProductPriceBean()
                    bean.prodAgencyId = it.prodAgencyId
                    bean.price = it.price
                    bean
                }
                AgencyProductPricingBatchDialog.show(this, productPriceList)
            }
            R.id.add_button -> {
                var rateText: String? = null
                // The rate reminder is passed to the search screen only when the agency has a
                // positive price ratio; otherwise it gets null. The ratio is turned into text with
                // DecimalUtils and a "%" suffix.
                if (agencyDetailBean.priceRatio > 0) {
                    rateText = getString(R.string.agency_product_price_rate_reminder) + DecimalUtils.getDecimalRateText(BigDecimal(agencyDetailBean.priceRatio.toString())) + "%"
                }
                ProductSearchActivity.startActivity(this, agencyBean, rateText, REQUEST_CODE_ADD_PRODUCT)
            }
            R.id.batch_button -> {
                // Batch pricing starts only when the list has items, so selection mode is never
                // shown over an empty list.
                if (viewModel.listData.isNotEmpty()) {
                    selectionMode = true
                    updateSelectionMode(selectionMode)
                }
            }
        }
    }

    override fun onCategoryItemClick(view: View) {
        // If categories have not loaded yet, this starts a load and returns; the user has to tap
        // again once data is there. The cast requires entityData to be an ArrayList.
        val productCategoryList = productCategoryViewModel.entityData
        if (productCategoryList == null) {
            productCategoryViewModel.refreshData()
            return
        }
        ProductCategoryDialog.show(this, mRootProductCategoryBean, productCategoryList as ArrayList<ProductCategoryBean>)
    }

    override fun onProductItemPriceClick(productBean: AgencyProductBean) {
        AgencyProductPricingDialog.show(this, productBean)
    }

    override fun onProductItemRemoveClick(productBean: AgencyProductBean) {
        // The product is removed only after the user confirms, and the dialog is dismissed before
        // the request starts.
        ConfirmDialog.showConfirm(this, getString(R.string.remove_confirm), getString(R.string.agency_remove_product_confirm), null, null as String?) { dialog ->
            dialog.dismiss()
            removeProductConfirm(productBean)
        }
    }

    override fun onProductItemSelected(productBean: AgencyProductBean) {
        // Reads the count from the adapter after each item toggle so the select-all label stays
        // current.
        val selectedCount = productListAdapter.getSelectCount()
        viewBinding.selectAllText.text = getString(R.string.bill_select_all, selectedCount)
    }

    private fun cancelSelectionMode() {
        // Does nothing outside selection mode. Otherwise it clears both flags, restores the normal
        // bottom bar, and resets the label to 0 and the icon to unchecked.
        if (selectionMode) {
            selectionMode = false
            isSelectAllMode = false
            updateSelectionMode(selectionMode)

            viewBinding.selectAllText.text = getString(R.string.bill_select_all, 0)
            viewBinding.selectImage.setImageResource(R.drawable.icon_address_uncheck)
            viewBinding.selectLayout.tag = null
        }
    }

    /**
     * Resolves each picked level by id against the cached category tree, so the stored beans are
     * the cached instances with their child lists. Each level is looked up only inside the
     * resolved level above it, so an unresolved or childless parent leaves its child null. A
     * resolved root or sub must have a non-null categoryList. The filter is then set on the view
     * model and the list reloads before the dialog closes.
     */
    override fun onProductCategoryPickup(productCategoryDialog: ProductCategoryDialog, rootCategoryBean: ProductCategoryBean?, subCategoryBean: ProductCategoryBean?, childCategoryBean: ProductCategoryBean?) {
        val productCategoryList = productCategoryViewModel.entityData

        mRootProductCategoryBean = if (rootCategoryBean == null) {
            null
        } else {
            productCategoryList.find { it.id == rootCategoryBean.id }
        }

        mSubProductCategoryBean = if (subCategoryBean == null || mRootProductCategoryBean == null || mRootProductCategoryBean!!.categoryList!!.isEmpty()) {
            null
        } else {
            mRootProductCategoryBean!!.categoryList!!.find { it.id == subCategoryBean.id }
        }
        mChildProductCategoryBean = if (childCategoryBean == null || mSubProductCategoryBean == null || mSubProductCategoryBean!!.categoryList!!.isEmpty()) {
            null
        } else {
            mSubProductCategoryBean!!.categoryList!!.find { it.id == childCategoryBean.id }
        }

        productListAdapter.categoryText = getCategoryText()
        viewModel.setProductCategory(mRootProductCategoryBean, mSubProductCategoryBean, mChildProductCategoryBean)
        viewModel.refreshData()
        productCategoryDialog.dismiss()
    }

    /**
     * Delivered on the main thread, so the views and adapter can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(eventEntity: NewPowerEventEntity) {
        when (eventEntity) {
            is NewPowerEventEntity.OnBillRepaymentSuccessEventEntity -> {
                // Any successful bill repayment reloads the list with refreshData(false).
                viewModel.refreshData(false)
            }
            is NewPowerEventEntity.OnAgencyProductRemovedEventEntity -> {
                // Only removals for this agency are applied. The cached product count is lowered,
                // but never below 0, then adapter position 0 is rebound and the change is
                // broadcast. The matching row, found by prodAgencyId, is removed if it is loaded.
                if (agencyBean.id == eventEntity.agencyBean.id) {
                    // 减数
                    val agencyData = agencyDetailViewModel.entityData
                    if (agencyData != null && agencyData.productCount > 0) {
                        agencyData.productCount--
                        productListAdapter.notifyItemChanged(0)
                        NewPowerEventManager.getInstance().notifyAgencyProductChanged(agencyDetailViewModel.entityData)
                    }
                    if (viewModel.listData.isNotEmpty()) {
                        viewModel.listData.find { it.prodAgencyId == eventEntity.productBean.prodAgencyId }?.let { productListAdapter.removeProduct(it) }
                    }
                }
            }
        }
    }

    /**
     * Sends the product's prodAgencyId to the delete endpoint behind a loading dialog. The call
     * runs on the io scheduler, delivers on the main thread and is disposed on ON_DESTROY.
     */
    private fun removeProductConfirm(productBean: AgencyProductBean) {
        val request = AgencyProductRequestBody()
        request.prodAgencyId = productBean.prodAgencyId
        super.showLoadingDialog(getString(R.string.agency_submitting))

        // 移除产品箱
        NetWorkManager.getAgencyService()
            .deleteProduct(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : SimpleDataResponseObserver(application) {
                override fun onResponseResult(responseResult: ResponseResult<*>) {
                    dismissLoadingDialog()
                    // On failure only the server message is shown and nothing local changes.
                    if (!responseResult.isSuccess) {
                        ToastUtils.showToastNormal(application, responseResult.msg)
                        return
                    }
                    // On success the row is removed and the cached count drops by one at once,
                    // never below 0. The detail reload then replaces the count with the server's
                    // value through the detail observer.
                    productListAdapter.removeProduct(productBean)
                    ToastUtils.showToastNormal(application, "移除成功")
                    // 减数
                    val agencyData = agencyDetailViewModel.entityData
                    if (agencyData != null && agencyData.productCount > 0) {
                        agencyData.productCount--
                        productListAdapter.notifyItemChanged(0)
                        NewPowerEventManager.getInstance().notifyAgencyProductChanged(agencyDetailViewModel.entityData)
                    }
                    agencyDetailViewModel.refreshData()
                }
            })
    }

    /**
     * Only the picked products' skuIds are sent, with this agency's id. Every picked product must
     * have a non-null skuId, or the assertion throws before any request is made.
     */
    private fun addProductConfirm(productList: List<ProductBaseBean>) {
        val requestProduct = ArrayList<AgencyProductRequestBody>()
        for (productBean in productList) {
            val body = AgencyProductRequestBody()
            body.prodAgencyId = productBean.id
            body.price = productBean.price
            requestProduct.add(body)
        }
        val request = AgencyAppendProductRequestBody()
        request.agencyId = agencyBean.id
        request.skuIds = productList.map { it.skuId!! }.toLongArray()
        super.showLoadingDialog(getString(R.string.submitting))

        // 追加产品箱
        NetWorkManager.getAgencyService()
            .appendProduct(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : SimpleDataResponseObserver(application) {
                override fun onResponseResult(responseResult: ResponseResult<*>) {
                    dismissLoadingDialog()
                    if (!responseResult.isSuccess) {
                        ToastUtils.showToastNormal(application, responseResult.msg)
                        return
                    }
                    // On success the list reloads and the cached count rises by the number sent.
                    // For example, 5 existing plus 3 picked gives 8 until the detail reload brings
                    // the server's count.
                    viewModel.refreshData()
                    // 加数
                    val agencyData = agencyDetailViewModel.entityData
                    if (agencyData != null) {
                        agencyData.productCount += productList.size
                        productListAdapter.notifyItemChanged(0)
                        NewPowerEventManager.getInstance().notifyAgencyProductChanged(agencyDetailViewModel.entityData)
                    }
                    agencyDetailViewModel.refreshData()
                }
            })
    }

    /**
     * The dialog closes before the request. Both the ratio and the computed agency price are sent
     * for the single product.
     */
    override fun onProductPricingUpdated(pricingDialog: AgencyProductPricingDialog, agencyProductBean: AgencyProductBean, pricingRate: BigDecimal, agencyPrice: BigDecimal) {
        pricingDialog.dismiss()
        val request = AgencyProductRequestBody()
        request.prodAgencyId = agencyProductBean.prodAgencyId
        request.priceRatio = pricingRate
        request.price = agencyPrice
        super.showLoadingDialog(getString(R.string.agency_submitting))

        // 修改区域代理价
        NetWorkManager.getAgencyService()
            .updatePrice(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : SimpleDataResponseObserver(application) {
                override fun onResponseResult(responseResult: ResponseResult<*>) {
                    dismissLoadingDialog()
                    if (!responseResult.isSuccess) {
                        ToastUtils.showToastNormal(application, responseResult.msg)
                        return
                    }

                    // 更新产品数据
                    productListAdapter.updateProductPrice(agencyProductBean.prodAgencyId, agencyPrice)

                    agencyDetailViewModel.refreshData()
                }
            })
    }

    override fun onProductPricingBatchUpdated(pricingDialog: AgencyProductPricingBatchDialog, agencyProductList: List<AgencyProductPriceBean>, pricingRate: BigDecimal) {
        pricingDialog.dismiss()
        val requestProduct = ArrayList<AgencyProductRequestBody>()
        // 设置批量修改价格
        val rateDecimal = pricingRate.divide(DecimalUtils.decimal100, MathContext(4)).add(BigDecimal.ONE)
        for (agencyProductBean in agencyProductList) {
            AgencyProductRequestBody().run {
                prodAgencyId = agencyProductBean.prodAgencyId
                priceRatio = pricingRate
                // Each new price is the price copied into the selection at confirm time,
                // multiplied by rateDecimal. For example, 80 × 1.125 = 90.000, whose scale is the
                // sum of both scales. A null price counts as 0.
                price = (agencyProductBean.price ?: BigDecimal.ZERO).multiply(rateDecimal)
                requestProduct.add(this)
            }
        }
        // All items go in one batch request, each carrying the same ratio and its own computed
        // price.
        val request = AgencyProductRequestBody.AgencyBatchProductRequestBody().apply {
            prodAgencyList = requestProduct
        }
        super.showLoadingDialog(getString(R.string.agency_submitting))

        // 修改区域代理价
        NetWorkManager.getAgencyService()
            .updatePrice(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : SimpleDataResponseObserver(application) {
                override fun onResponseResult(responseResult: ResponseResult<*>) {
                    dismissLoadingDialog()
                    if (!responseResult.isSuccess) {
                        ToastUtils.showToastNormal(application, responseResult.msg)
                        return
                    }

                    // 更新产品数据
                    for (agencyProductBean in requestProduct) {
                        // The prices put in the adapter are the ones computed and sent in the
                        // request. They are non-null because each was set from a multiplication.
                        productListAdapter.updateProductPrice(agencyProductBean.prodAgencyId, agencyProductBean.price!!)
                    }
                    // A successful batch leaves selection mode and clears select-all. A failure
                    // keeps the selection so it can be retried.
                    cancelSelectionMode()
                    agencyDetailViewModel.refreshData()
                }
            })
    }

}
