/*
 * Fetches one agency's details for the agencyId held here. Loading can happen through the base
 * class refresh, or through loadAgencyDetail, which sets the id and then refreshes. The request
 * runs on the io scheduler and delivers its result on the main thread.
 */
package com.lorrirel.mall.ui.manage.model

import android.app.Application
import com.lorrirel.mall.bean.AgencyDetailBean
import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.network.request.AgencyRequestBody
import com.lorrirel.mall.network.response.IResponseObserver
import com.lorrirel.mall.ui.base.ResponseViewModelBase
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class AgencyDetailViewModel : ResponseViewModelBase<AgencyDetailBean> {
    
    /**
     * Stays null when the one-argument constructor is used and loadAgencyDetail has not been
     * called yet. In that case the request is sent with a null id.
     */
    var agencyId: String? = null
    
    constructor(application: Application) : super(application)

    constructor(application: Application, agencyId: String) : super(application) {
        this.agencyId = agencyId
    }

    override fun onLoadData(responseObserver: IResponseObserver<AgencyDetailBean>) {
        val agencyRequestBody = AgencyRequestBody()
        agencyRequestBody.agencyId = agencyId
        NetWorkManager.getAgencyService()
            .getAgencyInfo(agencyRequestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(responseObserver)
    }

    /**
     * The id is set before refreshData, so the load it triggers uses the new id.
     */
    fun loadAgencyDetail(agencyId: String) {
        this.agencyId = agencyId
        super.refreshData()
    }
}
