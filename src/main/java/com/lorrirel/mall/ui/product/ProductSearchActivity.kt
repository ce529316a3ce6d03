/*
 * Lets the user search products and hands the choice back to the caller as an activity result. The
 * mode is fixed by whether an AgencyBean arrives under the "constant_data" extra. With one (agency
 * mode), a bottom bar allows multi-select and "select all", the category filter layout is shown,
 * and the add button returns the selected list. Without one, a single tap returns that product,
 * and the parameter and type filters are shown. A search runs after creation, on the search button
 * and on the keyboard's search action. The select-all flag survives recreation through the
 * instance state bundle and drives the adapter, the count text and the check icon.
 */
package com.lorrirel.mall.ui.product

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChangeEvents
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.AgencyBean
import com.lorrirel.mall.bean.ProductBaseBean
import com.lorrirel.mall.databinding.ActivityProductSearchBinding
import com.lorrirel.mall.ui.adapter.ProductPickupListAdapter
import com.lorrirel.mall.ui.base.BeanListAdapterBase
import com.lorrirel.mall.ui.model.NewPowerViewModelFactory
import com.lorrirel.mall.ui.model.ProductListPageViewModel
import com.lorrirel.mall.util.ToastUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class ProductSearchActivity : ProductListBaseActivity<ActivityProductSearchBinding>(),
    ProductPickupListAdapter.OnProductItemListener {
    /**
     * Null when the caller started the plain overload, which turns off agency mode everywhere
     * below.
     */
    private val agencyBean: AgencyBean? by lazy {
        intent.getParcelableExtra<AgencyBean>("constant_data")
    }
    private val agencyModeEnabled: Boolean by lazy {
        agencyBean != null
    }
    private val helpMessage: String? by lazy {
        intent.getStringExtra("constant_message")
    }
    /**
     * True while "select all" is on; cleared when a single item is deselected, and saved under
     * "state_state".
     */
    private var isSelectAllMode = false
    /**
     * Receives the agency flag and this activity as the item listener, so taps come back to
     * onProductItemClick.
     */
    private val productPickupListAdapter by lazy {
        ProductPickupListAdapter(this, agencyModeEnabled, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Restored before super.onCreate, so anything that call triggers already sees the saved
        // mode.
        savedInstanceState?.run {
            isSelectAllMode = getBoolean("state_state", false)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("state_state", isSelectAllMode)
    }

    override fun onCreateViewBinding(): ActivityProductSearchBinding {
        return ActivityProductSearchBinding.inflate(layoutInflater)
    }

    override fun onInitView(viewBinding: ActivityProductSearchBinding) {
        super.onInitView(viewBinding)
        // Invisible rather than gone, so the layout keeps its space until text is typed.
        viewBinding.clearLayout.isInvisible = true
        // An empty message counts as no message, matching the check in startActivity.
        helpMessage?.takeIf { it.isNotEmpty() }?.let {
            viewBinding.helpLayout.isVisible = true
            viewBinding.remindText.text = it
        }
        if (agencyModeEnabled) {
            viewBinding.bottomLayout.isVisible = true
            // The count starts at 0 before any results arrive.
            viewBinding.selectAllText.text = getString(R.string.bill_select_all, 0)
            viewBinding.selectImage.setImageResource(if (isSelectAllMode) R.drawable.icon_address_checked else R.drawable.icon_address_uncheck)
        }
        // The two layouts swap: agency mode shows the filter layout, plain mode shows the feature
        // layout.
        viewBinding.featureLayout.isGone = agencyModeEnabled
        viewBinding.filterLayout.isGone = !agencyModeEnabled
    }

    override fun onInitListener(
        viewBinding: ActivityProductSearchBinding,
        viewModel: ProductListPageViewModel
    ) {
        super.onInitListener(viewBinding, viewModel)
        viewBinding.back.setOnClickListener(this)
        viewBinding.searchLayout.setOnClickListener(this)
        viewBinding.clearLayout.setOnClickListener(this)
        viewBinding.addButton.setOnClickListener(this)
        viewBinding.selectLayout.setOnClickListener(this)
        // The 600 ms debounce updates the clear button only after typing pauses; AutoDispose ends
        // the subscription with the lifecycle.
        viewBinding.searchEdit.textChangeEvents()
            .debounce(600, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe {
                viewBinding.clearLayout.isInvisible = it.text.isBlank()
            }
        // Returning true consumes the search action; other actions return false and keep default
        // handling.
        viewBinding.searchEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                startSearch()
                true
            } else false
        }
        // Agency mode uses its own category control, but both open the same category window.
        val categoryLayout = if (agencyModeEnabled) {
            viewBinding.categoryLayout2
        } else {
            viewBinding.categoryLayout
        }
        // throttleFirst keeps the first click and drops others within 2 seconds, so a double tap
        // opens one window.
        categoryLayout.clicks().throttleFirst(2, TimeUnit.SECONDS)
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe {
                showCategoryWindow()
            }
        if (!agencyModeEnabled) {
            viewBinding.paramLayout.clicks().throttleFirst(2, TimeUnit.SECONDS)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe {
                    showParameterWindow()
                }
            viewBinding.typeLayout.clicks().throttleFirst(2, TimeUnit.SECONDS)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe {
                    showTypeWindow()
                }
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Runs once views and listeners are set up, with the current text trimmed (empty on first
        // start).
        startSearch()
    }

    override fun onCreateAdapter(): BeanListAdapterBase<ProductBaseBean> {
        return productPickupListAdapter
    }

    override fun onCreateProductListViewModel(): ProductListPageViewModel {
        // The agency id goes to the factory; plain mode uses the base class's view model.
        agencyBean?.let {
            return ViewModelProvider(
                this, NewPowerViewModelFactory.StringViewModelFactory(
                    application,
                    it.id
                )
            )[ProductListPageViewModel::class.java]
        } ?: return super.onCreateProductListViewModel()
    }

    override fun onUpdateParameterNameText(text: String) {
        viewBinding.parameterNameText.text = text
    }

    override fun onUpdateCategoryNameText(text: String) {
        viewBinding.categoryNameText.text = text
        // The default "category" label shows as the filter label in the second text view; any
        // chosen name is copied as is.
        if (text == getString(R.string.category)) {
            viewBinding.categoryNameText2.setText(R.string.category_filter)
        } else {
            viewBinding.categoryNameText2.text = text
        }
    }

    override fun onUpdateTypeNameText(text: String) {
        viewBinding.typeNameText.text = text
    }

    /**
     * Only when select-all is on and the list is non-empty: every product is marked selected and
     * the count shows the list size, e.g. 20 results give 20. Otherwise nothing changes.
     */
    override fun updateProductResultListData(productList: List<ProductBaseBean>?) {
        productList.takeUnless { it.isNullOrEmpty() }
            ?.takeIf { isSelectAllMode }
            ?.onEach {
                it.selected = true
            }?.apply {
                viewBinding.selectAllText.text = getString(R.string.bill_select_all, size)
            }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.search_layout -> startSearch()
            R.id.clear_layout -> viewBinding.searchEdit.setText("")
            R.id.add_button -> onAddProduct()
            // Toggling applies to the whole adapter, then the count text reads the adapter's count
            // back.
            R.id.select_layout -> {
                isSelectAllMode = !isSelectAllMode
                productPickupListAdapter.setSelectAll(isSelectAllMode)
                viewBinding.selectAllText.text =
                    getString(R.string.bill_select_all, productPickupListAdapter.selectCount)
                viewBinding.selectImage.setImageResource(if (isSelectAllMode) R.drawable.icon_address_checked else R.drawable.icon_address_uncheck)
            }
            else -> super.onClick(v)
        }
    }

    private fun startSearch() {
        // Surrounding whitespace is trimmed, so "  shoe " is searched as "shoe".
        viewModel.startSearch(viewBinding.searchEdit.text.toString().trim())
    }

    private fun checkSelection(listData: List<ProductBaseBean>?, more: Boolean) {
        viewBinding.bottomLayout.isGone = listData.isNullOrEmpty()
        listData?.count { it.selected }
        viewBinding.selectAllText.text =
            getString(R.string.bill_select_all, productPickupListAdapter.selectCount)
    }

    /**
     * Requires at least one selected product; an empty or null selection shows a toast and the
     * screen stays open.
     */
    private fun onAddProduct() {
        val productList = productPickupListAdapter.selection
        if (productList.isNullOrEmpty()) {
            ToastUtils.showToast(this, R.string.product_request)
            return
        }
        val intent = Intent().apply {
            // The selection is copied into an ArrayList because the extra needs that type.
            putParcelableArrayListExtra("constant_data", ArrayList(productList))
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * In agency mode a tap only updates the count, and deselecting an item while select-all is on
     * leaves select-all mode without touching other items. In plain mode the tapped product is
     * returned at once.
     */
    override fun onProductItemClick(view: View, productBean: ProductBaseBean) {
        if (agencyModeEnabled) {
            viewBinding.selectAllText.text =
                getString(R.string.bill_select_all, productPickupListAdapter.selectCount)
            if (isSelectAllMode && !productBean.selected) {
                isSelectAllMode = false
                viewBinding.selectImage.setImageResource(R.drawable.icon_address_uncheck)
            }
        } else {
            val intent = Intent().apply {
                putExtra("constant_data", productBean)
            }
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    companion object {
        /**
         * Starts plain mode: no agency and no help message.
         */
        fun startActivity(activity: Activity, requestCode: Int) {
            startActivity(activity, null, null, requestCode)
        }

        fun startActivity(
            activity: Activity,
            bean: AgencyBean?,
            message: String?,
            requestCode: Int
        ) {
            // Extras are added only when present, so a null bean or an empty message reaches the
            // screen as absent.
            val intent = Intent(activity, ProductSearchActivity::class.java)
            bean?.let {
                intent.putExtra("constant_data", it)
            }
            if (!message.isNullOrEmpty()) {
                intent.putExtra("constant_message", message)
            }
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
