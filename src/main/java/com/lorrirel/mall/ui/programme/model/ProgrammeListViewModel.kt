/*
 * Serves a paged, searchable programme list. onBuildRequestBody builds a request that carries the
 * base class's current search text as the name filter. onLoadData sends that body to the programme
 * list endpoint, subscribing on the IO scheduler and delivering the result to the observer on the
 * main thread.
 */
package com.lorrirel.mall.ui.programme.model

import android.app.Application
import com.lorrirel.mall.bean.PageListDataBean
import com.lorrirel.mall.bean.ProgrammeBean
import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.network.request.AuthorizationProgrammePageRequestBody
import com.lorrirel.mall.network.request.PageRequestBody
import com.lorrirel.mall.network.response.IResponseObserver
import com.lorrirel.mall.ui.base.SearchPageViewModelBase
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class ProgrammeListViewModel(application: Application) :
    SearchPageViewModelBase<ProgrammeBean>(application) {
    /**
     * Always returns the subclass that onLoadData casts to, so the two must change together.
     * loadType does not affect the body.
     */
    override fun onBuildRequestBody(loadType: Int): PageRequestBody {
        val requestBody = AuthorizationProgrammePageRequestBody()
        // searchText is read each time a body is built, so every load filters by whatever text is
        // current at that moment.
        requestBody.name = searchText
        return requestBody
    }

    override fun onLoadData(
        pageRequestBody: PageRequestBody,
        responseObserver: IResponseObserver<PageListDataBean<ProgrammeBean>>,
        loadType: Int
    ) {
        // loadType is not used here, so every load type issues the same list call with the body it
        // is given.
        NetWorkManager.getProgrammeService()
            .getProgrammeList(pageRequestBody as AuthorizationProgrammePageRequestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(responseObserver)
    }
}
