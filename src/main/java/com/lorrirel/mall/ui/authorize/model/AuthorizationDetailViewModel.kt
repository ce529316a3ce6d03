/*
 * Loads an authorization's detail either by bar code or by id. A non-empty bar code selects the
 * bar-code lookup; otherwise the id is used. Both paths call the same service method with
 * different request bodies, run on an IO thread and report to the observer on the main thread. The
 * nested factory lets a ViewModelProvider build the model with these constructor arguments.
 */
package com.lorrirel.mall.ui.authorize.model

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.lorrirel.mall.bean.AuthorizationDetailBean
import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.network.request.AuthorizationRequestBody
import com.lorrirel.mall.network.request.BarCodeRequestBody
import com.lorrirel.mall.network.response.IResponseObserver
import com.lorrirel.mall.ui.base.ResponseViewModelBase

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class AuthorizationDetailViewModel(
    application: Application,
    private val id: Long,
    private val barCode: String?
) : ResponseViewModelBase<AuthorizationDetailBean>(application) {

    override fun onLoadData(responseObserver: IResponseObserver<AuthorizationDetailBean>) {
        // For example, a null or empty barCode sends only the id, while "ABC" sends only the code
        // and ignores the id.
        if (barCode.isNullOrEmpty()) {
            val authorizationDetail = NetWorkManager.getProgrammeService()
                .getAuthorizationDetail(AuthorizationRequestBody().also {
                    it.id = id
                })
            authorizationDetail.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseObserver)
            return
        }

        val authorizationDetail = NetWorkManager.getProgrammeService()
            .getAuthorizationDetail(BarCodeRequestBody(barCode))
        authorizationDetail.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(responseObserver)
    }


    /**
     * Passes the id and optional code through to the constructor, which the default provider
     * cannot supply.
     */
    class ViewModelFactory(
        private val application: Application,
        private val id: Long,
        private val code: String?
    ) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked: whatever modelClass is requested, this returns an
         * AuthorizationDetailViewModel.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return AuthorizationDetailViewModel(application, id, code) as T
        }

    }
}
