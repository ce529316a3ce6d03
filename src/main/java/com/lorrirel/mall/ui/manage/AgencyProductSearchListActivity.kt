/*
 * Shows a searchable list of one agency's products and lets the user reprice or remove each one.
 * The search base class drives the list through the adapter and view model created here, and the
 * view model is keyed by the agency id read from the launch intent. Item clicks come in through
 * the adapter listener. Removal goes through a confirm dialog and then a delete request, and
 * repricing comes back from the pricing dialog as an update request. Both requests show a loading
 * dialog, run on the io scheduler, deliver on the main thread and are disposed on destroy; on
 * success they change the adapter in place instead of reloading.
 */
package com.lorrirel.mall.ui.manage

import android.app.Activity
import android.content.Intent

import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider

import com.lorrirel.mall.R
import com.lorrirel.mall.bean.AgencyBean
import com.lorrirel.mall.bean.AgencyProductBean
import com.lorrirel.mall.context.NewPowerEventManager
import com.lorrirel.mall.databinding.ActivitySearchBinding
import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.network.request.AgencyProductRequestBody
import com.lorrirel.mall.network.response.ResponseResult
import com.lorrirel.mall.network.response.SimpleDataResponseObserver
import com.lorrirel.mall.ui.base.SearchActivityBase
import com.lorrirel.mall.ui.base.SearchListAdapterBase
import com.lorrirel.mall.ui.base.SearchPageViewModelBase
import com.lorrirel.mall.ui.dialog.ConfirmDialog
import com.lorrirel.mall.ui.manage.adapter.AgencyProductSearchListAdapter
import com.lorrirel.mall.ui.manage.adapter.OnAgencyProductItemListener
import com.lorrirel.mall.ui.manage.model.AgencyProductListViewModel
import com.lorrirel.mall.ui.model.NewPowerViewModelFactory
import com.lorrirel.mall.util.ToastUtils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import java.math.BigDecimal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider

class AgencyProductSearchListActivity : SearchActivityBase<AgencyProductBean>(),
                                        OnAgencyProductItemListener, AgencyProductPricingDialog.OnOProductPricingListener {
    companion object {
        /**
         * Stores the agency under the same extra key that agencyBean reads back, so the two must
         * stay in step.
         */
        fun startActivity(activity: Activity, agencyBean: AgencyBean) {
            val intent = Intent(activity, AgencyProductSearchListActivity::class.java)
            intent.putExtra("constant_data", agencyBean)
            activity.startActivity(intent)
        }
    }


    /**
     * Read lazily on first use and throws if the activity was started without an agency. After a
     * removal this same instance is changed and sent with the change events.
     */
    private val agencyBean: AgencyBean by lazy {
        intent.getParcelableExtra<AgencyBean>("constant_data")!!
    }

    override fun onCreateListAdapter(): SearchListAdapterBase<AgencyProductBean> {
        return AgencyProductSearchListAdapter(this, this)
    }

    override fun onCreateViewModel(): SearchPageViewModelBase<AgencyProductBean> {
        // The agency id goes to the factory so the view model loads only this agency's products;
        // ViewModelProvider keeps the instance across configuration changes.
        return ViewModelProvider(this, NewPowerViewModelFactory.StringViewModelFactory(application, agencyBean.id)).get(
            AgencyProductListViewModel::class.java)
    }

    override fun onInitView(viewBinding: ActivitySearchBinding) {
        super.onInitView(viewBinding)
        viewBinding.searchEdit.hint = getString(R.string.product_search_hint)
    }

    override fun onProductItemPriceClick(productBean: AgencyProductBean) {
        AgencyProductPricingDialog.show(this, productBean)
    }

    override fun onProductItemRemoveClick(productBean: AgencyProductBean) {
        // The request is sent only after the user confirms, and the confirm callback dismisses the
        // dialog first.
        ConfirmDialog.showConfirm(this,
            getString(R.string.remove_confirm),
            getString(R.string.agency_remove_product_confirm),
            null, null as String?) {
            it.dismiss()
            removeProductConfirm(productBean)
        }
    }

    private fun removeProductConfirm(productBean: AgencyProductBean) {
        val body = AgencyProductRequestBody()
        // Only prodAgencyId is set on the body; it identifies which item the delete request
        // targets.
        body.prodAgencyId = productBean.prodAgencyId
        super.showLoadingDialog(getString(R.string.agency_submitting))
        NetWorkManager.getAgencyService()
            .deleteProduct(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : SimpleDataResponseObserver(application) {
                override fun onResponseResult(responseResult: ResponseResult<*>) {
                    dismissLoadingDialog()
                    // On failure the loading dialog still closes, the server message is toasted
                    // and the row stays in the list.
                    if (!responseResult.isSuccess) {
                        ToastUtils.showToastNormal(application, responseResult.msg)
                        return
                    }
                    removeAdapterItem(productBean)
                    ToastUtils.showToastNormal(application, "移除成功")

                    // The count is decremented only while it is positive, so it never goes
                    // negative: 3 becomes 2 and a change event is sent, while 0 stays 0 and no
                    // change event is sent. The removal event below is sent in both cases.
                    if (agencyBean.productCount > 0) {
                        agencyBean.productCount--
                        NewPowerEventManager.getInstance().notifyAgencyProductChanged(agencyBean)
                    }
                    NewPowerEventManager.getInstance().notifyAgencyProductRemoved(agencyBean, productBean)
                }
            })
    }

    override fun onProductPricingUpdated(
        pricingDialog: AgencyProductPricingDialog,
        agencyProductBean: AgencyProductBean, pricingRate: BigDecimal, agencyPrice: BigDecimal,
    ) {
        // The dialog closes before the request is sent, so after a failed update the user must
        // reopen it to try again.
        pricingDialog.dismiss()

        val requestBody = AgencyProductRequestBody()
        requestBody.prodAgencyId = agencyProductBean.prodAgencyId
        requestBody.priceRatio = pricingRate
        // The rate and the price are both sent exactly as the dialog computed them.
        requestBody.price = agencyPrice

        super.showLoadingDialog(getString(R.string.agency_submitting))
        NetWorkManager.getAgencyService()
            .updatePrice(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : SimpleDataResponseObserver(application) {
                override fun onResponseResult(responseResult: ResponseResult<*>) {
                    dismissLoadingDialog()
                    // On failure the message is toasted and the list is left unchanged. On success
                    // only the row with this prodAgencyId gets the new price, taken from the
                    // request body, and the cast relies on the adapter built in
                    // onCreateListAdapter.
                    if (!responseResult.isSuccess) {
                        ToastUtils.showToastNormal(application, responseResult.msg)
                        return
                    }
                    (listAdapter as AgencyProductSearchListAdapter).updateProductPrice(
                        agencyProductBean.prodAgencyId,
                        requestBody.price!!)
                }
            })
    }
}
