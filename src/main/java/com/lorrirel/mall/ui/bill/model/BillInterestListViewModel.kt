/*
 * Pages through the interest entries of one bill. The billId given at construction is put on each
 * BillPageRequestBody, and onLoadData sends that body to getBillInterestList. The fetch runs on
 * the IO scheduler, and results go to the observer on the main thread.
 */
package com.lorrirel.mall.ui.bill.model

import android.app.Application

import com.lorrirel.mall.bean.BillInterestBean
import com.lorrirel.mall.bean.PageListDataBean
import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.network.request.BillPageRequestBody
import com.lorrirel.mall.network.request.PageRequestBody
import com.lorrirel.mall.network.response.IResponseObserver
import com.lorrirel.mall.ui.base.PageViewModelBase

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 利息列表
 */
class BillInterestListViewModel(application: Application, private val billId: Long) :
    PageViewModelBase<BillInterestBean>(application) {
    override fun onBuildRequestBody(loadType: Int): PageRequestBody {
        return BillPageRequestBody().apply {
            // The qualified this is needed because the body has its own billId, and inside apply a
            // bare billId resolves to the body's property, which would assign the field to itself.
            this.billId = this@BillInterestListViewModel.billId
        }
    }

    override fun onLoadData(
        pageRequestBody: PageRequestBody,
        responseObserver: IResponseObserver<PageListDataBean<BillInterestBean>>,
        loadType: Int
    ) {
        // As in the other list models, the cast holds only for the BillPageRequestBody built
        // above.
        NetWorkManager.getBillService()
            .getBillInterestList(pageRequestBody as BillPageRequestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(responseObserver)
    }
}
