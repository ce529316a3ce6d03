/*
 * Requests the agency list with page set to false and pageNo 1. The reply arrives through an
 * observer that turns the page wrapper into a plain list result, copying the code and message
 * over. The request runs on the io scheduler and delivers on the main thread.
 */
package com.lorrirel.mall.ui.manage.model

import android.app.Application
import com.lorrirel.mall.bean.AgencyBean
import com.lorrirel.mall.bean.PageListDataBean
import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.network.request.PageRequestBody
import com.lorrirel.mall.network.response.DataResponseObserver
import com.lorrirel.mall.network.response.IResponseObserver
import com.lorrirel.mall.network.response.ResponseResult
import com.lorrirel.mall.ui.base.ResponseViewModelBase
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Loads all agencies in one request. Observers get the bare agency list as data rather than the
 * page wrapper.
 */
class AgencyViewModel(application: Application) : ResponseViewModelBase<List<AgencyBean>>(application) {
    override fun onLoadData(responseObserver: IResponseObserver<List<AgencyBean>>) {
        val pageRequestBody = PageRequestBody()
        pageRequestBody.page = false
        pageRequestBody.pageNo = 1
        // The wrapper observer receives the raw page result and passes the converted result on
        // through onDataResponseResult.
        val allAgencyResponseObserver = object: DataResponseObserver<PageListDataBean<AgencyBean>>(getApplication()) {
            override fun onResponseResult(responseResult: ResponseResult<PageListDataBean<AgencyBean>>) {
                // The code and message are always copied. Data is set only on success, so a failed
                // result carries no list.
                val agencyResponseResult = ResponseResult<List<AgencyBean>>(responseResult.code, responseResult.msg)
                if(responseResult.isSuccess) {
                    // A successful page holding three agencies yields a list of those same three.
                    agencyResponseResult.data = responseResult.data.list
                }
                onDataResponseResult(agencyResponseResult)
            }
        }
        NetWorkManager.getAgencyService()
            .getAgencyList(pageRequestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(allAgencyResponseObserver)
    }
}
