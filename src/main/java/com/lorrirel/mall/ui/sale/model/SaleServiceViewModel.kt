/*
 * Pages through after-sale records, optionally narrowed to one order. onBuildRequestBody creates a
 * body carrying orderCode. onLoadData sends a body to the sale service and delivers the page to
 * the observer on the main thread.
 */
package com.lorrirel.mall.ui.sale.model

import android.app.Application

import com.lorrirel.mall.bean.PageListDataBean
import com.lorrirel.mall.bean.SaleServiceBean
import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.network.request.PageRequestBody
import com.lorrirel.mall.network.request.SaleServicePageRequestBody
import com.lorrirel.mall.network.response.IResponseObserver
import com.lorrirel.mall.ui.base.PageViewModelBase

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 售后列表与ViewModel
 */
class SaleServiceViewModel(application: Application) : PageViewModelBase<SaleServiceBean>(application) {
    /**
     * This is read each time a body is built, so set it before loading. A null value leaves
     * orderNumber null in the request.
     */
    var orderCode: String? = null
    override fun onBuildRequestBody(loadType: Int): PageRequestBody {
        return SaleServicePageRequestBody().apply {
            this.orderNumber = orderCode
        }
    }

    override fun onLoadData(pageRequestBody: PageRequestBody, responseObserver: IResponseObserver<PageListDataBean<SaleServiceBean>>, loadType: Int) {
        // The cast succeeds only for a SaleServicePageRequestBody, such as the one
        // onBuildRequestBody returns. Any other PageRequestBody throws a ClassCastException.
        // loadType is not used here.
        NetWorkManager.getSaleService().getServiceList(pageRequestBody as SaleServicePageRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseObserver)
    }
}
