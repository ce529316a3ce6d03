/*
 * Fetches the remittance account details with no parameters and hands the result to the base
 * class's observer. The call runs on the io scheduler and the result is delivered on the main
 * thread.
 */
package com.lorrirel.mall.ui.model

import android.app.Application

import com.lorrirel.mall.bean.RemittancesAccountBean
import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.network.response.IResponseObserver
import com.lorrirel.mall.ui.base.ResponseViewModelBase

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class RemittancesAccountViewModel(application: Application) : ResponseViewModelBase<RemittancesAccountBean>(application) {
    override fun onLoadData(responseObserver: IResponseObserver<RemittancesAccountBean>) {
        NetWorkManager.getCommonService().getRemittancesAccountInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(responseObserver)
    }
}
