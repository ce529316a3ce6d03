/*
 * Loads the list of delivery companies. onLoadData fetches it from the common service on an IO
 * thread and passes the result to the supplied observer on the main thread. Nothing in this class
 * starts the load itself.
 */
package com.lorrirel.mall.ui.sale.model

import android.app.Application

import com.lorrirel.mall.bean.DeliveryCompanyBean
import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.network.response.IResponseObserver
import com.lorrirel.mall.ui.base.ResponseViewModelBase

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 配送公司与ViewModel
 */
class DeliveryCompanyViewModel(application: Application) : ResponseViewModelBase<List<DeliveryCompanyBean>>(application) {
    override fun onLoadData(responseObserver: IResponseObserver<List<DeliveryCompanyBean>>) {
        // Without observeOn(mainThread), the observer would receive the list on the IO thread.
        NetWorkManager.getCommonService().getDeliveryCompanyList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseObserver)
    }
}
