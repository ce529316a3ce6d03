/*
 * Loads one bill's detail by sending the constructor's id as billId to the bill service's
 * getBillDetail and passing the response to the observer handed in. The request runs on the IO
 * scheduler, and its result arrives on the Android main thread.
 */
package com.lorrirel.mall.ui.bill.model

import android.app.Application

import com.lorrirel.mall.bean.BillDetailBean
import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.network.request.BillRequestBody
import com.lorrirel.mall.network.response.IResponseObserver
import com.lorrirel.mall.ui.base.ResponseViewModelBase

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * * description: 账单详情
 */
class BillDetailViewModel(application: Application, private val id: Long) :
    ResponseViewModelBase<BillDetailBean>(application) {

    override fun onLoadData(responseObserver: IResponseObserver<BillDetailBean>) {
        // The id is fixed at construction, so every reload asks for the same bill.
        NetWorkManager.getBillService().getBillDetail(BillRequestBody().apply {
            billId = id
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(responseObserver)
    }
}
