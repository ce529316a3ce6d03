/*
 * Lets the user pick products from an after-sale order and returns them to the caller through
 * startActivityForResult. onCreate reads the intent extras before calling super, and the base
 * class then builds the binding and the view model. onPostCreate triggers the first load. The
 * responseData observer fills the adapter and can apply a one-time select-all. Every selection
 * change goes through countSelection, which keeps the count text, the toggle icon and the toggle's
 * tag in step. The submit button sends the service type and the selected products back with
 * RESULT_OK.
 */
package com.lorrirel.mall.ui.sale

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.SaleServiceOrderProductBean
import com.lorrirel.mall.databinding.ActivitySaleServiceProductPickBinding
import com.lorrirel.mall.ui.base.MvvmActivityBase
import com.lorrirel.mall.ui.sale.adapter.SaleServiceProductPickupAdapter
import com.lorrirel.mall.ui.sale.model.SaleServiceProductListViewModel
import com.lorrirel.mall.ui.sale.util.SaleConstants
import com.lorrirel.mall.util.ToastUtils

class SaleServiceProductPickupActivity : MvvmActivityBase<ActivitySaleServiceProductPickBinding, SaleServiceProductListViewModel>(),
    View.OnClickListener, SaleServiceProductPickupAdapter.OnProductSelectedChangedListener {

    /**
     * The select-all toggle keeps one of these two flags in its tag; onClick reads the tag to
     * decide which way to flip.
     */
    companion object {
        private const val FLAG_SELECT_ALL = "SELECT_ALL"
        private const val FLAG_SELECT_NONE = "SELECT_NONE"

        @JvmStatic
        fun startActivity(
            activity: Activity,
            orderCode: String,
            serviceType: Int,
            requestCode: Int,
            selectAll: Boolean = false
        ) {
            val intent = Intent(activity, SaleServiceProductPickupActivity::class.java)
            intent.putExtra("constant_code", orderCode)
            intent.putExtra("constant_type", serviceType)
            // When selectAll is true, every product in the first non-empty successful load starts
            // out selected.
            intent.putExtra("constant_status", selectAll)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    private var defaultSelectAll = false
    private val listAdapter: SaleServiceProductPickupAdapter by lazy {
        SaleServiceProductPickupAdapter(this, serviceType, this)
    }
    private val orderCode: String by lazy { intent.getStringExtra("constant_code")!! }
    private val serviceType: Int by lazy { intent.getIntExtra("constant_type", SaleConstants.SALE_SERVICE_TYPE_RETURN) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read the service type from the intent before the base class sets up the view
        serviceType
        // On a fresh launch the flag comes from the intent. After recreation it comes from the
        // saved state, which is already false once a load has applied it, so a rotation does not
        // reselect everything.
        if (savedInstanceState == null) {
            defaultSelectAll = intent.getBooleanExtra("constant_status", false)
        } else {
            defaultSelectAll = savedInstanceState.getBoolean("state_state", false)
        }
        // super comes last so that defaultSelectAll and serviceType are set before the base class
        // creates the view model and the adapter.
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("state_state", defaultSelectAll)
    }

    override fun onInitView(viewBinding: ActivitySaleServiceProductPickBinding) {
        super.onInitView(viewBinding)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        viewBinding.listView.layoutManager = layoutManager
        viewBinding.listView.adapter = listAdapter
        viewBinding.refreshLayout.setEnableLoadMore(false)
        // The view model has no data yet at this point, so the empty view shows until the first
        // response arrives.
        switchEmptyView()
        viewBinding.submitButton.setOnClickListener(this)
        viewBinding.selectLayout.setOnClickListener(this)
        // The toggle stays disabled until a load puts products into the adapter.
        viewBinding.selectLayout.isEnabled = false
    }

    override fun onCreateViewBinding(): ActivitySaleServiceProductPickBinding =
        ActivitySaleServiceProductPickBinding.inflate(layoutInflater)

    override fun onCreateViewModel(): SaleServiceProductListViewModel {
        // The factory carries the order code and service type, so the view model loads products
        // for this one order.
        val viewModeFactory = SaleServiceProductListViewModel.ViewModelFactory(
            this.application, orderCode, serviceType
        )
        return ViewModelProvider(this, viewModeFactory).get(SaleServiceProductListViewModel::class.java)
    }

    override fun onInitViewModel(
        viewBinding: ActivitySaleServiceProductPickBinding,
        viewModel: SaleServiceProductListViewModel
    ) {
        super.onInitViewModel(viewBinding, viewModel)
        viewModel.responseData.observe(this, {
            // The refresh indicator is ended on both success and failure, with the result passed
            // in.
            viewBinding.refreshLayout.finishRefresh(it.isSuccess)
            if (it.isSuccess) {
                viewBinding.emptyView.setEmptyText(getString(R.string.no_data))
                switchEmptyView()
                // A successful response must carry non-null data, or this throws.
                val entityList = it.data!!
                if (entityList.isNotEmpty()) {
                    // The select-all request is used once and then cleared, so later
                    // pull-to-refresh loads do not override the user's choices.
                    if (defaultSelectAll) {
                        for (entity in entityList) {
                            entity.selected = true
                        }
                        defaultSelectAll = false
                    } else {
                        entityList.all { entity -> entity.selected }
                    }
                }
                listAdapter.updateList(entityList)
                // The toggle is enabled only when the adapter holds at least one product.
                viewBinding.selectLayout.isEnabled = !listAdapter.getProductList().isNullOrEmpty()
                switchEmptyView()
                countSelection()
            } else {
                // On failure the list and selection are left unchanged; only the empty-view text
                // and a toast report the error.
                viewBinding.emptyView.setEmptyText(getString(R.string.load_error))
                ToastUtils.showToast(this, it.msg)
            }
        })
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The first load starts here, after the base onCreate has set up the view model and the
        // observer.
        viewModel.refreshData()
    }

    override fun onInitListener(
        viewBinding: ActivitySaleServiceProductPickBinding,
        viewModel: SaleServiceProductListViewModel
    ) {
        super.onInitListener(viewBinding, viewModel)
        viewBinding.refreshLayout.setOnRefreshListener {
            // When refreshData returns false, the indicator is finished here, because nothing else
            // would end it.
            if (!viewModel.refreshData()) {
                it.finishRefresh(500)
            }
        }
    }

    /**
     * Visibility follows the view model's entityData rather than the adapter: a null or empty list
     * shows the empty view and hides the list.
     */
    private fun switchEmptyView() {
        val entity = viewModel.entityData
        viewBinding.listView.visibility = if (entity.isNullOrEmpty()) View.GONE else View.VISIBLE
        viewBinding.emptyView.visibility = if (entity.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    private fun countSelection() {
        updateSelectionText()
        val isSelectAll = listAdapter.isProductSelectAll
        // Recording the state in the tag keeps the toggle correct after single-item changes, for
        // example when the user unchecks one product after a select-all.
        viewBinding.selectLayout.tag = if (isSelectAll) FLAG_SELECT_ALL else FLAG_SELECT_NONE
        viewBinding.selectImage.setImageResource(
            if (isSelectAll) R.drawable.icon_address_checked else R.drawable.icon_address_uncheck
        )
    }

    private fun updateSelectionText() {
        viewBinding.countText.text = getString(R.string.select_count_format, listAdapter.selectionCount)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.select_layout -> {
                // A tag of SELECT_ALL means everything is selected, so the click clears all. Any
                // other tag selects all, and the tag and icon are set to the opposite state.
                val isSelectAll = v.tag as String == FLAG_SELECT_ALL
                listAdapter.setAllSelection(!isSelectAll)
                // 更新选择
                viewBinding.selectLayout.tag = if (isSelectAll) FLAG_SELECT_NONE else FLAG_SELECT_ALL
                viewBinding.selectImage.setImageResource(
                    if (isSelectAll) R.drawable.icon_address_uncheck else R.drawable.icon_address_checked
                )
                updateSelectionText()
            }
            R.id.submit_button -> {
                // 提交数据
                val selection = listAdapter.getSelection()
                // With nothing selected, a hint is shown and the screen stays open.
                if (selection.isNullOrEmpty()) {
                    ToastUtils.showToast(this, R.string.sale_service_product_pick_hint)
                } else {
                    val intent = Intent()
                    intent.putExtra("constant_type", serviceType)
                    // The selection is copied into an ArrayList because
                    // putParcelableArrayListExtra takes only that type.
                    intent.putParcelableArrayListExtra("constant_list_data", ArrayList(selection))
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    /**
     * The adapter calls this on each item toggle, so the count and the toggle state are
     * recomputed.
     */
    override fun onProductSelectedChanged(productBean: SaleServiceOrderProductBean?) {
        countSelection()
    }

}
