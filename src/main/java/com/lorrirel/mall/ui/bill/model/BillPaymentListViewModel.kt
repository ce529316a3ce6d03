/*
 * Pages through repayment records filtered by status. refreshData(Int?) stores the status,
 * onBuildRequestBody copies it into a StatusPageRequestBody, and onLoadData sends that body to
 * getRepaymentList on the IO scheduler, with results on the main thread.
 */
package com.lorrirel.mall.ui.bill.model

import android.app.Application

import com.lorrirel.mall.bean.BillRepaymentBean
import com.lorrirel.mall.bean.PageListDataBean
import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.network.request.PageRequestBody
import com.lorrirel.mall.network.request.StatusPageRequestBody
import com.lorrirel.mall.network.response.IResponseObserver
import com.lorrirel.mall.ui.base.PageViewModelBase

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * description: 还款列表
 */
class BillPaymentListViewModel(application: Application) :
    PageViewModelBase<BillRepaymentBean>(application) {

    /**
     * Copied into each new request body, so changing it affects only bodies built afterwards; null
     * is passed through as is.
     */
    var status: Int? = null


    override fun onBuildRequestBody(loadType: Int): PageRequestBody {
        return StatusPageRequestBody().apply {
            this.status = this@BillPaymentListViewModel.status
        }
    }

    override fun onLoadData(
        pageRequestBody: PageRequestBody,
        responseObserver: IResponseObserver<PageListDataBean<BillRepaymentBean>>,
        loadType: Int
    ) {
        // The cast needs the StatusPageRequestBody that onBuildRequestBody returns.
        NetWorkManager.getBillService().getRepaymentList(pageRequestBody as StatusPageRequestBody)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(responseObserver)
    }

    /**
     * Sets status before refreshing, so the reload's request body carries the new filter.
     */
    fun refreshData(status: Int?) {
        this.status = status
        refreshData()
    }

}
