/*
 * A view model typed as a list of sale service reasons that calls refreshData as soon as it is
 * constructed.
 */
package com.lorrirel.mall.ui.sale.model

import android.app.Application

import com.lorrirel.mall.bean.SaleServiceReasonBean
import com.lorrirel.mall.network.response.IResponseObserver
import com.lorrirel.mall.ui.base.ResponseViewModelBase

/**
 * 物流列表与ViewModel
 */
class LogisticsListViewModel(application: Application) : ResponseViewModelBase<List<SaleServiceReasonBean>>(application) {
    /**
     * This runs during construction, so the refresh starts before any caller receives the
     * instance.
     */
    init {
        this.refreshData()
    }

    override fun onLoadData(responseObserver: IResponseObserver<List<SaleServiceReasonBean>>) {
    }
}
