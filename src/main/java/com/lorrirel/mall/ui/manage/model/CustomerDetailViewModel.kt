/*
 * Fetches one customer's details by id from the manage service. loadCustomerDetail stores the id
 * and starts the base refresh. On each load, onLoadData builds a new request body from that id and
 * delivers the reply on the main thread.
 */
package com.lorrirel.mall.ui.manage.model

import android.app.Application

import com.lorrirel.mall.bean.CustomerBean
import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.network.request.CustomerRequestBody
import com.lorrirel.mall.network.response.IResponseObserver
import com.lorrirel.mall.ui.base.ResponseViewModelBase

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class CustomerDetailViewModel constructor(application: Application):ResponseViewModelBase<CustomerBean>(application) {
    /**
     * Stays null until loadCustomerDetail runs, so a load started earlier sends a null clientId.
     */
    var customerId:Long? = null
    override fun onLoadData(responseObserver: IResponseObserver<CustomerBean>) {
        NetWorkManager.getManageService()
            .getClientInfo(CustomerRequestBody().apply { clientId = customerId })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(responseObserver)
    }

    /**
     * The id must be set before refreshing, because onLoadData reads customerId when it builds
     * the request.
     */
    fun loadCustomerDetail(customerId:Long) {
        this.customerId = customerId
        super.refreshData()
    }
}
