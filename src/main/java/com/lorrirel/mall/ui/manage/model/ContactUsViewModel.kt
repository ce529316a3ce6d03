/*
 * Fetches the contact information from the common service for the single-response base class. The
 * request runs on an io thread, and the result comes back on the main thread. It goes unchanged to
 * the observer that the base class passes in.
 */
package com.lorrirel.mall.ui.manage.model

import android.app.Application

import com.lorrirel.mall.bean.ContactUsBean
import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.network.response.IResponseObserver
import com.lorrirel.mall.ui.base.ResponseViewModelBase

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class ContactUsViewModel constructor(application: Application):ResponseViewModelBase<ContactUsBean>(application) {
    override fun onLoadData(responseObserver: IResponseObserver<ContactUsBean>) {
        NetWorkManager.getCommonService()
            .getContactUserInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(responseObserver)
    }
}
