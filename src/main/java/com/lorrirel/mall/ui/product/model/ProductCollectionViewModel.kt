/*
 * Fetches one page of the product collection list from the user service for the paging base class.
 * The request is built from the given page body, runs on the IO scheduler, and delivers its result
 * to the observer the caller passed in, on the main thread.
 */
package com.lorrirel.mall.ui.product.model

import android.app.Application

import com.lorrirel.mall.bean.PageListDataBean
import com.lorrirel.mall.bean.ProductCollectionBean
import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.network.request.PageRequestBody
import com.lorrirel.mall.network.response.IResponseObserver
import com.lorrirel.mall.ui.base.PageViewModelBase

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class ProductCollectionViewModel(application: Application) :
    PageViewModelBase<ProductCollectionBean>(application) {

    override fun onLoadData(
        pageRequestBody: PageRequestBody,
        responseObserver: IResponseObserver<PageListDataBean<ProductCollectionBean>>,
        loadType: Int
    ) {
        // Subscribing starts the request; handling of success or failure is left entirely to the
        // supplied observer.
        NetWorkManager.getUserService()
            .getProductCollectionList(pageRequestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(responseObserver)
    }
}
