/*
 * Builds and sends paged requests for the authorization application list. onBuildRequestBody fills
 * a programme page request with the current search text and order code. onLoadData sends that body
 * to the service on an IO thread and reports to the observer on the main thread.
 */
package com.lorrirel.mall.ui.authorize.model

import android.app.Application

import com.lorrirel.mall.bean.AuthorizationApplyBean
import com.lorrirel.mall.bean.PageListDataBean
import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.network.request.AuthorizationProgrammePageRequestBody
import com.lorrirel.mall.network.request.PageRequestBody
import com.lorrirel.mall.network.response.IResponseObserver
import com.lorrirel.mall.ui.base.SearchPageViewModelBase

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class AuthorizationApplyListViewModel(application: Application) : SearchPageViewModelBase<AuthorizationApplyBean>(application) {

    /**
     * Order number filter, copied into every request body built after it is set; it may stay null.
     */
    var orderCode: String? = null

    override fun onBuildRequestBody(loadType: Int): PageRequestBody =
        AuthorizationProgrammePageRequestBody().also {
            it.uniqueCode = searchText
            it.orderNumber = orderCode
        }

    override fun onLoadData(
        pageRequestBody: PageRequestBody,
        responseObserver: IResponseObserver<PageListDataBean<AuthorizationApplyBean>>,
        loadType: Int
    ) {
        // The cast holds only because onBuildRequestBody in this class returns this type; any
        // other PageRequestBody subtype would throw ClassCastException here.
        NetWorkManager.getProgrammeService().getAuthorizationApplyList(pageRequestBody as AuthorizationProgrammePageRequestBody).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(responseObserver)
    }
}
