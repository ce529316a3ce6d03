/*
 * Loads the services ordinance content for a given type. It includes a ViewModelProvider factory
 * because the type must reach the constructor as an argument.
 */
package com.lorrirel.mall.ui.model

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.lorrirel.mall.bean.ServicesOrdinanceBean
import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.network.request.TypeRequestBody
import com.lorrirel.mall.network.response.IResponseObserver
import com.lorrirel.mall.ui.base.ResponseViewModelBase

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * type is fixed for the model's lifetime and is sent as the request body on every load.
 */
class ServicesOrdinanceViewModel(application: Application, private val type:Int) : ResponseViewModelBase<ServicesOrdinanceBean>(application){

    override fun onLoadData(responseObserver: IResponseObserver<ServicesOrdinanceBean>) {
        NetWorkManager.getCommonService().getServicesOrdinance(TypeRequestBody(type))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(responseObserver)
    }

    /**
     * Returns a new ServicesOrdinanceViewModel for whatever modelClass is requested, through an
     * unchecked cast to T.
     */
    class ViewModelFactory(private val application: Application, private val type:Int): ViewModelProvider.Factory{
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ServicesOrdinanceViewModel(application, type) as T
        }

    }
}
