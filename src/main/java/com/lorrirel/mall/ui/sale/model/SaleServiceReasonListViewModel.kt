/*
 * Loads the reasons a user can choose when applying for after-sale service of a given type. The
 * list is filtered by serviceType, and the first load is triggered from the constructor. The
 * nested factory passes the type in.
 */
package com.lorrirel.mall.ui.sale.model

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.lorrirel.mall.bean.SaleServiceReasonBean
import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.network.request.SaleServiceRequestBody
import com.lorrirel.mall.network.response.IResponseObserver
import com.lorrirel.mall.ui.base.ResponseViewModelBase

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 申请售后原因列表与ViewModel
 */
class SaleServiceReasonListViewModel(application: Application, private val serviceType: Int) : ResponseViewModelBase<List<SaleServiceReasonBean>>(application) {
    /**
     * Primary-constructor properties are assigned before init blocks run, so serviceType is
     * already set when this refresh starts.
     */
    init {
        this.refreshData()
    }

    override fun onLoadData(responseObserver: IResponseObserver<List<SaleServiceReasonBean>>) {
        NetWorkManager.getSaleService().getApplyReasonList(SaleServiceRequestBody().apply {
            // Only type is set, so the other body fields stay at their defaults.
            this.type = serviceType
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseObserver)
    }

    /**
     * Supplies serviceType, which a default factory could not provide. create ignores modelClass
     * and always returns this view model.
     */
    class ViewModelFactory(private val application: Application, private val serviceType: Int) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST") return SaleServiceReasonListViewModel(application, serviceType) as T
        }
    }
}
