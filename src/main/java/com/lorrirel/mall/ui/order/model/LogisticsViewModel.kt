/*
 * Fetches tracking information for one shipment, identified by a logistics code and a company id,
 * and hands the single result to the base class's response observer. The view model needs these
 * two values when it is built, so the nested factory captures them and constructs the view model
 * when a ViewModelProvider asks for one.
 */
package com.lorrirel.mall.ui.order.model

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.lorrirel.mall.bean.LogisticsBean
import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.network.request.LogisticsRequestBody
import com.lorrirel.mall.network.response.IResponseObserver
import com.lorrirel.mall.ui.base.ResponseViewModelBase

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class LogisticsViewModel(
    application: Application,
    private val logisticsCode: String,
    private val companyId: Long
) : ResponseViewModelBase<LogisticsBean>(application) {

    override fun onLoadData(responseObserver: IResponseObserver<LogisticsBean>) {
        // The body is rebuilt from the constructor values on every load, so each load queries the
        // same shipment.
        val productSkuBean = LogisticsRequestBody(logisticsCode, companyId)
        NetWorkManager.getOrderService().getLogisticsInfo(productSkuBean)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(responseObserver)
    }

    class ViewModelFactory(
        private val application: Application,
        private val logisticsCode: String,
        private val companyId: Long
    ) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The requested modelClass is ignored: whatever class is asked for, this factory
            // returns a LogisticsViewModel with an unchecked cast to T.
            return LogisticsViewModel(application, logisticsCode, companyId) as T
        }
    }
}
