/*
 * Loads the products of one order that can go into an after-sale request of a given type. The
 * order code and service type are fixed at construction and copied into a request body on each
 * load. The resulting list reaches the supplied observer on the main thread, and the nested
 * factory supplies those arguments.
 */
package com.lorrirel.mall.ui.sale.model

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.lorrirel.mall.bean.SaleServiceOrderProductBean
import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.network.request.SaleServiceRequestBody
import com.lorrirel.mall.network.response.IResponseObserver
import com.lorrirel.mall.ui.base.ResponseViewModelBase

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 售后商品列表与ViewModel
 */
class SaleServiceProductListViewModel(application: Application, private val orderCode: String, private val serviceType: Int) : ResponseViewModelBase<List<SaleServiceOrderProductBean>>(application) {

    override fun onLoadData(responseObserver: IResponseObserver<List<SaleServiceOrderProductBean>>) {
        // A fresh body is built on every call, so repeated loads always send the same orderNumber
        // and type.
        NetWorkManager.getSaleService().getOrderItemList(SaleServiceRequestBody().apply {
            this.orderNumber = orderCode
            this.type = serviceType
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseObserver)
    }

    /**
     * This factory is needed because the view model takes arguments beyond the Application. create
     * ignores modelClass and returns this class cast to T.
     */
    class ViewModelFactory(private val application: Application, private val orderCode: String, private val serviceType: Int) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST") return SaleServiceProductListViewModel(application, orderCode, serviceType) as T
        }
    }
}
