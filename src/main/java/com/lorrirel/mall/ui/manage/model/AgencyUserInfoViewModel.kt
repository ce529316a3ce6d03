/*
 * Fetches the user's info for the agency given at construction. The request runs on the io
 * scheduler and delivers the result on the main thread.
 */
package com.lorrirel.mall.ui.manage.model

import android.app.Application
import com.lorrirel.mall.bean.AgencyUserInfo
import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.network.request.AgencyRequestBody
import com.lorrirel.mall.network.response.IResponseObserver
import com.lorrirel.mall.ui.base.ResponseViewModelBase
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class AgencyUserInfoViewModel(application: Application, private val agencyId: String) : ResponseViewModelBase<AgencyUserInfo>(application) {
    
    /**
     * Each load builds a fresh request body from the fixed agencyId, so every refresh asks for the
     * same agency.
     */
    override fun onLoadData(responseObserver: IResponseObserver<AgencyUserInfo>) {
        val agencyRequestBody = AgencyRequestBody()
        agencyRequestBody.agencyId = this.agencyId
        NetWorkManager.getUserService()
            .getUserAgencyInfo(agencyRequestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(responseObserver)
    }
}
