/*
 * Extends the authorization list so that each accepted refresh also fetches the count summary. The
 * count request runs alongside the list refresh, and its result is posted to a LiveData that the
 * screen observes separately from the list.
 */
package com.lorrirel.mall.ui.authorize.model

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.lorrirel.mall.bean.AuthorizationCountBean
import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.network.response.DataResponseObserver
import com.lorrirel.mall.network.response.ResponseResult

import io.reactivex.rxjava3.schedulers.Schedulers

class AuthorizationCountListViewModel(application: Application) : AuthorizationListViewModel(application) {

    val authorizationCountData: MutableLiveData<ResponseResult<AuthorizationCountBean>> = MutableLiveData()

    override fun refreshData(showLoading: Boolean): Boolean {
        // While a load is in progress nothing starts, so an ignored refresh does not fire a second
        // count request.
        if (isLoading()) {
            return false
        }
        loadAuthorizationCountData()
        return super.refreshData(showLoading)
    }

    private fun loadAuthorizationCountData() {
        // There is no observeOn here, so the result arrives on an IO thread; postValue is used
        // because setValue must run on the main thread.
        NetWorkManager.getProgrammeService().getAuthorizationCountInfo()
            .subscribeOn(Schedulers.io())
            .subscribe(object : DataResponseObserver<AuthorizationCountBean>(getApplication<Application>()) {
                override fun onResponseResult(responseResult: ResponseResult<AuthorizationCountBean>) {
                    authorizationCountData.postValue(responseResult)
                }
            })
    }

}
