/*
 * Fetches one programme's detail over the network. refreshData(id) stores the id and then triggers
 * the base refresh, and onLoadData copies that stored id into the request, runs the call on the IO
 * scheduler and delivers the result to the supplied observer on the main thread.
 */
package com.lorrirel.mall.ui.programme.model

import android.app.Application
import com.lorrirel.mall.bean.ProgrammeDetailBean
import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.network.request.AuthorizationProgrammeRequestBody
import com.lorrirel.mall.network.response.IResponseObserver
import com.lorrirel.mall.ui.base.ResponseViewModelBase
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class ProgrammeDetailViewModel(application: Application) :
    ResponseViewModelBase<ProgrammeDetailBean>(application) {
    /**
     * This stays null until refreshData is called, so a load before then sends a request with no
     * programme id.
     */
    private var programmeId: Long? = null

    fun refreshData(programmeId: Long) {
        this.programmeId = programmeId
        super.refreshData()
    }

    override fun onLoadData(responseObserver: IResponseObserver<ProgrammeDetailBean>) {
        val requestBody = AuthorizationProgrammeRequestBody()
        requestBody.programmeId = programmeId
        NetWorkManager.getProgrammeService().getProgrammeDetail(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(responseObserver)
    }
}
