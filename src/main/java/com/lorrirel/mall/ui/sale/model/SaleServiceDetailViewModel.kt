/*
 * Fetches the details of one after-sale application, identified by a numeric id, a code, or both.
 * onLoadData builds a request body from whichever identifiers are usable and subscribes the given
 * observer. The nested factory lets the view model be created with these constructor arguments.
 */
package com.lorrirel.mall.ui.sale.model

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.lorrirel.mall.bean.SaleServiceDetailBean
import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.network.request.SaleServiceRequestBody
import com.lorrirel.mall.network.response.IResponseObserver
import com.lorrirel.mall.ui.base.ResponseViewModelBase

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 售后申请详情与ViewModel
 */
class SaleServiceDetailViewModel(application: Application, private val saleServiceId: Long, private val saleServiceCode: String?) : ResponseViewModelBase<SaleServiceDetailBean>(application) {

    override fun onLoadData(responseObserver: IResponseObserver<SaleServiceDetailBean>) {
        val pageRequestBody = SaleServiceRequestBody()
        // Only positive ids are sent. Zero or a negative value leaves afterId unset, so a caller
        // that has only a code can pass 0.
        if (saleServiceId > 0) {
            pageRequestBody.afterId = saleServiceId
        }
        // A null code is left out. With id 5 and a null code, the body carries only afterId. With
        // neither usable, the body is sent with both fields unset.
        if (saleServiceCode != null) {
            pageRequestBody.afterNumber = saleServiceCode
        }
        NetWorkManager.getSaleService().getServiceInfo(pageRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseObserver)
    }

    class ViewModelFactory(private val application: Application, private val saleServiceId: Long, private val saleServiceCode: String?) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // This ignores modelClass and always builds this view model from the factory's stored
            // arguments. The unchecked cast assumes the caller asked for this class.
            @Suppress("UNCHECKED_CAST") return SaleServiceDetailViewModel(application, saleServiceId, saleServiceCode) as T
        }
    }
}
