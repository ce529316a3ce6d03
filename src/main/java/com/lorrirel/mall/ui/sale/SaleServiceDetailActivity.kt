/*
 * Shows one after-sale service order and lets the user act on it. A SaleServiceBean from the
 * intent or from saved state draws a basic view at once, and onPostCreate asks the view model for
 * the full detail. When the detail arrives, updateSaleServiceDetailView first resets every section
 * through updateSaleServiceView and then reopens the sections that have data. The action button
 * depends on the status: status 2 opens the logistics form through startActivityLauncher, and
 * other statuses offer a network cancel. Binding a serial code on a repair product runs through
 * several screens: camera permission, BarCodeScanActivity, onActivityResult, a bind request and a
 * result screen, with saleServiceProductSelected holding the product from start to end.
 */
package com.lorrirel.mall.ui.sale

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.SaleServiceBean
import com.lorrirel.mall.bean.SaleServiceBindBean
import com.lorrirel.mall.bean.SaleServiceDetailBean
import com.lorrirel.mall.bean.SaleServiceProductBean
import com.lorrirel.mall.context.NewPowerEventManager
import com.lorrirel.mall.databinding.ActivitySaleServiceBinding
import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.network.request.AuthorizationRequestBody
import com.lorrirel.mall.network.request.SaleServiceBindRequestBody
import com.lorrirel.mall.network.request.SaleServiceRequestBody
import com.lorrirel.mall.network.response.DataResponseObserver
import com.lorrirel.mall.network.response.ResponseResult
import com.lorrirel.mall.network.response.SimpleDataResponseObserver
import com.lorrirel.mall.ui.base.MvvmActivityBase
import com.lorrirel.mall.ui.base.VoucherImageActivityHelper
import com.lorrirel.mall.ui.dialog.ConfirmDialog
import com.lorrirel.mall.ui.manage.BarCodeScanActivity
import com.lorrirel.mall.ui.order.LogisticsActivity
import com.lorrirel.mall.ui.sale.adapter.SaleServiceProductAdapter
import com.lorrirel.mall.ui.sale.model.SaleServiceDetailViewModel
import com.lorrirel.mall.ui.sale.util.SaleConstants
import com.lorrirel.mall.util.DecimalUtils
import com.lorrirel.mall.util.PermissionUtils
import com.lorrirel.mall.util.ToastUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import pub.devrel.easypermissions.EasyPermissions

/**
 * 售后订单详情
 */
class SaleServiceDetailActivity : MvvmActivityBase<ActivitySaleServiceBinding, SaleServiceDetailViewModel>(), View.OnClickListener, SaleServiceProductAdapter.OnSaleServiceProductItemListener, EasyPermissions.PermissionCallbacks {
    /**
     * Starts from the intent extra or saved state and is replaced on every updateSaleServiceView
     * call, so it holds the last bean drawn, which may be a SaleServiceDetailBean;
     * bindUniqueCodeConfirm reads its code.
     */
    private var saleServiceBean: SaleServiceBean? = null
    /**
     * Defaults to 0 when the screen was opened through startActivityWithCode, which puts only the
     * code; the view model factory receives both id and code.
     */
    private val saleServiceId by lazy {
        intent.getLongExtra("constant_id", 0)
    }
    /**
     * Null when the screen was opened through startActivity(activity, id), which puts only the id.
     */
    private val saleServiceCode by lazy {
        intent.getStringExtra("constant_code")
    }
    /**
     * Indexed directly by the order status in updateSaleServiceView, so the array order must match
     * the status numbers.
     */
    private val statusTextArray by lazy {
        resources.getStringArray(R.array.sale_service_status)
    }
    /**
     * Set in onBindUniqueCode before the permission check, so the product is still known when the
     * scan result or the permission callback arrives later; it stays set after a bind finishes.
     */
    private var saleServiceProductSelected: SaleServiceProductBean? = null
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED; an OK result from the logistics form reloads the detail, and a
     * cancel changes nothing.
     */
    private val startActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == Activity.RESULT_OK) {
                // 更新页面数据
                viewModel.refreshData()
            } else if (it.resultCode == Activity.RESULT_CANCELED) {

            }
        }
    /**
     * Once true it stays true for this screen, and it is saved under "state_state" so a recreated
     * screen keeps the full product list expanded.
     */
    private var showAllProduct: Boolean = false

    /**
     * Restored state takes priority over the intent, so a recreated screen keeps the bean and
     * expanded state it last held instead of the copy it was launched with; both are set before
     * super.onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            showAllProduct = savedInstanceState.getBoolean("state_state")
            saleServiceBean = savedInstanceState.getParcelable("state_data")
        } else {
            saleServiceBean = intent.getParcelableExtra("constant_data")
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * Only a non-null bean is saved, so a screen opened by id or code that never loaded restores
     * with no bean and shows the empty view again.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("state_state", showAllProduct)
        saleServiceBean?.let { outState.putParcelable("state_data", it) }
    }

    override fun onCreateViewBinding(): ActivitySaleServiceBinding {
        return ActivitySaleServiceBinding.inflate(layoutInflater)
    }

    /**
     * The factory hands id and code to the view model; ViewModelProvider returns the same instance
     * across configuration changes, so responseData survives rotation.
     */
    override fun onCreateViewModel(): SaleServiceDetailViewModel {
        val factory = SaleServiceDetailViewModel.ViewModelFactory(application, saleServiceId, saleServiceCode)
        return ViewModelProvider(this, factory)[SaleServiceDetailViewModel::class.java]
    }

    /**
     * Products use a vertical list and voucher images a 4-column grid; without an initial bean the
     * empty view shows and all content stays hidden until the detail response arrives.
     */
    override fun onInitView(viewBinding: ActivitySaleServiceBinding) {
        super.onInitView(viewBinding)
        viewBinding.listView.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        val spanCount = 4
        viewBinding.voucherListView.layoutManager = GridLayoutManager(this, spanCount)
        saleServiceBean?.let {
            // 一开始有数据
            updateSaleServiceView(it)
        } ?: run {
            viewBinding.emptyView.visibility = View.VISIBLE
            viewBinding.scrollView.visibility = View.GONE
            viewBinding.helpLayout.visibility = View.GONE
            viewBinding.buttonLayout.visibility = View.GONE
        }
    }

    /**
     * All five views share this activity's onClick, which tells them apart by view id.
     */
    override fun onInitListener(viewBinding: ActivitySaleServiceBinding, viewModel: SaleServiceDetailViewModel) {
        super.onInitListener(viewBinding, viewModel)
        viewBinding.showMoreText.setOnClickListener(this)
        viewBinding.submitButton.setOnClickListener(this)
        viewBinding.voucherLayout.setOnClickListener(this)
        viewBinding.platformPostLayout.setOnClickListener(this)
        viewBinding.customerPostLayout.setOnClickListener(this)
    }

    /**
     * On failure, a message containing "不存在" picks the not-exists text with image type 1, and any
     * other failure picks the load-error text with image type 0; a success sets the empty text to
     * no_data, draws the detail and broadcasts the status through NewPowerEventManager.
     */
    override fun onInitViewModel(viewBinding: ActivitySaleServiceBinding, viewModel: SaleServiceDetailViewModel) {
        super.onInitViewModel(viewBinding, viewModel)
        viewModel.responseData.observe(this) {
            if (!it.isSuccess) {
                if (it.msg.contains("不存在")) {
                    viewBinding.emptyView.setEmptyText(getString(R.string.sale_service_no_exists))
                    viewBinding.emptyView.setImageType(1)
                } else {
                    viewBinding.emptyView.setEmptyText(getString(R.string.load_error))
                    viewBinding.emptyView.setImageType(0)
                }
                ToastUtils.showToast(this, it.msg)
            } else {
                viewBinding.emptyView.setEmptyText(getString(R.string.no_data))
                // The !! relies on a successful response always carrying data.
                val data = it.data!!
                updateSaleServiceDetailView(data)
                NewPowerEventManager.getInstance().notifySaleServiceStatusChanged(data)
            }
        }
    }

    // 页面对其他Activity返回的数据回应
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The first branch handles a finished scan and needs an OK result, an Intent and a
        // selected product; an empty scanned code is ignored. The second branch handles an OK
        // return from the bind result screen and opens scanning again if the camera is still
        // allowed, so another code can be scanned for the same product.
        super.onActivityResult(requestCode, resultCode, data)
        val product = saleServiceProductSelected
        if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK && data != null && product != null) {
            val bindCode = data.getStringExtra("constant_data")
            if (!bindCode.isNullOrEmpty()) {
                // 绑定扫描到的序列码
                bindUniqueCodeConfirm(product, bindCode)
            }
        } else if (requestCode == REQUEST_CODE_RESULT && resultCode == Activity.RESULT_OK && saleServiceProductSelected != null) {
            if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
                BarCodeScanActivity.startActivity(this, true, REQUEST_CODE_SCAN)
            }
        }
    }

    /**
     * Runs on every creation, including recreation, so the parcelled bean shown first is always
     * replaced by fresh server data.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // 请求售后详情数据
        viewModel.refreshData()
    }

    /**
     * 更新售后服务基本视图内容
     */
    private fun updateSaleServiceView(saleServiceBean: SaleServiceBean) {
        // Status text shows only for indexes 1 through size−1; for example, with five entries
        // status 4 shows entry 4, while status 0 or 5 shows blank text.
        this.saleServiceBean = saleServiceBean
        val serviceTypeText = getServiceTypeName(saleServiceBean.type)
        if (saleServiceBean.status > 0 && saleServiceBean.status < statusTextArray.size) {
            viewBinding.statusText.setText(statusTextArray[saleServiceBean.status])
        } else {
            viewBinding.statusText.setText("")
        }
        // 售后单号
        viewBinding.codeText.text = getString(R.string.sale_service_code_format, saleServiceBean.code)
        // 文字部分内容调整
        viewBinding.infoTitleText.text = serviceTypeText + getString(R.string.sale_service_apply_info)
        // The voucher title changes only for the repair type and is never set back here, because
        // the service type of an order does not change between redraws.
        if (saleServiceBean.type == SaleConstants.SALE_SERVICE_TYPE_REPAIR) {
            // 修理，图片标题改为修理图片
            viewBinding.voucherTitleText.setText(R.string.sale_service_repair_voucher)
        }
        // 内容布局初始是隐藏的，有相应数据才显示对应布局
        viewBinding.emptyView.visibility = View.GONE
        // Every optional section is hidden on each redraw, and updateSaleServiceDetailView reopens
        // only those with data, so a section whose data disappears after a refresh is hidden
        // again.
        viewBinding.scrollView.visibility = View.VISIBLE
        viewBinding.rejectReasonText.visibility = View.GONE
        viewBinding.statusInfoText.visibility = View.GONE
        viewBinding.timeText.visibility = View.GONE
        viewBinding.productLayout.visibility = View.GONE
        viewBinding.voucherListView.visibility = View.GONE
        viewBinding.addressLayout.visibility = View.GONE
        viewBinding.helpLayout.visibility = View.GONE
        viewBinding.buttonLayout.visibility = View.GONE
        viewBinding.voucherLayout.visibility = View.GONE
        viewBinding.customerPostLayout.visibility = View.GONE
        viewBinding.platformPostLayout.visibility = View.GONE
        viewBinding.refundMoneyLayout.visibility = View.GONE
        // “显示更多”默认隐藏
        viewBinding.showMoreText.visibility = View.GONE
        // lineView2 always follows showMoreText's visibility, here and at every other place
        // showMoreText changes.
        viewBinding.lineView2.visibility = viewBinding.showMoreText.visibility
    }

    /**
     * 更新售后服务详情视图内容
     */
    private fun updateSaleServiceDetailView(saleServiceBean: SaleServiceDetailBean) {
        // Each response from responseData runs this method, and a successful cancel runs it again
        // with status 9 set locally.
        val typeString = getServiceTypeName(saleServiceBean.type)
        // 其他通用内容展示
        updateSaleServiceView(saleServiceBean)
        // 文字部分内容调整
        viewBinding.reasonText.text = getString(R.string.after_sale_service_reason_format, typeString, saleServiceBean.applyReason)
        // An empty or null applyExplain shows the "nothing" string instead of a blank.
        viewBinding.descText.text = getString(R.string.after_sale_service_desc_format, typeString,
            if (saleServiceBean.applyExplain.isNullOrEmpty()) getString(R.string.nothing) else saleServiceBean.applyExplain)
        viewBinding.applyTimeText.text = getString(R.string.after_sale_service_time_format, saleServiceBean.applyTime)
        viewBinding.timeText.text = saleServiceBean.applyTime
        // 照片上传
        if (!saleServiceBean.applyImages.isNullOrEmpty()) {
            viewBinding.voucherListView.visibility = View.VISIBLE
            // The helper is built only while the grid has no adapter, so later refreshes keep the
            // first image list; applyImages is a comma-separated string split into one entry per
            // image.
            if (viewBinding.voucherListView.adapter == null) {
                VoucherImageActivityHelper(this, viewBinding.voucherListView,
                    saleServiceBean.applyImages!!.split(',').toList(),
                    4, 2)
            }
        }
        // 商品列表和地址信息有数据则更新视图
        if (!saleServiceBean.productList.isNullOrEmpty()) {
            viewBinding.productLayout.visibility = View.VISIBLE
            // The adapter is built once, so bindUniqueCode is fixed at that moment: true only for
            // the repair type with status 10; later refreshes change neither this flag nor the
            // product list.
            if (viewBinding.listView.adapter == null) {
                val bindUniqueCode = saleServiceBean.type == SaleConstants.SALE_SERVICE_TYPE_REPAIR
                        && saleServiceBean.status == 10
                val adapter = SaleServiceProductAdapter(this, saleServiceBean.productList!!, showAllProduct,
                    bindUniqueCode, this)
                viewBinding.listView.adapter = adapter
            }
            // 显示更多
            viewBinding.showMoreText.visibility = if (showAllProduct || saleServiceBean.productList!!.size <= SaleConstants.SALE_DETAIL_PRODUCT_LESS_COUNT) View.GONE else View.VISIBLE
            // Show-more appears only when the list is not yet expanded and has more products than
            // SALE_DETAIL_PRODUCT_LESS_COUNT; for example, with a limit of 3, five products show
            // it and three products hide it.
            viewBinding.lineView2.visibility = viewBinding.showMoreText.visibility

        }
        val addressBean = saleServiceBean.address
        // The return address shows only when the buyer must ship goods back (flag 1), the status
        // is past 1, and the status is not 9.
        if (addressBean != null && saleServiceBean.buyerIsNeedShipments == 1 && saleServiceBean.status > 1
            && saleServiceBean.status != 9) {// 审核拒绝不显示
            viewBinding.addressLayout.visibility = View.VISIBLE
            viewBinding.addressNameText.text = addressBean.receiver
            viewBinding.addressMobileText.text = addressBean.mobile
            viewBinding.addressText.text = addressBean.fullAddress
        }
        // 退款凭证有值显示
        if (saleServiceBean.refundVoucher != null) {
            viewBinding.voucherLayout.visibility = View.VISIBLE
        }
        // 售后退货，退款金额有值显示
        if (saleServiceBean.type == SaleConstants.SALE_SERVICE_TYPE_RETURN && saleServiceBean.refundAmount != null) {
            // The refund amount shows only for the return type, formatted through DecimalUtils.
            viewBinding.refundMoneyLayout.visibility = View.VISIBLE
            viewBinding.refundMoneyText.text = DecimalUtils.getDecimalDollarText(saleServiceBean.refundAmount)
        }
        // 按钮，状态为1或2时显示
        viewBinding.buttonLayout.visibility = if (saleServiceBean.status == 2
            || saleServiceBean.status == 1) View.VISIBLE else View.GONE
        // 处理按钮状态以及相关的数据展示
        val record = saleServiceBean.reacord
        // 记录数据不为空则更新显示
        if (record != null) {
            // timeText is first set to applyTime and, when a record exists, replaced by the record
            // time; statusInfoText hides when the record content is empty, and the reject reason
            // needs both a note and status 9.
            viewBinding.timeText.visibility = View.VISIBLE
            viewBinding.statusInfoText.text = record.content
            viewBinding.statusInfoText.visibility = if (record.content.isNullOrEmpty()) View.GONE else View.VISIBLE
            viewBinding.timeText.text = record.recordTime
            // 状态为【9=审核拒绝】，显示拒绝原因
            if (!record.note.isNullOrEmpty() && saleServiceBean.status == 9) {
                viewBinding.rejectReasonText.visibility = View.VISIBLE
                viewBinding.rejectReasonText.text = getString(R.string.remark_colon_format, record.note)
            }
        }
        // 退款凭证有值显示
        if (saleServiceBean.refundVoucher != null) {
            viewBinding.voucherLayout.visibility = View.VISIBLE
        }
        // 发货信息有数据则显示
        if (saleServiceBean.platformDelivery != null || (saleServiceBean.type == SaleConstants.SALE_SERVICE_TYPE_EXCHANGE && saleServiceBean.exchangeGoodsOrder != null)) {
            // The platform shipping row opens for a platform delivery, or for an exchange order on
            // the exchange type; onClick checks them in the same order, so a platform delivery
            // wins when both exist.
            viewBinding.platformPostLayout.visibility = View.VISIBLE
        }
        // 物流信息有数据则显示
        if (saleServiceBean.buyerDelivery != null) {
            viewBinding.customerPostLayout.visibility = View.VISIBLE
        }
        // The label and style only matter for statuses 1 and 2, because buttonLayout is hidden for
        // all others; status 2 gets the fill-in-logistics style, and status 1 gets the cancel
        // style.
        if (saleServiceBean.status == 2) {
            viewBinding.submitButton.setText(R.string.sale_service_write_logistics_info)
            viewBinding.submitButton.setTextColor(Color.WHITE)
            viewBinding.submitButton.setBackgroundResource(R.drawable.bg_product_order_now)
        } else {
            // 待审核
            viewBinding.submitButton.setText(R.string.sale_service_order_cancel)
            viewBinding.submitButton.setTextColor(ContextCompat.getColor(this, R.color.color_9c2016))
            viewBinding.submitButton.setBackgroundResource(R.drawable.bg_sale_service_order_cancel)
        }
    }

    /**
     * Reads viewModel.entityData instead of the saleServiceBean field, so no button reacts before
     * the detail has loaded, even when a basic bean was shown from the intent.
     */
    override fun onClick(v: View) {
        // 数据为空的时候，按钮不需要响应事件
        val saleServiceBean = viewModel.entityData ?: return
        when (v.id) {
            R.id.show_more_text -> {
                val adapter = viewBinding.listView.adapter
                // Expanding is one-way: the flag is saved and the show-more row stays hidden on
                // later redraws because the flag is checked there.
                if (adapter != null && adapter is SaleServiceProductAdapter) {
                    showAllProduct = true
                    adapter.setShowAllProduct(true)
                    viewBinding.showMoreText.visibility = View.GONE
                    viewBinding.lineView2.visibility = viewBinding.showMoreText.visibility
                }
            }

            // Status 2 goes through startActivityLauncher, so submitting the logistics form
            // reloads the detail; the !! on code assumes the loaded detail has a code.
            R.id.submit_button -> {
                // 根据状态自动转到不同Activity
                if (saleServiceBean.status == 2) {
                    // 审核通过，填写物流信息（运单）
                    startActivityLauncher.launch(SaleServiceLogisticsActivity.createStartIntent(this, saleServiceBean.code!!))
                } else {
                    // 其他状态，询问是否取消售后
                    ConfirmDialog.showConfirm(this, getString(R.string.sale_service_order_cancel_confirm)) { dialog: ConfirmDialog ->
                        dialog.dismiss()
                        cancelSaleServiceOrderConfirm(saleServiceBean)
                    }
                }
            }

            R.id.voucher_layout -> {
                // voucherLayout is made visible only when refundVoucher is non-null, and the !!
                // relies on that.
                SaleServiceVoucherActivity.startActivity(this, saleServiceBean.refundVoucher!!, saleServiceBean.type)
            }

            R.id.customer_post_layout -> {
                // customerPostLayout is shown only when buyerDelivery is non-null, and the !!
                // relies on that.
                LogisticsActivity.startActivity(this, saleServiceBean.buyerDelivery!!)
            }

            R.id.platform_post_layout -> {
                if (saleServiceBean.platformDelivery != null) {
                    LogisticsActivity.startActivity(this, saleServiceBean.platformDelivery!!)
                } else if (saleServiceBean.type == SaleConstants.SALE_SERVICE_TYPE_EXCHANGE && saleServiceBean.exchangeGoodsOrder != null) {
                    SaleServiceExchangeGoodsActivity.startActivity(this, saleServiceBean.exchangeGoodsOrder!!)
                }
            }
        }
    }

    // 取消售后单
    private fun cancelSaleServiceOrderConfirm(saleServiceBean: SaleServiceDetailBean) {
        // Sends the order code as afterNumber; on success it sets status 9 locally, redraws,
        // broadcasts the change and then reloads from the server, while a failure only shows the
        // server message.
        super.showLoadingDialog(getString(R.string.handling))
        val service = NetWorkManager.getSaleService()
        val requestBody = SaleServiceRequestBody().apply {
            afterNumber = saleServiceBean.code
        }
        val call = service.cancelService(requestBody)
        // The request runs on the io scheduler with results on the main thread, and AutoDispose
        // drops the subscription at ON_DESTROY so no callback touches views after the activity is
        // gone.
        call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object: SimpleDataResponseObserver(application) {
                override fun onResponseResult(responseResult: ResponseResult<*>) {
                    super@SaleServiceDetailActivity.dismissLoadingDialog()
                    // 取消售后请求的结果
                    if (!responseResult.isSuccess) {
                        ToastUtils.showToast(application, responseResult.msg)
                        return
                    }
                    // 取消售后成功，更新显示状态
                    saleServiceBean.status = 9
                    // Redraws at once from the local copy so the cancel shows before the reload
                    // that follows arrives.
                    this@SaleServiceDetailActivity.updateSaleServiceDetailView(saleServiceBean)
                    // 全局状态通知
                    NewPowerEventManager.getInstance().notifySaleServiceStatusChanged(saleServiceBean)
                    // 列表刷新
                    this@SaleServiceDetailActivity.viewModel.refreshData()
                }
            })
    }

    /**
     * Any type other than return or exchange, including unknown values, gets the repair name.
     */
    private fun getServiceTypeName(type: Int) : String {
        return when(type) {
            SaleConstants.SALE_SERVICE_TYPE_RETURN -> getString(R.string.sale_service_return)
            SaleConstants.SALE_SERVICE_TYPE_EXCHANGE -> getString(R.string.sale_service_exchange)
            else -> getString(R.string.sale_service_repair)
        }
    }

    /**
     * Unbinding is offered only for a product that already has a code, and it runs only after the
     * user confirms.
     */
    override fun onRemoveUniqueCode(v: View, product: SaleServiceProductBean) {
        if (product.uniqueCode.isNullOrEmpty()) {
            return
        }
        ConfirmDialog.showConfirm(this, getString(R.string.sale_service_product_remove_code_confirm)) {
            it.dismiss()
            removeUniqueCodeConfirm(product)
        }
    }

    /**
     * A product that already has a code is ignored; otherwise scanning starts directly when the
     * camera is allowed, or after an explanation dialog and a permission request.
     */
    override fun onBindUniqueCode(v: View, product: SaleServiceProductBean) {
        if (!product.uniqueCode.isNullOrEmpty()) {
            return
        }
        saleServiceProductSelected = product
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            BarCodeScanActivity.startActivity(this, true, REQUEST_CODE_SCAN)
        } else {
            ConfirmDialog.showConfirm(this, getString(R.string.request_permissions_camera_info)) {
                it.dismiss()
                // 申请相机权限
                EasyPermissions.requestPermissions(
                    this,
                    getString(R.string.request_permissions_camera),
                    REQUEST_CODE_PERMISSION,
                    Manifest.permission.CAMERA
                )
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        when (requestCode) {
            REQUEST_CODE_PERMISSION -> {// 相机权限申请成功
                // Only the camera is requested, so one granted permission means the request
                // succeeded, and scanning resumes for the saved product.
                if (perms.size == 1) {// 继续扫码绑定
                    BarCodeScanActivity.startActivity(this, true, REQUEST_CODE_SCAN)
                }
            }
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        when (requestCode) {
            REQUEST_CODE_PERMISSION -> {
                // Offers to open the app's system settings, where the camera can still be allowed
                // after a denial.
                ConfirmDialog.showConfirm(this, getString(R.string.request_permissions_reject), getString(R.string.to_setup)) {
                    it.dismiss()
                    // 打开App系统设置
                    PermissionUtils.gotoPermission(this)
                }
            }
        }
    }

    // 解绑序列码
    private fun removeUniqueCodeConfirm(product: SaleServiceProductBean) {
        // Unbinds by serialNumberId; on success the product's code is cleared locally and only
        // that adapter row is redrawn, with no full reload.
        super.showLoadingDialog(getString(R.string.handling))
        val service = NetWorkManager.getSaleService()
        val requestBody = AuthorizationRequestBody().apply {
            id = product.serialNumberId
        }
        val call = service.cancelBind(requestBody)
        call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object: SimpleDataResponseObserver(application) {
                override fun onResponseResult(responseResult: ResponseResult<*>) {
                    super@SaleServiceDetailActivity.dismissLoadingDialog()
                    // 回应解绑序列码从服务器请求回来的数据结果
                    if (!responseResult.isSuccess) {
                        ToastUtils.showToast(application, responseResult.msg)
                        return
                    }
                    // 刷新商品列表中解绑的数据
                    product.uniqueCode = null
                    if (viewBinding.listView.adapter != null) {
                        val adapter = viewBinding.listView.adapter
                        (adapter as SaleServiceProductAdapter).updateProduct(product)
                    }
                    ToastUtils.showToast(application, R.string.sale_service_product_remove_code_success)
                }
            })
    }

    // 绑定序列码
    private fun bindUniqueCodeConfirm(productBean: SaleServiceProductBean, code: String) {
        // Without a bean there is no order code to send, so the bind returns quietly before any
        // loading dialog is shown.
        val saleServiceBean = saleServiceBean ?: return
        super.showLoadingDialog(getString(R.string.handling))
        val service = NetWorkManager.getSaleService()
        val requestBody = SaleServiceBindRequestBody().apply {
            afterItemId = productBean.id
            afterNumber = saleServiceBean.code
            serialNumber = code
        }
        val call = service.bindUniqueCode(requestBody)
        call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object: DataResponseObserver<SaleServiceBindBean>(application) {
                override fun onResponseResult(responseResult: ResponseResult<SaleServiceBindBean>) {
                    super@SaleServiceDetailActivity.dismissLoadingDialog()
                    // 回应绑定序列码从服务器请求回来的数据结果
                    if (!responseResult.isSuccess) {
                        ToastUtils.showToast(application, responseResult.msg)
                        return
                    }
                    // 绑定成功则刷新商品列表的精准售后码
                    val data = responseResult.data
                    // Only data.status 1 writes the new code and id into the product row; the
                    // result screen opens for every successful response, and its request code
                    // leads back to onActivityResult, where an OK return starts scanning again.
                    if (data.status == 1) {
                        // 刷新商品列表中新绑定的数据
                        productBean.uniqueCode = data.serialNumber
                        productBean.serialNumberId = data.serialNumberId
                        if (viewBinding.listView.adapter != null) {
                            val adapter = viewBinding.listView.adapter
                            (adapter as SaleServiceProductAdapter).updateProduct(productBean)
                        }
                    }
                    // 显示绑定结果
                    SaleServiceBindResultActivity.startActivity(this@SaleServiceDetailActivity, data, code, REQUEST_CODE_RESULT)
                }
            })
    }

    companion object {
        /**
         * The three codes are distinct, so onActivityResult and the permission callbacks can tell
         * scans, permission requests and bind results apart.
         */
        private const val REQUEST_CODE_SCAN = 10001
        private const val REQUEST_CODE_PERMISSION = 10002
        private const val REQUEST_CODE_RESULT = 10003
        /**
         * 跳转到售后详情
         */
        @JvmStatic
        fun startActivity(activity: Activity, saleServiceBean: SaleServiceBean) {
            // Passes id, code and the whole bean, so the basic view draws at once before the
            // detail request returns.
            val starter = Intent(activity, SaleServiceDetailActivity::class.java)
            starter.putExtra("constant_id", saleServiceBean.id)
            starter.putExtra("constant_code", saleServiceBean.code)
            starter.putExtra("constant_data", saleServiceBean)
            activity.startActivity(starter)
        }

        /**
         * 跳转到售后详情
         */
        @JvmStatic
        fun startActivity(activity: Activity, id: Long) {
            // Only the id is sent, so the empty view shows until the detail loads and
            // saleServiceCode stays null.
            val starter = Intent(activity, SaleServiceDetailActivity::class.java)
            starter.putExtra("constant_id", id)
            activity.startActivity(starter)
        }

        /**
         * 跳转到售后详情
         */
        @JvmStatic
        fun startActivityWithCode(activity: Activity, saleServiceCode: String) {
            // Only the code is sent, so saleServiceId falls back to 0 and the view model must find
            // the order by its code.
            val starter = Intent(activity, SaleServiceDetailActivity::class.java)
            starter.putExtra("constant_code", saleServiceCode)
            activity.startActivity(starter)
        }
    }
}
