/*
 * Fetches the message notification settings from the common service for the single-response base
 * class. The request runs on an io thread, and the reply comes back on the main thread. It goes
 * unchanged to the observer that the base class passes in.
 */
package com.lorrirel.mall.ui.manage.model

import android.app.Application

import com.lorrirel.mall.bean.MessageConfigBean
import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.network.response.IResponseObserver
import com.lorrirel.mall.ui.base.ResponseViewModelBase

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class MessageSettingViewModel constructor(application: Application):ResponseViewModelBase<MessageConfigBean>(application) {
    override fun onLoadData(responseObserver: IResponseObserver<MessageConfigBean>) {
        NetWorkManager.getCommonService()
            .getMessageConfig()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(responseObserver)
    }
}
