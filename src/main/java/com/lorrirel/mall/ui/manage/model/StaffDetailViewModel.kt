/*
 * Fetches one staff member's details by user id from the manage service. loadStaffDetail stores
 * the id and starts the base refresh. On each load, onLoadData builds a new request body from that
 * id and delivers the reply on the main thread.
 */
package com.lorrirel.mall.ui.manage.model

import android.app.Application

import com.lorrirel.mall.bean.StaffDetailBean
import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.network.request.StaffRequestBody
import com.lorrirel.mall.network.response.IResponseObserver
import com.lorrirel.mall.ui.base.ResponseViewModelBase

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class StaffDetailViewModel constructor(application: Application):ResponseViewModelBase<StaffDetailBean>(application) {
    /**
     * Stays null until loadStaffDetail runs, so a load started earlier sends a null userId.
     */
    var staffUserId:String? = null
    override fun onLoadData(responseObserver: IResponseObserver<StaffDetailBean>) {
        NetWorkManager.getManageService()
            .getStaffInfo(StaffRequestBody().apply {userId = staffUserId})
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(responseObserver)
    }

    /**
     * The id must be set before refreshing, because onLoadData reads staffUserId when it
     * builds the request.
     */
    fun loadStaffDetail(staffUserId:String) {
        this.staffUserId = staffUserId
        super.refreshData()
    }
}
