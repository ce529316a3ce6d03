/*
 * Loads an agency's brokerage records page by page, filtered by agency and date range, along with
 * a separate brokerage summary. The paging base class gets a request from onBuildRequestBody, and
 * onLoadData sends it to the agency service. Each reply is posted whole to brokerageResponseData
 * and also rewrapped as page data for the base class's observer. An accepted refreshData also
 * fires the summary request, whose result lands in statResponseData.
 */
package com.lorrirel.mall.ui.manage.model

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.lorrirel.mall.bean.BrokerageBean
import com.lorrirel.mall.bean.BrokerageListBean
import com.lorrirel.mall.bean.BrokerageStatBean
import com.lorrirel.mall.bean.PageListDataBean
import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.network.request.BrokerageListRequestBody
import com.lorrirel.mall.network.request.PageRequestBody
import com.lorrirel.mall.network.response.DataResponseObserver
import com.lorrirel.mall.network.response.IResponseObserver
import com.lorrirel.mall.network.response.ResponseResult
import com.lorrirel.mall.ui.base.PageViewModelBase

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class BrokerageViewModel constructor(application: Application) : PageViewModelBase<BrokerageBean>(application) {

    /**
     * Only loadStatData fills this, so it updates once per accepted refresh, separately from page
     * loads.
     */
    val statResponseData:MutableLiveData<ResponseResult<BrokerageStatBean>> = MutableLiveData()
    val brokerageResponseData:MutableLiveData<ResponseResult<BrokerageListBean>> = MutableLiveData()

    /**
     * The three filter fields are read only when a request body is built, so changes take effect
     * on the next load.
     */
    var agencyId:String? = null

    var startDate:String? = null

    var endDate:String? = null

    override fun onBuildRequestBody(loadType: Int): PageRequestBody {
        return BrokerageListRequestBody().apply {
            // The label is needed because a bare agencyId inside apply would mean the request
            // body's own property and assign it to itself.
            this.agencyId = this@BrokerageViewModel.agencyId
            this.startTime = this@BrokerageViewModel.startDate
            this.endTime = this@BrokerageViewModel.endDate
        }
    }

    override fun onLoadData(
        pageRequestBody: PageRequestBody,
        responseObserver: IResponseObserver<PageListDataBean<BrokerageBean>>,
        loadType: Int
    ) {
        // This cast holds only for bodies built by onBuildRequestBody above; any other
        // PageRequestBody subtype would throw ClassCastException.
        NetWorkManager.getAgencyService()
            .getBrokerageList(pageRequestBody as BrokerageListRequestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DataResponseObserver<BrokerageListBean>(getApplication()) {
                override fun onResponseResult(responseResult: ResponseResult<BrokerageListBean>) {
                    brokerageResponseData.postValue(responseResult)
                    // Re-wrap the brokerage list as page data for the paging base class
                    val pageListResponseResult = ResponseResult<PageListDataBean<BrokerageBean>>(
                        responseResult.code,
                        responseResult.msg
                    )
                    // On failure only code and msg carry over, so the base class sees the error
                    // with no page data.
                    if (responseResult.isSuccess) {
                        pageListResponseResult.data = responseResult.data.brokerageList
                    }
                    responseObserver.onResponseResult(pageListResponseResult)
                }
            })
    }

    override fun refreshData(showLoading: Boolean): Boolean {
        // Returning early stops the summary from being requested again while a load is already
        // running.
        if (isLoading()) return false
        loadStatData()
        return super.refreshData(showLoading)
    }

    private fun loadStatData() {
        NetWorkManager.getAgencyService().getBrokerageStat()
            .subscribeOn(Schedulers.io())
            .subscribe(object : DataResponseObserver<BrokerageStatBean>(getApplication()) {
                override fun onResponseResult(responseResult: ResponseResult<BrokerageStatBean>) {
                    statResponseData.postValue(responseResult)
                }
            })
    }
}
