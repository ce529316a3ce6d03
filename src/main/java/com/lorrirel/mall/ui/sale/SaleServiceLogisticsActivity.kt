/*
 * Collects a courier company, tracking number, remark and voucher images for one after-sale order
 * and submits them. The company list is loaded through the view model. Tapping the company row
 * opens LogisticsCompanyDialog, and its selection callback stores the chosen id and name in
 * saleServiceLogistics. Submit checks the form and asks for confirmation. It then either posts
 * directly or uploads the images first and posts their URLs, all off the main thread. The form
 * bean and the helper's images are written to the saved-state bundle and read back on recreation,
 * and a successful save returns RESULT_OK to the caller.
 */
package com.lorrirel.mall.ui.sale

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.DeliveryCompanyBean
import com.lorrirel.mall.bean.SaleServiceLogisticsBean
import com.lorrirel.mall.databinding.ActivitySaleServiceLogisticsBinding
import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.network.request.SaleServiceLogisticsRequestBody
import com.lorrirel.mall.network.response.DataResponseObserver
import com.lorrirel.mall.network.response.ResponseResult
import com.lorrirel.mall.ui.base.MvvmActivityBase
import com.lorrirel.mall.ui.base.VoucherUploadActivityHelper
import com.lorrirel.mall.ui.dialog.ConfirmDialog
import com.lorrirel.mall.ui.sale.model.DeliveryCompanyViewModel
import com.lorrirel.mall.util.ToastUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.ResponseBody

/**
 * Description：售后物流信息提交
 */
class SaleServiceLogisticsActivity :
    MvvmActivityBase<ActivitySaleServiceLogisticsBinding, DeliveryCompanyViewModel>(),
    View.OnClickListener,
    LogisticsCompanyDialog.OnDeliveryCompanyItemSelectionListener {

    companion object {
        private const val TAG = "SaleServiceLogisticsActivity"

        /**
         * Opens the screen for a result, so the caller gets RESULT_OK in onActivityResult with the
         * same requestCode once a submission succeeds.
         */
        @JvmStatic
        fun startActivity(activity: Activity, saleServiceCode: String, requestCode: Int) {
            activity.startActivityForResult(createStartIntent(activity, saleServiceCode), requestCode)
        }

        /**
         * The order code goes under the "constant_code" extra, which is the key saleServiceCode
         * reads back, so the two must stay in step.
         */
        @JvmStatic
        fun createStartIntent(activity: Activity, saleServiceCode: String): Intent {
            return Intent(activity, SaleServiceLogisticsActivity::class.java).apply {
                putExtra("constant_code", saleServiceCode)
            }
        }
    }

    private lateinit var voucherUploadActivityHelper: VoucherUploadActivityHelper
    /**
     * Read on first use; the !! throws if the activity was started without the "constant_code"
     * extra.
     */
    private val saleServiceCode by lazy {
        intent.getStringExtra("constant_code")!!
    }
    /**
     * Holds the chosen company id and name for the form; it is the object saved to and restored
     * from the "state_data" bundle entry.
     */
    private lateinit var saleServiceLogistics: SaleServiceLogisticsBean

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so it is ready for any base-class hook that reads it,
        // such as onInitView; on recreation the !! expects the "state_data" entry that
        // onSaveInstanceState wrote.
        saleServiceLogistics = if (savedInstanceState != null) {
            savedInstanceState.getParcelable<SaleServiceLogisticsBean>("state_data")!!
        } else {
            SaleServiceLogisticsBean()
        }
        super.onCreate(savedInstanceState)

        // Built after super.onCreate, once viewBinding is available; passing savedInstanceState
        // lets the helper bring back images picked before recreation.
        voucherUploadActivityHelper = VoucherUploadActivityHelper(
            this,
            viewBinding.listView,
            3,
            savedInstanceState
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Same key that onCreate reads, so a rotated screen keeps the selected company.
        outState.putParcelable("state_data", saleServiceLogistics)
        voucherUploadActivityHelper.saveInstanceState(outState)
    }

    override fun onCreateViewBinding(): ActivitySaleServiceLogisticsBinding {
        return ActivitySaleServiceLogisticsBinding.inflate(layoutInflater)
    }

    override fun onCreateViewModel(): DeliveryCompanyViewModel {
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application))[DeliveryCompanyViewModel::class.java]
    }

    /**
     * Copies the bean into the views so restored values reappear after recreation.
     */
    override fun onInitView(viewBinding: ActivitySaleServiceLogisticsBinding) {
        super.onInitView(viewBinding)
        val logisticsCompanyId = saleServiceLogistics.companyId
        viewBinding.companyNameText.text = saleServiceLogistics.companyName
        viewBinding.codeText.setText(saleServiceLogistics.logisticsCode)
        viewBinding.remarkText.setText(saleServiceLogistics.remark)
    }

    override fun onInitListener(viewBinding: ActivitySaleServiceLogisticsBinding) {
        super.onInitListener(viewBinding)
        viewBinding.companyLayout.setOnClickListener(this)
        viewBinding.submitButton.setOnClickListener(this)
    }

    override fun onInitViewModel(viewBinding: ActivitySaleServiceLogisticsBinding, viewModel: DeliveryCompanyViewModel) {
        super.onInitViewModel(viewBinding, viewModel)
        // Starts loading the company list that the company row needs; until it arrives, entityData
        // stays null.
        viewModel.refreshData()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.company_layout -> {
                // Taps before the list has loaded are ignored rather than opening an empty dialog.
                viewModel.entityData ?: return
                // The current companyId is passed in so the dialog can mark the existing choice.
                LogisticsCompanyDialog.show(this, viewModel.entityData, saleServiceLogistics.companyId)
            }
            R.id.submit_button -> submitLogistics()
        }
    }

    /**
     * The dialog closes itself here; the bean is updated before the label so a later save captures
     * the new choice.
     */
    override fun onDeliveryCompanyItemSelection(logisticsCompanyDialog: LogisticsCompanyDialog, deliveryCompany: DeliveryCompanyBean) {
        // 物流公司选择
        logisticsCompanyDialog.dismiss()
        saleServiceLogistics.also {
            it.companyId = deliveryCompany.id
            it.companyName = deliveryCompany.name
        }
        viewBinding.companyNameText.text = saleServiceLogistics.companyName
    }

    private fun submitLogistics() {
        // A companyId of 0 counts as no company chosen.
        if (saleServiceLogistics.companyId == 0L) {
            ToastUtils.showToast(this, R.string.sale_service_logistics_company_request)
            return
        }
        // Whitespace is trimmed, so a tracking number of only spaces is rejected the same as an
        // empty one.
        val logisticsCode = viewBinding.codeText.text.toString().trim()
        if (logisticsCode.isEmpty()) {
            ToastUtils.showToast(this, R.string.sale_service_logistics_code_request)
            return
        }
        // The network call runs only from the confirm callback, after the user accepts.
        ConfirmDialog.showConfirm(this, getString(R.string.sale_service_logistics_confirm)) {
            it.dismiss()
            submitLogisticsConfirm()
        }
    }

    private fun submitLogisticsConfirm() {
        super.showLoadingDialog(getString(R.string.sale_service_logistics_submitting))
        Log.e(
            TAG,
            "submitLogisticsConfirm#threadId=${Thread.currentThread().id}"
        )
        // Fields are read again here because the user may have edited them while the confirm
        // dialog was open.
        val logisticsCode = viewBinding.codeText.text.toString().trim()
        val remark = viewBinding.remarkText.text.toString().trim()
        val requestBody = SaleServiceLogisticsRequestBody().also {
            it.afterNumber = saleServiceCode
            it.dvyFlowId = logisticsCode
            it.remark = remark
            it.dvyId = saleServiceLogistics.companyId
        }
        // With no images the request is sent at once; otherwise the images are uploaded first and
        // their URLs are added to the body before sending.
        val observable: Observable<retrofit2.Response<ResponseBody>> = if (voucherUploadActivityHelper.imageList.isEmpty()) {
            NetWorkManager.getSaleService().saveDelivery2(requestBody)
        } else {
            voucherUploadActivityHelper.createUploadResponseObservable()
                .map {
                    val images = it.map { it.resourcesUrl }
                    Log.e(TAG, "submitLogisticsConfirm#images=images")
                    requestBody.imgUrlS = images
                    // 凭证上传完成后同步提交物流信息
                    NetWorkManager.getSaleService().saveDelivery(requestBody).execute()
                }
        }
        // The AutoDispose scope ties the request to the activity's destruction. Closing the
        // screen mid-submit therefore disposes it, and no callback reaches a finished activity.
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : DataResponseObserver<ResponseBody>(application) {
                // Runs on the main thread because of observeOn. The loading dialog is closed on
                // both outcomes, and a failure keeps the screen open with the server's message.
                override fun onResponseResult(responseResult: ResponseResult<ResponseBody>) {
                    dismissLoadingDialog()
                    if (responseResult.isSuccess) {
                        ToastUtils.showToast(application, R.string.sale_service_logistics_save_success)
                        setResult(Activity.RESULT_OK)
                        finish()
                    } else {
                        ToastUtils.showToast(application, responseResult.msg)
                    }
                }
            })
    }

    override fun isLoadingDialogEnabled(): Boolean {
        return false
    }

}
