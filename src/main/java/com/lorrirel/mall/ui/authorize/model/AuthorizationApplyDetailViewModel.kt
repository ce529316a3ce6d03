/*
 * Fetches one authorization application's detail by the id given at construction, sending the
 * request on an IO thread and delivering the result to the supplied observer on the main thread.
 */
package com.lorrirel.mall.ui.authorize.model

import android.app.Application

import com.lorrirel.mall.bean.AuthorizationApplyBean
import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.network.request.AuthorizationApplyRequestBody
import com.lorrirel.mall.network.response.IResponseObserver
import com.lorrirel.mall.ui.base.ResponseViewModelBase

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class AuthorizationApplyDetailViewModel(
    application: Application,
    private val id: Long
) : ResponseViewModelBase<AuthorizationApplyBean>(application) {

    override fun onLoadData(responseObserver: IResponseObserver<AuthorizationApplyBean>) {
        // Only the id is set on the request body, so every reload sends the same lookup.
        val pageRequestBody = AuthorizationApplyRequestBody().also {
            it.id = id
        }
        NetWorkManager.getProgrammeService().getAuthorizationApplyDetail(pageRequestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(responseObserver)
    }

}
