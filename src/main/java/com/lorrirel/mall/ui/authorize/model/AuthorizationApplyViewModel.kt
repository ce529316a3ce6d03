/*
 * Fetches order information for an authorization from a code passed at construction. It sends the
 * code as a bar-code request on an IO thread and hands the result to the observer on the main
 * thread.
 */
package com.lorrirel.mall.ui.authorize.model

import android.app.Application

import com.lorrirel.mall.bean.AuthorizationOrderInfoBean
import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.network.request.BarCodeRequestBody
import com.lorrirel.mall.network.response.IResponseObserver
import com.lorrirel.mall.ui.base.ResponseViewModelBase

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class AuthorizationApplyViewModel(
    application: Application,
    private val code: String
) : ResponseViewModelBase<AuthorizationOrderInfoBean>(application) {

    override fun onLoadData(responseObserver: IResponseObserver<AuthorizationOrderInfoBean>) {
        // The constructor code is sent unchanged on each load, so reloading repeats the same
        // lookup.
        val requestBody = BarCodeRequestBody(code)
        NetWorkManager.getProgrammeService().getAuthorizationOrderInfo(requestBody).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(responseObserver)
    }

}
