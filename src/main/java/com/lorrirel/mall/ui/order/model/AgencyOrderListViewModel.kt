/*
 * Loads one agency's orders page by page through the shared paging base class, with an optional
 * filter by order status. The base class calls onBuildRequestBody to get a request body and then
 * passes it to onLoadData, together with the observer that receives each page. loadOrderByStatus
 * stores a new filter and restarts loading through refreshData, so the next body that gets built
 * carries that status.
 */
package com.lorrirel.mall.ui.order.model

import android.app.Application

import com.lorrirel.mall.bean.OrderBean
import com.lorrirel.mall.bean.PageListDataBean
import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.network.request.OrderPageRequestBody
import com.lorrirel.mall.network.request.PageRequestBody
import com.lorrirel.mall.network.response.IResponseObserver
import com.lorrirel.mall.ui.base.PageViewModelBase

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class AgencyOrderListViewModel(application: Application, private val agencyId: String) :
    PageViewModelBase<OrderBean>(application) {
    /**
     * Zero or any negative value means no status filter, because only positive values are copied
     * into the request.
     */
    var orderStatus = 0

    override fun onBuildRequestBody(loadType: Int): PageRequestBody {
        val requestBody = OrderPageRequestBody()
        requestBody.agencyId = agencyId
        if (orderStatus > 0) {
            requestBody.status = orderStatus
        }
        requestBody.page = true
        return requestBody
    }

    override fun onLoadData(
        pageRequestBody: PageRequestBody,
        responseObserver: IResponseObserver<PageListDataBean<OrderBean>>,
        loadType: Int
    ) {
        // The cast holds because onBuildRequestBody in this class always returns an
        // OrderPageRequestBody. The call runs on the IO scheduler and delivers its result on the
        // main thread.
        NetWorkManager.getOrderService().getOrderList(pageRequestBody as OrderPageRequestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(responseObserver)
    }

    fun loadOrderByStatus(orderStatus: Int) {
        this.orderStatus = orderStatus
        refreshData()
    }
}
