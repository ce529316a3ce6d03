/*
 * Loads a paged bill list from getBillList, or from getAgencyBillList for the given agency when
 * agencyId is non-null. Each refresh also fetches summary statistics into statisticsData.
 * overdueStatus holds the selected filter: refreshData(Int?) sets it before reloading, and
 * onBuildRequestBody turns it into request fields. Both requests run on the IO scheduler and
 * report on the main thread.
 */
package com.lorrirel.mall.ui.bill.model

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.lorrirel.mall.bean.BillBean
import com.lorrirel.mall.bean.BillStatisticsBean
import com.lorrirel.mall.bean.PageListDataBean
import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.network.request.AgencyRequestBody
import com.lorrirel.mall.network.request.BillPageRequestBody
import com.lorrirel.mall.network.request.PageRequestBody
import com.lorrirel.mall.network.response.DataResponseObserver
import com.lorrirel.mall.network.response.IResponseObserver
import com.lorrirel.mall.network.response.ResponseResult
import com.lorrirel.mall.ui.base.PageViewModelBase
import com.lorrirel.mall.ui.bill.BillConstants

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * description: 账单列表
 */
class BillListViewModel(application: Application, private val agencyId: String?) :
    PageViewModelBase<BillBean>(application) {

    /**
     * With null, neither overdueStatus nor billStatus is set on the request, so the list is
     * unfiltered.
     */
    var overdueStatus: Int? = null

    /**
     * Updated only by a successful statistics response, so a failure leaves the previous value
     * visible.
     */
    val statisticsData = MutableLiveData<BillStatisticsBean>()

    override fun onBuildRequestBody(loadType: Int): PageRequestBody {
        return BillPageRequestBody().apply {
            // Without an agency, the filter value is passed through unchanged as overdueStatus.
            if (this@BillListViewModel.agencyId == null) {
                overdueStatus = this@BillListViewModel.overdueStatus
            } else {
                // With an agency, only the two overdue filters are sent as overdueStatus; the
                // other constants map to billStatus 1 to 4. For example, BILL_LIST_CHECKING sends
                // billStatus 2. A value matching no constant sets neither field.
                when (this@BillListViewModel.overdueStatus) {
                    BillConstants.BILL_LIST_OVERDUE, BillConstants.BILL_LIST_OVERDUE_SOON -> overdueStatus = this@BillListViewModel.overdueStatus
                    BillConstants.BILL_LIST_BE_PAID -> {
                        billStatus = 1
                    }
                    BillConstants.BILL_LIST_CHECKING -> {
                        billStatus = 2
                    }
                    BillConstants.BILL_LIST_PAID_OFF -> {
                        billStatus = 3
                    }
                    BillConstants.BILL_LIST_CLOSED -> {
                        billStatus = 4
                    }
                }
            }
        }
    }

    override fun onLoadData(
        pageRequestBody: PageRequestBody,
        responseObserver: IResponseObserver<PageListDataBean<BillBean>>,
        loadType: Int
    ) {
        pageRequestBody as BillPageRequestBody
        // The if/else is an expression, so whichever Observable is chosen gets the same scheduler
        // and subscribe chain.
        if (agencyId == null) {
            NetWorkManager.getBillService().getBillList(pageRequestBody)
        } else {
            // The agency id is added only here, at load time, onto the body built earlier.
            pageRequestBody.agencyId = agencyId
            NetWorkManager.getBillService().getAgencyBillList(pageRequestBody)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(responseObserver)
    }

    /**
     * Stores the filter first, so the refresh builds its request body with the new value.
     */
    fun refreshData(overdueStatus: Int?) {
        this.overdueStatus = overdueStatus
        refreshData()
    }

    /**
     * The statistics request starts before the list refresh and runs on its own; it does not use
     * overdueStatus. The return value is the base class's.
     */
    override fun refreshData(): Boolean {
        loadStatisticsData()
        return super.refreshData()
    }

    private fun loadStatisticsData() {
        NetWorkManager.getBillService()
            .getBillStatistics(AgencyRequestBody().apply {
                this.agencyId = this@BillListViewModel.agencyId
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                DataResponseObserver<BillStatisticsBean>(getApplication()) {
                override fun onResponseResult(responseResult: ResponseResult<BillStatisticsBean>) {
                    // Failed responses are dropped here and do not clear statisticsData.
                    if (responseResult.isSuccess) {
                        statisticsData.value = responseResult.data
                    }
                }
            })
    }
}
