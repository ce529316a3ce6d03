/*
 * Keeps a scanned bar code as state. applyAuthCode stores the code and then calls the base class
 * refresh, which runs onLoadData.
 */
package com.lorrirel.mall.ui.manage.model

import android.app.Application
import com.lorrirel.mall.bean.AuthCodeBean
import com.lorrirel.mall.network.request.AuthorizationRequestBody
import com.lorrirel.mall.network.response.IResponseObserver
import com.lorrirel.mall.ui.base.ResponseViewModelBase

class BarCodeResultViewModel(application: Application) : ResponseViewModelBase<AuthCodeBean>(application) {
    /**
     * This stays null until applyAuthCode is called.
     */
    var barCode: String? = null
    override fun onLoadData(responseObserver: IResponseObserver<AuthCodeBean>) {
        AuthorizationRequestBody()
    }

    /**
     * The code is stored before refreshData, so any load started by the refresh sees it.
     */
    fun applyAuthCode(barCode: String) {
        this.barCode = barCode
        super.refreshData()
    }
}
