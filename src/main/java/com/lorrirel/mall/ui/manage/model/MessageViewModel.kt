/*
 * Loads the message list page by page from the common service. The paging base class supplies both
 * the request body and the observer. This class adds no filters, so the base body is sent as
 * given, and the reply goes straight to that observer on the main thread.
 */
package com.lorrirel.mall.ui.manage.model

import android.app.Application

import com.lorrirel.mall.bean.MessageBean
import com.lorrirel.mall.bean.PageListDataBean
import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.network.request.PageRequestBody
import com.lorrirel.mall.network.response.IResponseObserver
import com.lorrirel.mall.ui.base.PageViewModelBase

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class MessageViewModel constructor(application: Application):PageViewModelBase<MessageBean>(application) {
    override fun onLoadData(
        pageRequestBody: PageRequestBody,
        responseObserver: IResponseObserver<PageListDataBean<MessageBean>>,
        loadType: Int
    ) {
        NetWorkManager.getCommonService()
            .getMessageList(pageRequestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(responseObserver)
    }
}
