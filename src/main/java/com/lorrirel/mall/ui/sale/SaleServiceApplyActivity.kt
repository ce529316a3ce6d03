/*
 * Runs the after-sales application screen. The launching intent supplies an order, the products
 * chosen for service and a service type; these drive type-specific titles, a summed refund amount
 * for returns, and the reason list the view model loads. Submitting checks that a reason is
 * chosen, asks for confirmation, then builds one request. If voucher images were picked, they are
 * uploaded first and their URLs joined into the request before the apply call. The chosen reason
 * and voucher state survive recreation through the saved-instance bundle, and on success the
 * screen closes and opens the detail page with the returned data.
 */
package com.lorrirel.mall.ui.sale

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.OrderDetailBean
import com.lorrirel.mall.bean.SaleServiceOrderProductBean
import com.lorrirel.mall.bean.SaleServiceReasonBean
import com.lorrirel.mall.databinding.ActivitySaleServiceApplyBinding
import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.network.request.SaleServiceRequestBody
import com.lorrirel.mall.network.response.DataResponseObserver
import com.lorrirel.mall.network.response.ResponseResult
import com.lorrirel.mall.ui.base.MvvmActivityBase
import com.lorrirel.mall.ui.base.VoucherUploadActivityHelper
import com.lorrirel.mall.ui.dialog.ConfirmDialog
import com.lorrirel.mall.ui.sale.adapter.SaleServiceApplyProductAdapter
import com.lorrirel.mall.ui.sale.model.SaleServiceReasonListViewModel
import com.lorrirel.mall.ui.sale.util.SaleConstants
import com.lorrirel.mall.util.DecimalUtils
import com.lorrirel.mall.util.ToastUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.math.BigDecimal

/**
 * 售后申请页面
 */
class SaleServiceApplyActivity : MvvmActivityBase<ActivitySaleServiceApplyBinding, SaleServiceReasonListViewModel>(),
    View.OnClickListener,
    SaleServiceReasonDialog.OnReasonItemSelectionListener {

    companion object {

        private const val TAG = "SaleServiceApplyActivity"

        /**
         * 跳转售后申请页面
         *
         * @param activity        Activity
         * @param orderBean       订单对象
         * @param productList     售后商品列表
         * @param serviceType     售后类型
         */
        @JvmStatic
        fun startActivity(activity: Activity, orderBean: OrderDetailBean, productList: ArrayList<SaleServiceOrderProductBean>, serviceType: Int) {
            // The extra keys here must match the ones read in onCreate and in the serviceType
            // delegate, or the screen receives nulls and the default type.
            val intent = Intent(activity, SaleServiceApplyActivity::class.java)
            intent.putExtra("constant_data", orderBean)
            intent.putExtra("constant_list_data", productList)
            intent.putExtra("constant_type", serviceType)
            activity.startActivity(intent)
        }
    }

    private lateinit var voucherUploadActivityHelper: VoucherUploadActivityHelper

    /**
     * 售后类型
     */
    private val serviceType: Int by lazy {
        // Read lazily on first use, which is either onCreateViewModel or onInitView; a missing
        // extra falls back to the return type.
        intent.getIntExtra("constant_type", SaleConstants.SALE_SERVICE_TYPE_RETURN)
    }

    /**
     * 订单对象
     */
    private var orderBean: OrderDetailBean? = null

    /**
     * 售后商品列表
     */
    private var productList: List<com.lorrirel.mall.bean.SaleServiceOrderProductBean>? = null

    /**
     * 售后原因对象
     */
    private var reasonBean: SaleServiceReasonBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The extras and the restored reason are assigned before super.onCreate, so anything the
        // base class runs during creation already sees them.
        orderBean = intent.getParcelableExtra("constant_data")
        productList = intent.getParcelableArrayListExtra("constant_list_data")

        if (savedInstanceState != null) {
            reasonBean = savedInstanceState.getParcelable("state_data")
        }
        super.onCreate(savedInstanceState)
        // Built after super.onCreate because it takes a view from viewBinding; it also receives
        // the saved bundle to restore its own state.
        voucherUploadActivityHelper = VoucherUploadActivityHelper(this, viewBinding.voucherListView, true, 3, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A reason is stored only once one has been chosen, under the same key that onCreate reads
        // back.
        if (reasonBean != null) {
            outState.putParcelable("state_data", reasonBean!!)
        }
        // The helper writes its own state into the same bundle, next to the reason.
        voucherUploadActivityHelper.saveInstanceState(outState)
    }

    override fun onInitView(viewBinding: ActivitySaleServiceApplyBinding) {
        super.onInitView(viewBinding)
        // 1: 退货, 2: 换货, 其他: 维修
        val serviceTypeText = when (serviceType) {
            SaleConstants.SALE_SERVICE_TYPE_RETURN -> getString(R.string.sale_service_return)
            SaleConstants.SALE_SERVICE_TYPE_EXCHANGE -> getString(R.string.sale_service_exchange)
            else -> getString(R.string.sale_service_repair)
        }

        // The title is the apply label followed by the type label, while the section titles below
        // put the type label first.
        viewBinding.titleBar.setTitleText(getString(R.string.sale_service_apply) + serviceTypeText)

        viewBinding.productTitleText.text = getString(R.string.sale_service_apply) + serviceTypeText
        viewBinding.infoTitleText.text = serviceTypeText + getString(R.string.sale_service_apply_info)
        viewBinding.reasonTitleText.text = serviceTypeText + getString(R.string.sale_service_apply_reason)
        viewBinding.descTitleText.text = serviceTypeText + getString(R.string.sale_service_apply_desc)

        // 只有退货才显示退款金额
        if (serviceType == SaleConstants.SALE_SERVICE_TYPE_RETURN) {
            viewBinding.refundMoneyLayout.visibility = View.VISIBLE
            // The refund is the plain sum of item prices, with a null price counted as zero; for
            // example, 12.50, null and 7.50 give 20.00. A missing product list throws here.
            var totalDecimal = BigDecimal.valueOf(0)
            for (item in productList!!) {
                totalDecimal = totalDecimal.add(item.price ?: BigDecimal.ZERO)
            }
            viewBinding.refundMoneyText.text = DecimalUtils.getDecimalDollarText(totalDecimal)
        }

        // 显示商品列表
        val linearLayoutManager = LinearLayoutManager(this)
        // A horizontal list with a PagerSnapHelper settles on one product card at a time.
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        viewBinding.listView.layoutManager = linearLayoutManager
        PagerSnapHelper().attachToRecyclerView(viewBinding.listView)

        val productAdapters = SaleServiceApplyProductAdapter(this, productList!!)
        viewBinding.listView.adapter = productAdapters

        // After recreation, the restored reason is shown again without reopening the dialog.
        if (reasonBean != null) {
            updateSaleServiceReason(reasonBean!!)
        }
    }

    override fun onCreateViewModel(): SaleServiceReasonListViewModel {
        // The factory receives serviceType, so the reasons offered match the kind of service being
        // applied for.
        return ViewModelProvider(this, SaleServiceReasonListViewModel.ViewModelFactory(
            application,
            serviceType
        )).get(SaleServiceReasonListViewModel::class.java)
    }

    override fun onInitListener(viewBinding: ActivitySaleServiceApplyBinding, viewModel: SaleServiceReasonListViewModel) {
        super.onInitListener(viewBinding, viewModel)
        viewBinding.reasonLayout.setOnClickListener(this)
        viewBinding.submitButton.setOnClickListener(this)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Permission results are forwarded so the voucher helper can continue picking images.
        voucherUploadActivityHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.reason_layout -> {
                val reasonList = viewModel.entityData
                // If the reasons are not loaded yet or came back empty, a reload starts and no
                // dialog opens; the user has to tap again.
                if (reasonList.isNullOrEmpty()) {
                    viewModel.refreshData()
                    return
                }
                // The current reason id, or null, is passed so the dialog can mark the existing
                // choice.
                SaleServiceReasonDialog.show(this, reasonList, reasonBean?.id)
            }
            R.id.submit_button -> {
                submitSaleServiceApply()
            }
        }
    }

    override fun onReasonItemSelection(saleServiceReasonDialog: SaleServiceReasonDialog, reasonId: Int) {
        saleServiceReasonDialog.dismiss()

        // The chosen id is looked up in the current list; if it is not found, the previous
        // selection and display stay unchanged.
        viewModel.entityData?. let {
            val selectedReason = it.find { reason ->
                reason.id == reasonId
            }

            if (selectedReason != null) {
                reasonBean = selectedReason
                updateSaleServiceReason(selectedReason)
            }
        }
    }

    /**
     * Shows the reason text and hides the placeholder prompt in its place.
     */
    private fun updateSaleServiceReason(reasonBean: SaleServiceReasonBean) {
        viewBinding.reasonText.text = reasonBean.reason
        viewBinding.reasonText.visibility = View.VISIBLE
        viewBinding.reasonSelectText.visibility = View.GONE
    }

    private fun submitSaleServiceApply() {
        if (reasonBean == null) {
            // The prompt reuses the reason section title, so it reads as the please-choose text
            // followed by the type and reason labels.
            ToastUtils.showToast(this, getString(R.string.please_choose) + viewBinding.reasonTitleText.text)
            return
        }
        // The request is sent only from the confirm callback, after the dialog is dismissed.
        ConfirmDialog.showConfirm(this, getString(R.string.sale_service_apply_confirm)) {
            it.dismiss()
            submitSaleServiceConfirm()
        }
    }

    private fun submitSaleServiceConfirm() {
        showLoadingDialog(getString(R.string.sale_service_apply_submitting))
        Log.e(TAG, "submitSaleServiceConfirm#threadId=${Thread.currentThread().id}")
        // The description is trimmed and may be empty; it is sent as is.
        val applyReason = viewBinding.descEditText.text.trim().toString()

        val request = SaleServiceRequestBody()
        request.type = serviceType
        // reasonBean was checked before the confirm dialog opened; orderBean and productList come
        // from the intent, and the !! operators throw if they are absent.
        request.applyReasonId = reasonBean!!.id
        request.applyExplain = applyReason
        request.orderNumber = orderBean!!.code
        // Each selected product becomes one request item carrying only its ids.
        request.productItems = productList!!.map {
            SaleServiceRequestBody.SaleServiceApplyItemBean().apply {
                deliveryOrderItemId = it.deliveryOrderItemId
                deliveryOrderItemSingleId = it.deliveryOrderItemSingleId
                orderItemId = it.orderItemId
                skuId = it.skuId
            }
        }

        // With no images, the apply call's observable is used directly. With images, the upload
        // runs first and the apply call is chained inside map.
        val responseObservable: Observable<retrofit2.Response<String>> = if (voucherUploadActivityHelper.imageList.isEmpty()) {
            NetWorkManager.getSaleService().applyService2(request)
        } else {
            voucherUploadActivityHelper.createUploadResponseObservable()
                .map {
                    // Upload URLs are joined with commas and no trailing separator; for example, a
                    // and b give "a,b".
                    val imagesBuilder = StringBuilder()
                    for (item in it) {
                        if (imagesBuilder.isNotEmpty()) {
                            imagesBuilder.append(",")
                        }
                        imagesBuilder.append(item.resourcesUrl)
                    }
                    Log.e(TAG, "submitSaleServiceConfirm#images=${imagesBuilder}")

                    // The request is changed inside map, so the images are set only after every
                    // upload result has arrived.
                    request.applyImages = imagesBuilder.toString()
                    // execute() blocks, so the apply call runs on the thread that emits the upload
                    // result, before observeOn switches to the main thread.
                    NetWorkManager.getSaleService().applyService(request).execute()
                }
        }

        // AutoDispose ties the subscription to this activity's lifecycle, so the result callback
        // does not run after the activity is destroyed.
        responseObservable
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : DataResponseObserver<String>(application) {

                override fun onResponseResult(responseResult: ResponseResult<String>) {
                    // The loading dialog opened at submission is dismissed for both success and
                    // failure.
                    dismissLoadingDialog()
                    if (responseResult.isSuccess) {
                        ToastUtils.showToast(application, R.string.sale_service_apply_success)
                        // RESULT_OK is set before finish so that a caller started for a result can
                        // tell the apply succeeded.
                        setResult(RESULT_OK)
                        finish()

                        // 跳转到售后详情页面
                        if (responseResult.data != null) {
                            // The returned data string is passed as the code for the detail page,
                            // which opens only when the response carries data.
                            SaleServiceDetailActivity.startActivityWithCode(this@SaleServiceApplyActivity, responseResult.data!!)
                        }
                    } else {
                        // On failure the screen stays open with its input kept, and the server
                        // message is shown as a toast.
                        ToastUtils.showToast(application, responseResult.msg)
                    }
                }
            })

    }

}
