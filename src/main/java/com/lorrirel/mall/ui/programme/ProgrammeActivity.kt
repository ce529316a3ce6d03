/*
 * Shows one programme, its price ratio, customer, deadline and remark, and its product entries
 * with their minor products, and lets the user view, create, edit, save, preview or order it.
 * onCreate takes the programme id and mode from the saved bundle or the launch intent and builds
 * the adapter on the shared item list. Data then flows from the ViewModel response, from the
 * results of the product, item and customer screens, and from the header fields, into
 * programmeItemList and programmeDetailBean. saveProgramme sends those two objects to the server.
 * sharePurchase checks the entries before a preview or order, then startOrderProgramme and
 * orderProgramme submit the ordered entries.
 */
package com.lorrirel.mall.ui.programme

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewStub
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.jakewharton.rxbinding4.widget.TextViewTextChangeEvent
import com.jakewharton.rxbinding4.widget.textChangeEvents
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.CustomerBean
import com.lorrirel.mall.bean.OrderBean
import com.lorrirel.mall.bean.ProductBaseBean
import com.lorrirel.mall.bean.ProgrammeBean
import com.lorrirel.mall.bean.ProgrammeDetailBean
import com.lorrirel.mall.bean.ProgrammeItemBean
import com.lorrirel.mall.context.NewPowerEventManager
import com.lorrirel.mall.databinding.ActivityProgrammeBinding
import com.lorrirel.mall.databinding.ItemProgrammeDetailHeaderBinding
import com.lorrirel.mall.databinding.ItemProgrammeEditHeaderBinding
import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.network.request.OrderRequestBody
import com.lorrirel.mall.network.request.OrderRequestBody.OrderProductRequestParam
import com.lorrirel.mall.network.request.ProgrammeRequestBody
import com.lorrirel.mall.network.response.DataResponseObserver
import com.lorrirel.mall.network.response.ResponseResult
import com.lorrirel.mall.network.response.SimpleDataResponseObserver
import com.lorrirel.mall.ui.PdfViewActivity
import com.lorrirel.mall.ui.base.MvvmActivityBase
import com.lorrirel.mall.ui.dialog.ConfirmDialog
import com.lorrirel.mall.ui.dialog.MyDatePickerDialog
import com.lorrirel.mall.ui.manage.CustomerListActivity
import com.lorrirel.mall.ui.order.OrderActivity
import com.lorrirel.mall.ui.product.ProductSearchActivity
import com.lorrirel.mall.ui.programme.adapter.ProgrammeAdapter
import com.lorrirel.mall.ui.programme.model.ProgrammeDetailViewModel
import com.lorrirel.mall.ui.util.ViewUtils
import com.lorrirel.mall.util.DateUtils
import com.lorrirel.mall.util.DecimalUtils
import com.lorrirel.mall.util.ToastUtils
import com.prolificinteractive.materialcalendarview.CalendarDay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.math.BigDecimal
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * 方案详情、修改或新增页面
 */
class ProgrammeActivity : MvvmActivityBase<ActivityProgrammeBinding, ProgrammeDetailViewModel>(),
    View.OnClickListener, ProgrammeAdapter.OnProgrammeItemListener, MyDatePickerDialog.OnDateSetListener {
    /**
     * The one list shared with the adapter, which gets this instance in its constructor. Loads,
     * restores, additions and removals change its contents in place instead of replacing the list.
     */
    private val programmeItemList: MutableList<ProgrammeItemBean> = ArrayList()
    /**
     * Set on both branches of onCreate before anything reads it. Later loads copy into this same
     * instance instead of replacing it, so the watcher, headers and request body all see one
     * object.
     */
    private lateinit var programmeDetailBean: ProgrammeDetailBean
    /**
     * True shows the edit header and save button. The edit_text click turns it on, and it is kept
     * across recreation through the bundle.
     */
    private var modifyMode = false
    /**
     * Attached to the rate field of the edit header, so typing a new ratio reprices every entry
     * and minor at once.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

        }

        override fun afterTextChanged(editable: Editable) {
            // Empty or non-numeric text counts as a ratio of 0, which makes each price equal to
            // its skuPrice. Example: skuPrice 200 with "15" gives 200 × (1 + 15/100) = 230.
            val ratio = BigDecimal.valueOf(editable.toString().toDoubleOrNull() ?: 0.0)
            programmeDetailBean.priceRatio = ratio
            if (programmeItemList.isNotEmpty()) {
                for (programmeItemBean in programmeItemList) {
                    // An entry without skuPrice keeps whatever price it already had.
                    if (programmeItemBean.skuPrice != null) {
                        programmeItemBean.price = programmeItemBean.skuPrice!!.multiply(BigDecimal.ONE.add(programmeDetailBean.priceRatio.divide(decimal100)))
                    }
                    val minorProducts: List<ProgrammeItemBean>? = programmeItemBean.minorList
                    if (!minorProducts.isNullOrEmpty()) {
                        for (minor in minorProducts) {
                            //更新配件产品价格
                            if (minor.skuPrice != null) {
                                // Minors use the same formula as their parent entry. A minor
                                // without skuPrice keeps its old price.
                                minor.price = minor.skuPrice!!.multiply(BigDecimal.ONE.add(programmeDetailBean.priceRatio.divide(decimal100)))
                            }
                        }
                    }
                }
                // Any row may have a new price, so the whole adapter is refreshed. Nothing is
                // refreshed when the list is empty.
                productAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // These keys are the ones written in onSaveInstanceState. A missing list counts as
            // empty, because the list is only saved when it has entries.
            val items = savedInstanceState.getParcelableArrayList<ProgrammeItemBean>("state_listdata")
            if (items != null) {
                if (items.isNotEmpty()) {
                    // Adds to the existing list instead of assigning a new one, so the adapter
                    // built below holds the restored entries.
                    programmeItemList.addAll(items)
                }
            }
            // An id of 0 marks a programme not yet saved on the server. The title choice and the
            // load in onPostCreate depend on it.
            programmeId = savedInstanceState.getLong("state_id", 0)
            modifyChanged = savedInstanceState.getBoolean("state_state", false)
            programmeDetailBean = savedInstanceState.getParcelable<ProgrammeDetailBean>("state_data") ?: ProgrammeDetailBean()
            modifyMode = savedInstanceState.getBoolean("state_state1")
        } else {
            // These extras are written by the companion startActivity. A launch without an id
            // leaves programmeId at 0 and forces edit mode.
            programmeId = intent.getLongExtra("constant_id", 0)
            programmeDetailBean = ProgrammeDetailBean()
            modifyMode = intent.getBooleanExtra("constant_flag", false)
        }
        // productAdapter is lateinit, so it is created before super.onCreate. It gets the shared
        // list and the starting mode.
        productAdapter = ProgrammeAdapter(this, programmeItemList, modifyMode, this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateViewModel(): ProgrammeDetailViewModel {
        // The ViewModel is scoped to this activity and built with the application through the
        // AndroidViewModel factory.
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application))[ProgrammeDetailViewModel::class.java]
    }

    override fun onInitViewModel(viewBinding: ActivityProgrammeBinding, viewModel: ProgrammeDetailViewModel) {
        super.onInitViewModel(viewBinding, viewModel)
        // On success the list contents and the bean fields are replaced from the response. The
        // adapter and header are then redrawn, and the scroll view that onInitView hid in view
        // mode is shown.
        viewModel.getResponseData().observe(this) { detailBean: ResponseResult<ProgrammeDetailBean> ->
            if (detailBean.isSuccess) {
                programmeItemList.clear()
                val items = detailBean.data!!.itemList
                if (!items.isNullOrEmpty()) {
                    programmeItemList.addAll(items)
                }
                programmeDetailBean.copyFrom(detailBean.data!!)
                productAdapter.updateProgrammeProductList(programmeItemList)
                updateModifyModeView()
                viewBinding.scrollView.visibility = View.VISIBLE
                viewBinding.emptyView.visibility = View.GONE
            } else {
                ToastUtils.showToast(this, detailBean.msg)
                // On failure the scroll view stays hidden and the empty view shows the load error
                // text.
                viewBinding.emptyView.setEmptyText(getString(R.string.load_error))
            }
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Data is loaded on a fresh start of a saved programme, and again after a restore in view
        // mode. A restore in edit mode keeps the edited state from the bundle, and id 0 means a
        // new programme with nothing to load.
        if ((savedInstanceState == null || !modifyMode) && programmeId > 0) {
            //进入详情界面，获取具体数据
            viewModel.refreshData(programmeId)
        }
    }

    /**
     * Saves the bean, list, id, change flag and mode so that onCreate and onPostCreate can rebuild
     * an edit in progress.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("state_data", programmeDetailBean)
        if (programmeItemList.isNotEmpty()) {
            // The cast holds because programmeItemList is created as an ArrayList.
            outState.putParcelableArrayList("state_listdata", programmeItemList as ArrayList<ProgrammeItemBean>)
        }
        outState.putLong("state_id", programmeId)
        outState.putBoolean("state_state", modifyChanged)
        outState.putBoolean("state_state1", modifyMode)
    }

    /**
     * Each header lives in a ViewStub and is inflated only for the mode in use. View mode hides
     * the content and bottom bar until the response observer shows the content.
     */
    override fun onInitView(viewBinding: ActivityProgrammeBinding) {
        super.onInitView(viewBinding)
        if (modifyMode) {
            //创建或修改
            itemProgrammeEditHeaderBinding = createEditViewBinding()
        } else {
            //查看详情
            itemProgrammeDetailHeaderBinding = ItemProgrammeDetailHeaderBinding.bind(findViewById<ViewStub>(R.id.detail_header_view_stub).inflate())
            viewBinding.scrollView.visibility = View.GONE
            viewBinding.emptyView.visibility = View.VISIBLE
            viewBinding.bottomLayout.visibility = View.GONE
        }
        viewBinding.listView.setLayoutManager(LinearLayoutManager(this))
        viewBinding.listView.setAdapter(productAdapter)
        // Fills the header that was just inflated from the bean, which holds restored or empty
        // data at this point.
        updateModifyModeView()
    }

    override fun onInitListener(viewBinding: ActivityProgrammeBinding, viewModel: ProgrammeDetailViewModel) {
        super.onInitListener(viewBinding, viewModel)
        viewBinding.editText.setOnClickListener(this)
        viewBinding.back.setOnClickListener(this)
        // Share and purchase share one handler. sharePurchase tells them apart by the clicked
        // view's id.
        ViewUtils.setRxViewClick(this, viewBinding.shareButton) { sharePurchase(viewBinding.shareButton) }
        ViewUtils.setRxViewClick(this, viewBinding.purchaseButton) { sharePurchase(viewBinding.purchaseButton) }
        ViewUtils.setRxViewClick(this, viewBinding.saveButton) {
            // The save button does nothing outside edit mode.
            if (modifyMode) {
                saveProgramme()
            }
        }
        viewBinding.pickProductText.setOnClickListener(this)
    }

    override fun onBackPressed() {
        // Back goes through the same confirmation as the back view, so unsaved item changes are
        // not lost silently.
        showConfirmExit()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.back -> showConfirmExit()
            R.id.edit_text -> {
                // Switches from viewing to editing. The edit header is inflated only if it does
                // not exist yet, because its stub can inflate once. The header is then filled from
                // the loaded bean and the adapter is told about the new mode.
                modifyMode = true
                if (itemProgrammeEditHeaderBinding == null) {
                    itemProgrammeEditHeaderBinding = createEditViewBinding()
                }
                updateModifyModeView()
                productAdapter.updateModifyMode(modifyMode)
            }
            R.id.pick_product_text -> {
                onProductPickup(view)
            }
            // customer_layout and limit_time_layout only get this listener inside
            // createEditViewBinding, so these cases fire only in edit mode.
            R.id.customer_layout -> {
                onCustomerPickup(view)
            }
            R.id.limit_time_layout -> {
                showDatePickDialog(programmeDetailBean.deadlineTime)
            }
        }
    }

    /**
     * Results arrive in a chain. Product search returns under PICK_UP, which opens the item
     * screen. The item screen returns under SELECT and feeds updateProgrammeItem. The customer
     * list returns under CUSTOMER_PICK_UP.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_PRODUCT_SELECT -> {
                if (resultCode == RESULT_OK && data != null) {
                    val productBean: ProgrammeItemBean? = data.getParcelableExtra("constant_data")
                    if (productBean != null) {
                        updateProgrammeItem(productBean)
                    }
                }
            }
            REQUEST_CODE_PRODUCT_PICK_UP -> {
                if (resultCode == RESULT_OK && data != null) {
                    val product: ProductBaseBean? = data.getParcelableExtra("constant_data")
                    if (product != null) {
                        //查找该产品是否存在方案中
                        val inList = programmeItemList.filter { programmeProductBean -> programmeProductBean.productId == product.id }
                        //查找该产品是否存在未保存的方案中（ID为0）
                        val selectProgrammeProductBean = inList.find { programmeProductBean -> programmeProductBean.id == 0L }
                        // selectProgrammeProductBean is null when the product has no unsaved entry
                        // yet. The skuId picked in search goes along with it.
                        ProgrammeProductActivity.startActivity(this, product.id, product.skuId, selectProgrammeProductBean, inList, REQUEST_CODE_PRODUCT_SELECT)
                    }
                }
            }
            REQUEST_CODE_CUSTOMER_PICK_UP -> {
                if (resultCode == RESULT_OK && data != null) {
                    val customerBean: CustomerBean? = data.getParcelableExtra("constant_data")
                    if (customerBean != null) {
                        // Only the bean and the edit header's customer text change here. The
                        // detail header is refilled the next time updateModifyModeView runs in
                        // view mode.
                        programmeDetailBean.clientId = customerBean.id
                        programmeDetailBean.clientName = customerBean.name
                        programmeDetailBean.clientMobile = customerBean.mobile
                        //立即更新界面
                        if (itemProgrammeEditHeaderBinding != null) {
                            itemProgrammeEditHeaderBinding?.customerText?.text = programmeDetailBean.clientName
                        }
                    }
                }
            }
        }
    }

    /**
     * 0 until a saved programme's id comes from the intent or the bundle.
     */
    private var programmeId: Long = 0

    /**
     * Each header binding stays null until its stub is inflated. Code that touches a header checks
     * for null first.
     */
    private var itemProgrammeDetailHeaderBinding : ItemProgrammeDetailHeaderBinding? = null
    private var itemProgrammeEditHeaderBinding : ItemProgrammeEditHeaderBinding? = null

    private lateinit var productAdapter : ProgrammeAdapter

    //记录数据是否已修改，返回时判断
    private var modifyChanged: Boolean = false

    /**
     * Inflates the edit header and wires its customer and date pickers, debounced name and remark,
     * and rate watcher. It also shows the bottom bar and hides the detail header when switching
     * from view mode. Callers ensure it runs only once, because the stub cannot inflate twice.
     */
    private fun createEditViewBinding(): ItemProgrammeEditHeaderBinding {
        val itemProgrammeEditHeaderBinding =
            ItemProgrammeEditHeaderBinding.bind(findViewById<ViewStub>(R.id.edit_header_view_stub).inflate())

        itemProgrammeEditHeaderBinding.customerLayout.setOnClickListener(this)
        itemProgrammeEditHeaderBinding.limitTimeLayout.setOnClickListener(this)
        // Name and remark reach the bean after 600 ms without further changes, and on save. The
        // subscriptions are disposed with the activity lifecycle.
        itemProgrammeEditHeaderBinding.nameEdit.textChangeEvents().debounce(600L, TimeUnit.MILLISECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .to(
                AutoDispose.autoDisposable<TextViewTextChangeEvent>(
                    AndroidLifecycleScopeProvider.from(
                        this@ProgrammeActivity
                    )) ).subscribe { event: TextViewTextChangeEvent ->
            programmeDetailBean.name = event.text.toString()
        }
        itemProgrammeEditHeaderBinding.remarkEdit.textChangeEvents().debounce(600L, TimeUnit.MILLISECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .to(
                AutoDispose.autoDisposable<TextViewTextChangeEvent>(
                    AndroidLifecycleScopeProvider.from(
                        this@ProgrammeActivity
                    )) ).subscribe { event: TextViewTextChangeEvent ->
            programmeDetailBean.remark = event.text.toString()
        }
        // This is the first attachment of the watcher. updateModifyModeView detaches it and
        // reattaches it around its own setText.
        itemProgrammeEditHeaderBinding.rateEdit.addTextChangedListener(textWatcher)
        viewBinding.bottomLayout.visibility = View.VISIBLE
        itemProgrammeDetailHeaderBinding?.root?.visibility = View.GONE

        return itemProgrammeEditHeaderBinding
    }

    //更新界面视图
    private fun updateModifyModeView() {
        if (modifyMode) {
            viewBinding.editText.visibility = View.GONE
            viewBinding.buttonLayout.visibility = View.VISIBLE
            viewBinding.saveButton.visibility = View.VISIBLE
            viewBinding.orderButtonLayout.visibility = View.GONE
            viewBinding.titleText.setText(
                if (programmeId == 0L) R.string.programme_create else R.string.programme_update
            )
            itemProgrammeEditHeaderBinding?.let {
                it.nameEdit.setText(programmeDetailBean.name)
                it.customerText.text = programmeDetailBean.clientName
                it.timeText.text = programmeDetailBean.deadlineTime
                it.remarkEdit.setText(programmeDetailBean.remark)
                // Detaching the watcher first stops the programmatic setText from firing
                // afterTextChanged, which would rerun the price formula on every entry.
                it.rateEdit.removeTextChangedListener(textWatcher)
                it.rateEdit.setText(DecimalUtils.getDecimalText5(programmeDetailBean.priceRatio))
                it.rateEdit.addTextChangedListener(textWatcher)
            }

        } else {
            viewBinding.editText.visibility = View.VISIBLE
            viewBinding.buttonLayout.visibility = View.GONE
            viewBinding.titleText.setText(R.string.programme_view)
            viewBinding.saveButton.visibility = View.GONE
            // Order and share buttons are shown only for a programme loaded with a positive id. A
            // new programme never gets them.
            if (programmeDetailBean.id > 0) {
                //是否具备下单按钮
                val ready2Placing: Boolean = programmeItemList.isNotEmpty() &&
                        programmeItemList.any { programmeProductBean: ProgrammeItemBean -> programmeProductBean.status == 1 }
                // The button bar is shown only when at least one entry has status 1, the same test
                // sharePurchase uses.
                viewBinding.buttonLayout.visibility = if (ready2Placing) View.VISIBLE else View.GONE
                if (ready2Placing) {
                    viewBinding.orderButtonLayout.visibility = View.VISIBLE
                    // Share needs a url. The spacers fill its place: with no url, share and
                    // middleSpace are GONE and space3 and space4 are VISIBLE. With a url it is the
                    // other way round.
                    viewBinding.shareButton.visibility =
                        if (!programmeDetailBean.url.isNullOrEmpty()) View.VISIBLE else View.GONE
                    viewBinding.space3.visibility = if (viewBinding.shareButton.visibility != View.VISIBLE) View.VISIBLE else View.GONE
                    viewBinding.space4.visibility = viewBinding.space3.visibility
                    viewBinding.middleSpace.visibility = viewBinding.shareButton.visibility
                }
            }
            itemProgrammeDetailHeaderBinding?.let {
                it.nameText.text = programmeDetailBean.name
                // There are three forms: no client name shows the "nothing" text, a name without
                // mobile shows the name only, and both show name and mobile.
                if (programmeDetailBean.clientName.isNullOrEmpty()) {
                    it.customerText.text =
                        getString(R.string.programme_customer_format, getString(R.string.nothing))
                } else if (programmeDetailBean.clientMobile.isNullOrEmpty()) {
                    it.customerText.text =
                        getString(R.string.programme_customer_format, programmeDetailBean.clientName)
                } else {
                    it.customerText.text = getString(
                        R.string.programme_customer_phone_format,
                        programmeDetailBean.clientName,
                        programmeDetailBean.clientMobile
                    )
                }
                // An empty deadline is shown as the "nothing" text inside the same format.
                it.timeText.text =
                    getString(
                        R.string.programme_valid_time_format,
                        if (programmeDetailBean.deadlineTime.isNullOrEmpty()) getString(R.string.nothing) else programmeDetailBean.deadlineTime
                    )
                it.rateText.text = getString(
                    R.string.programme_rate_format,
                    DecimalUtils.getDecimalText5(programmeDetailBean.priceRatio)
                )
                // A blank remark, including whitespace only, shows the "nothing" text.
                if (programmeDetailBean.remark.isNullOrBlank()) {
                    it.remarkText.setText(R.string.nothing)
                } else {
                    it.remarkText.text = programmeDetailBean.remark
                }
            }
        }
    }

    /**
     * Name and remark are read straight from the fields because the 600 ms debounce may not have
     * reached the bean yet. A blank name stops the save with a hint toast. Otherwise the save runs
     * only after the user confirms.
     */
    private fun saveProgramme() {
        itemProgrammeEditHeaderBinding?.let {
            programmeDetailBean.name = it.nameEdit.text.toString()
            programmeDetailBean.remark = it.remarkEdit.text.toString()
        }
        if (programmeDetailBean.name.isNullOrBlank()) {
            ToastUtils.showToast(this, R.string.programme_name_hint)
            return
        }

        ConfirmDialog.showConfirm(
            this, getString(R.string.programme_product_save_confirm)
        ) { confirmDialog: ConfirmDialog ->
            confirmDialog.dismiss()
            //确认保存
            saveProgrammeConfirm()
        }

    }

    private fun saveProgrammeConfirm() {
        showLoadingDialog(getString(R.string.programme_saving))
        // The body is built from the current bean and entries. Its schemeId decides whether the
        // add or the update endpoint is called.
        val requestBody = ProgrammeRequestBody(programmeDetailBean, programmeItemList)
        val call = if (requestBody.schemeId == null) {
            NetWorkManager.getProgrammeService().addProgramme(requestBody)
        } else {
            NetWorkManager.getProgrammeService().updateProgramme(requestBody)
        }
        // The request runs on the io scheduler, its result is handled on the main thread, and the
        // subscription is disposed at ON_DESTROY.
        call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(
                        this@ProgrammeActivity, Lifecycle.Event.ON_DESTROY
                    ))).subscribe(
            object : SimpleDataResponseObserver(application) {

                override fun onResponseResult(responseResult: ResponseResult<*>) {
                    dismissLoadingDialog()
                    if (responseResult.isSuccess) {
                        //更新方案包列表
                        NewPowerEventManager.getInstance().notifyProgrammeChangedChanged(programmeDetailBean)
                        finish()
                    } else {
                        ToastUtils.showToast(application, responseResult.msg)
                    }
                }
            })
    }

    /**
     * Merges an entry returned by the item screen into the list. It is matched as described below,
     * priced, and then either copied into the matching entry or appended.
     */
    private fun updateProgrammeItem(productBean: ProgrammeItemBean) {
        // Saved items (id > 0) are matched by id. Unsaved ones (id 0, at most one per product, the
        // one the item screen edits) are matched by productId.
        val existed = if (productBean.id > 0) {
            programmeItemList.find { productBean.id == it.id }
        } else {
            programmeItemList.find {
                productBean.productId == it.productId &&
                         it.id == 0L
            }
        }

        // The entry and its minors are priced from the current ratio, using the same formula as
        // the rate watcher; an existing entry keeps the prices quoted for an unchanged SKU.
        if (productBean.skuPrice != null) {
            productBean.price = productBean.skuPrice!!.multiply(BigDecimal.ONE.add(programmeDetailBean.priceRatio.divide(decimal100)))
        }
        val minorProducts: List<ProgrammeItemBean>? = productBean.minorList
        if (!minorProducts.isNullOrEmpty()) {
            // A minor keeps the price of the existing entry's minor with the same skuId, otherwise
            // it is priced from its skuPrice. Example at ratio 10: a matched minor priced 50 stays
            // 50, and a new minor with skuPrice 40 gets 44. A new minor without skuPrice gets
            // null.
            for (minor in minorProducts) {
                //更新配件产品价格
                minor.price = existed?.minorList?.find { it.skuId == minor.skuId }?.price
                    ?: minor.skuPrice?.multiply(BigDecimal.ONE.add(programmeDetailBean.priceRatio.divide(decimal100)))
            }
        }
        if (existed != null) {
            // With the SKU unchanged, the main price already on the list wins over the one just
            // computed. A changed SKU keeps the newly computed price.
            if (existed.skuId == productBean.skuId) {
                productBean.price = existed.price
            }
            // Copying into the existing object keeps its list position and its adapter row.
            existed.copyFrom(productBean)
            productAdapter.updateProgrammeItem(existed)
        } else {
            programmeItemList.add(productBean)
            productAdapter.appendProgrammeItem(productBean)
        }
        // Marks unsaved item changes so that leaving asks for confirmation.
        modifyChanged = true
    }

    //客户选择
    override fun onCustomerPickup(view: View) {
        // The current clientId is passed so the list can show which customer is already chosen.
        CustomerListActivity.starPickupActivity(
            this,
            programmeDetailBean.clientId,
            REQUEST_CODE_CUSTOMER_PICK_UP
        )
    }

    //产品项事件
    override fun onProductItemClick(view: View, productBean: ProgrammeItemBean) {
        when (view.id) {
            R.id.remove_button -> {
                ConfirmDialog.showConfirm(
                    this, getString(R.string.programme_product_remove_confirm)
                ) { confirmDialog: ConfirmDialog ->
                    confirmDialog.dismiss()
                    // The entry is removed only after the user confirms. The list and adapter are
                    // updated separately, and the change flag is set.
                    programmeItemList.remove(productBean)
                    productAdapter.removeProgrammeItem(productBean)
                    modifyChanged = true
                }
            }
            R.id.update_button -> {
                //查找该产品所有的项
                val inList = programmeItemList.filter { itemBean -> itemBean.productId == productBean.productId }
                // skuId is passed as null here. The tapped entry and every entry of the same
                // product go to the item screen, whose result comes back under SELECT.
                ProgrammeProductActivity.startActivity(this, productBean.productId,null, productBean, inList, REQUEST_CODE_PRODUCT_SELECT)
            }
        }
    }

    override fun onProductPickup(view: View) {
        // The search result comes back under PICK_UP and then opens the item screen.
        ProductSearchActivity.startActivity(
            this,
            REQUEST_CODE_PRODUCT_PICK_UP
        )
    }

    private fun sharePurchase(view: View) {
        // A programme that is not yet saved (id 0) can be neither previewed nor ordered.
        if (programmeDetailBean.id == 0L) {
            return
        }
        // Both actions need at least one entry with status 1. Otherwise a toast matched to the
        // pressed button is shown.
        if (programmeItemList.isNotEmpty() &&
            programmeItemList.any { programmeItemBean: ProgrammeItemBean -> programmeItemBean.status == 1 }
        ) {
            //价格校验
            if (view.id == R.id.share_button) {
                if (programmeDetailBean.url.isNullOrEmpty()) {
                    return
                }

                // Preview check: every entry whose status is not 0, and every minor of it with
                // status 1, must have a price. The first missing price stops with a toast.
                for (programmeItemBean in programmeItemList) {
                    if (programmeItemBean.status == 0) {
                        continue
                    }
                    if (programmeItemBean.price == null) {
                        ToastUtils.showToast(
                            this,
                            R.string.programme_product_price_no_province
                        )
                        return
                    }
                    if (!programmeItemBean.minorList.isNullOrEmpty()) {
                        val minorList = programmeItemBean.minorList
                        for (minorProductBean in minorList!!) {
                            if (minorProductBean.status != 1) {
                                continue
                            }
                            if (minorProductBean.price == null) {
                                ToastUtils.showToast(
                                    this,
                                    R.string.programme_product_price_no_province
                                )
                                return
                            }
                        }
                    }
                }
                if (programmeDetailBean.url.isNullOrEmpty()) {
                    ToastUtils.showToast(this, R.string.programme_have_no_share)
                } else {
                    // The programme's url opens in the PDF viewer, titled with its name.
                    PdfViewActivity.startActivity(
                        this,
                        programmeDetailBean.name, programmeDetailBean.url!!
                    )
                }
            } else {
                //校验库存
                for (programmeItemBean in programmeItemList.filter { it.status ==  1}) {
                    // Stock check on status-1 entries: a stock of exactly 0 on the entry, or on
                    // any of its minors whatever their status, stops the order.
                    if (programmeItemBean.actualStocks == 0) {
                        ToastUtils.showToast(
                            this,
                            R.string.programme_insufficient_inventory
                        )
                        return
                    }
                    if (!programmeItemBean.minorList.isNullOrEmpty()) {
                        val minorList = programmeItemBean.minorList
                        for (minorProductBean in minorList!!) {
                            if (minorProductBean.actualStocks == 0) {
                                ToastUtils.showToast(
                                    this,
                                    R.string.programme_insufficient_inventory
                                )
                                return
                            }
                        }
                    }
                }
                //校验配额
                for (programmeItemBean in programmeItemList.filter { it.status ==  1}) {
                    // A count above stock, or above a positive quotaNumber, asks whether to go on.
                    // A quotaNumber of 0 means no quota. Example: count 5, stock 10, quota 3 asks.
                    // Only the first such entry or minor asks, and the return stops the loop.
                    // Continuing goes straight to startOrderProgramme.
                    if (programmeItemBean.count > programmeItemBean.actualStocks ||
                        (programmeItemBean.quotaNumber > 0 && programmeItemBean.count > programmeItemBean.quotaNumber)) {
                        //提示配额不足，选择是否继续
                        ConfirmDialog.showConfirm(
                            this,  getString(R.string.programme_quota_number_hint),
                            getString(R.string.programme_continue_order_hint),
                            getString(R.string.programme_continue_order),
                            getString(R.string.cancel)
                        ) { confirmDialog: ConfirmDialog ->
                            confirmDialog.dismiss()
                            startOrderProgramme()
                        }
                        return
                    }
                    if (!programmeItemBean.minorList.isNullOrEmpty()) {
                        val minorList = programmeItemBean.minorList
                        for (minorProductBean in minorList!!) {
                            if (minorProductBean.count > minorProductBean.actualStocks ||
                                (minorProductBean.quotaNumber > 0 && minorProductBean.count > minorProductBean.quotaNumber)) {
                                //提示配额不足，选择是否继续
                                ConfirmDialog.showConfirm(
                                    this,  getString(R.string.programme_quota_number_hint),
                                    getString(R.string.programme_continue_order_hint),
                                    getString(R.string.programme_continue_order),
                                    getString(R.string.cancel)
                                ) { confirmDialog: ConfirmDialog ->
                                    confirmDialog.dismiss()
                                    startOrderProgramme()
                                }
                                return
                            }
                        }
                    }
                }

                // Reached only when no stock or quota check stopped the flow.
                startOrderProgramme()
            }
        } else {
            //没有可下单的产品
            if (view.id == R.id.share_button) {
                ToastUtils.showToast(
                    this,
                    R.string.programme_product_none_for_preview
                )
            } else {
                ToastUtils.showToast(
                    this,
                    R.string.programme_product_none_for_purchase
                )
            }
        }
    }

    private fun showConfirmExit() {
        // modifyChanged is set by item merges and removals and restored from the bundle. When it
        // is false the screen closes without asking.
        if (modifyChanged) {
            ConfirmDialog.showConfirm(
                this, getString(R.string.programme_product_exit_confirm)
            ) { confirmDialog: ConfirmDialog ->
                confirmDialog.dismiss()
                finish()
            }
        } else {
            finish()
        }
    }

    /**
     * Counts entries that have status 0 or at least one minor with status 0. Example: entries with
     * status 0, status 1 with a status-0 minor, and status 1 clean give 2, so a dialog asks. The
     * whole list goes to orderProgramme either way, which filters it itself.
     */
    private fun startOrderProgramme() {
        //存在下架或删除的产品，提示是否继续下单
        val validProductList = programmeItemList.stream()
            .filter { programmeItemBean ->
                if (programmeItemBean.status == 0) {
                    return@filter true
                }
                //存在下架或删除的配件
                if (programmeItemBean.minorList != null) {
                    val minorSize =
                        programmeItemBean.minorList!!.stream().filter { minor: ProgrammeItemBean -> minor.status == 0 }
                            .count().toInt()
                    return@filter minorSize > 0
                }
                return@filter false
            }.count().toInt()
        if (validProductList > 0) {
            ConfirmDialog.showConfirm(
                this, getString(R.string.programme_product_invalid),
                getString(R.string.programme_product_invalid_continue_order_hint),
                getString(R.string.programme_continue_order),
                getString(R.string.cancel)
            ) { confirmDialog: ConfirmDialog ->
                confirmDialog.dismiss()
                orderProgramme(programmeItemList)
            }
        } else {
            orderProgramme(programmeItemList)
        }
    }

    /**
     * Only status-1 entries become order params, and under them only status-1 minors become
     * accessories. Example: an entry with count 2 whose minors have statuses 1 and 0 gives one
     * param with count 2 and a single accessory.
     */
    private fun orderProgramme(programmeList: List<ProgrammeItemBean>) {
        showLoadingDialog(getString(R.string.order_submitting))
        //转换成提交订单格式
        val orderProductParamList: List<OrderProductRequestParam> = programmeList
            .filter { programmeItemBean -> programmeItemBean.status == 1 }
            .map { programmeItemBean: ProgrammeItemBean ->
                val orderProductParam = OrderProductRequestParam()
                orderProductParam.prodCount = programmeItemBean.count
                orderProductParam.skuId = programmeItemBean.skuId
                if (!programmeItemBean.minorList.isNullOrEmpty()) {
                    val accessories: List<OrderProductRequestParam> = programmeItemBean.minorList!!
                        .filter { minorItemBean -> minorItemBean.status == 1 }
                        .map { minorItemBean: ProgrammeItemBean ->
                        val minorProductParam = OrderProductRequestParam()
                            minorProductParam.prodCount = minorItemBean.count
                            minorProductParam.skuId = minorItemBean.skuId
                            minorProductParam
                        }
                    orderProductParam.accessories = accessories
                }
                orderProductParam
            }
        val requestBody = OrderRequestBody()
        requestBody.schemeProductParamList = orderProductParamList
        // The submit runs off the main thread and is disposed at ON_DESTROY. A success opens the
        // order confirmation with the returned order under REQUEST_CODE_ORDER_NOW, and a failure
        // shows the server message.
        NetWorkManager.getOrderService().submitOrder(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(
                        this@ProgrammeActivity, Lifecycle.Event.ON_DESTROY
                    ))).subscribe(
                object : DataResponseObserver<OrderBean>(
                    application
                ) {
                    override fun onResponseResult(responseResult: ResponseResult<OrderBean>) {
                        dismissLoadingDialog()
                        if (responseResult.isSuccess) {
                            OrderActivity.startConfirmActivity(this@ProgrammeActivity, responseResult.data!!, 0L, 2, ProgrammeActivity.REQUEST_CODE_ORDER_NOW)
                        } else {
                            ToastUtils.showToast(application, responseResult.msg)
                        }
                    }
                })
    }

    /**
     * The picker starts at today. A parseable curDate moves it to that date.
     */
    private fun showDatePickDialog(curDate: String?) {
        val calendar = Calendar.getInstance()
        var mYear = calendar[Calendar.YEAR]
        var mMonth = calendar[Calendar.MONTH]
        var mDay = calendar[Calendar.DAY_OF_MONTH]
        // 获取当前日期
        if (!TextUtils.isEmpty(curDate)) { // 根据传进来的当前日期得到相应的月份、日
            val date = DateUtils.convertStringToDate(curDate)
            if (date != null) {
                // java.util.Date.getYear counts years from 1900, so 1900 is added back. getMonth
                // is zero-based like Calendar.MONTH, and getDate is the day of the month.
                mYear = 1900 + date.year
                mMonth = date.month
                mDay = date.date
            }
        }
        MyDatePickerDialog.show(this, mYear, mMonth, mDay, this)
    }

    //DatePicker 选择的日期
    override fun onDateSet(dialog: MyDatePickerDialog, dateSet: CalendarDay) {
        val today = Calendar.getInstance()
        val selectedDate = Calendar.getInstance()
        selectedDate[Calendar.YEAR] = dateSet.year
        selectedDate[Calendar.MONTH] = dateSet.month
        selectedDate[Calendar.DAY_OF_MONTH] = dateSet.day
        if (selectedDate <= today) {
            ToastUtils.showToast(
                this,
                R.string.programme_deadline_time_less_current_date
            )
        } else {
            dialog.dismiss()
            // The deadline is stored as text through DateUtils and shown in whichever header
            // exists.
            programmeDetailBean.deadlineTime = DateUtils.convertDateToString(selectedDate.time)
            if (itemProgrammeEditHeaderBinding != null) {
                itemProgrammeEditHeaderBinding?.timeText?.text = programmeDetailBean.deadlineTime
            }

            itemProgrammeDetailHeaderBinding?.timeText?.text =
                getString(
                    R.string.programme_valid_time_format,
                    if (programmeDetailBean.deadlineTime.isNullOrEmpty()) getString(R.string.nothing) else programmeDetailBean.deadlineTime)
        }
    }

    companion object {
        /**
         * Dividing the ratio by 100 always gives a terminating decimal, so BigDecimal.divide
         * without a scale or rounding mode does not throw here.
         */
        private val decimal100 = BigDecimal.valueOf(100)

        const val REQUEST_CODE_ORDER_NOW = 1000
        /**
         * The request codes differ so that onActivityResult can route each result.
         */
        const val REQUEST_CODE_PRODUCT_SELECT = 10003
        const val REQUEST_CODE_PRODUCT_PICK_UP = 10002
        const val REQUEST_CODE_CUSTOMER_PICK_UP = 10001

        /**
         * With no id the screen opens a new programme in edit mode and passes no id, so nothing is
         * loaded. With an id the caller chooses the mode.
         */
        fun startActivity(activity: Activity, programmeId: Long? = null, modifyMode: Boolean = false) {
            val intent = Intent(activity, ProgrammeActivity::class.java)
            if (programmeId != null) {
                intent.putExtra("constant_id", programmeId)
                intent.putExtra("constant_flag", modifyMode)
            } else {
                intent.putExtra("constant_flag", true)
            }
            activity.startActivity(intent)
        }
    }
}
