/*
 * Pages through historical bills. onBuildRequestBody builds a BillPageRequestBody with type set to
 * 2, and onLoadData sends that body to getBillList. The fetch runs on the IO scheduler, and each
 * page goes to the supplied observer on the main thread.
 */
package com.lorrirel.mall.ui.bill.model

import android.app.Application

import com.lorrirel.mall.bean.BillBean
import com.lorrirel.mall.bean.PageListDataBean
import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.network.request.BillPageRequestBody
import com.lorrirel.mall.network.request.PageRequestBody
import com.lorrirel.mall.network.response.IResponseObserver
import com.lorrirel.mall.ui.base.PageViewModelBase

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 历史账单列表
 */
class BillHistoricalListViewModel(application: Application) :
    PageViewModelBase<BillBean>(application) {
    /**
     * loadType is not read, so refreshes and later page loads carry the same filter.
     */
    override fun onBuildRequestBody(loadType: Int): PageRequestBody {
        return BillPageRequestBody().apply {
            type = 2
        }
    }

    override fun onLoadData(
        pageRequestBody: PageRequestBody,
        responseObserver: IResponseObserver<PageListDataBean<BillBean>>,
        loadType: Int
    ) {
        // The cast needs a BillPageRequestBody, which onBuildRequestBody returns; any other
        // PageRequestBody subtype would throw ClassCastException.
        NetWorkManager.getBillService()
            .getBillList(pageRequestBody as BillPageRequestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(responseObserver)
    }
}
