/*
 * Loads one repayment's detail. The constructor's id is sent as repaymentId in a
 * BillRepaymentRequestBody to getRepaymentDetail; the call runs on the IO scheduler, and the
 * result goes to the given observer on the main thread.
 */
package com.lorrirel.mall.ui.bill.model

import android.app.Application

import com.lorrirel.mall.bean.BillRepaymentDetailBean
import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.network.request.BillRepaymentRequestBody
import com.lorrirel.mall.network.response.IResponseObserver
import com.lorrirel.mall.ui.base.ResponseViewModelBase

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * description: 还款详情
 */
class BillPaymentDetailViewModel(application: Application, private val id: Long) :
    ResponseViewModelBase<BillRepaymentDetailBean>(application) {

    override fun onLoadData(responseObserver: IResponseObserver<BillRepaymentDetailBean>) {
        NetWorkManager.getBillService().getRepaymentDetail(BillRepaymentRequestBody().apply {
            // The id is fixed at construction, so every reload asks for the same repayment.
            repaymentId = id
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(responseObserver)
    }
}
