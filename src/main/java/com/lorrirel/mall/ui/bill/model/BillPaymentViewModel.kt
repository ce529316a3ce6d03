/*
 * Fetches the total amount for a set of bills by sending the constructor's ids as billIdList to
 * getBillTotalAmount, and delivers the BigDecimal on the main thread. The nested ViewModelFactory
 * exists because the constructor needs ids, which the default ViewModel provider cannot supply.
 */
package com.lorrirel.mall.ui.bill.model

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.network.request.BillRepaymentRequestBody
import com.lorrirel.mall.network.response.IResponseObserver
import com.lorrirel.mall.ui.base.ResponseViewModelBase

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import java.math.BigDecimal

/**
 * description: 账单还款总金额
 */
class BillPaymentViewModel(
    application: Application,
    private val ids: LongArray
) :
    ResponseViewModelBase<BigDecimal>(application) {

    override fun onLoadData(responseObserver: IResponseObserver<BigDecimal>) {
        NetWorkManager.getBillService().getBillTotalAmount(BillRepaymentRequestBody().apply {
            // All ids go in one request, so a single combined total comes back.
            billIdList = ids
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(responseObserver)
    }

    class ViewModelFactory(
        private val application: Application,
        private val ids: LongArray
    ) : ViewModelProvider.Factory {

        /**
         * modelClass is ignored and a BillPaymentViewModel is always built. Use this factory only
         * to request that class, since the unchecked cast would otherwise fail where the result is
         * used.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return BillPaymentViewModel(application, ids) as T
        }
    }
}
