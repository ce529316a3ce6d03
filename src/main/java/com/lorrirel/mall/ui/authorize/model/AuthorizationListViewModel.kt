/*
 * Builds and loads pages of the authorization list, filtered by search text, order number and an
 * optional status. onBuildRequestBody copies the current filter fields into an
 * AuthorizationPageRequestBody. onLoadData sends that body on an IO thread, with results delivered
 * on the main thread.
 */
package com.lorrirel.mall.ui.authorize.model

import android.app.Application

import com.lorrirel.mall.bean.AuthorizationBean
import com.lorrirel.mall.bean.PageListDataBean
import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.network.request.AuthorizationPageRequestBody
import com.lorrirel.mall.network.request.PageRequestBody
import com.lorrirel.mall.network.response.IResponseObserver
import com.lorrirel.mall.ui.base.SearchPageViewModelBase

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

open class AuthorizationListViewModel(application: Application) : SearchPageViewModelBase<AuthorizationBean>(application) {

    var orderCode: String? = null
    var status: Int? = null

    override fun onBuildRequestBody(loadType: Int): PageRequestBody =
        AuthorizationPageRequestBody().also {
            it.uniqueCode = searchText
            it.orderNumber = orderCode
            // A null status skips the assignment, so the body keeps its own default status.
            status?.let { status ->
                it.status = status
            }
        }

    override fun onLoadData(
        pageRequestBody: PageRequestBody,
        responseObserver: IResponseObserver<PageListDataBean<AuthorizationBean>>,
        loadType: Int
    ) {
        // The cast relies on onBuildRequestBody above returning this type.
        NetWorkManager.getProgrammeService().getAuthorizationList(pageRequestBody as AuthorizationPageRequestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(responseObserver)
    }

    /**
     * Stores the status before calling the base refresh, so requests built from then on carry it;
     * passing null clears the status filter.
     */
    fun refreshData(status: Int?): Boolean {
        this.status = status
        return super.refreshData()
    }
}
