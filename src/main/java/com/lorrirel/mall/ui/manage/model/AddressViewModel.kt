/*
 * Loads a paged, searchable list of addresses that can be filtered by address labels.
 * onBuildRequestBody makes an empty body. onLoadData then fills in the current search text and
 * label ids, runs the request on the io scheduler and delivers the result on the main thread.
 * searchByLabelId changes the label filter and reloads.
 */
package com.lorrirel.mall.ui.manage.model

import android.app.Application
import com.lorrirel.mall.bean.AddressBean
import com.lorrirel.mall.bean.PageListDataBean
import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.network.request.AddressSearchPageRequestBody
import com.lorrirel.mall.network.request.PageRequestBody
import com.lorrirel.mall.network.response.IResponseObserver
import com.lorrirel.mall.ui.base.SearchPageViewModelBase
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class AddressViewModel(application: Application) : SearchPageViewModelBase<AddressBean>(application) {
    
    /**
     * Null means no label filter. This value is sent with every load until searchByLabelId
     * replaces it.
     */
    private var selectLabelIdList: LongArray? = null

    override fun onBuildRequestBody(loadType: Int): PageRequestBody {
        val addressSearchRequestBody = AddressSearchPageRequestBody()
        return addressSearchRequestBody
    }

    override fun onLoadData(pageRequestBody: PageRequestBody, responseObserver: IResponseObserver<PageListDataBean<AddressBean>>, loadType: Int) {
        // The cast relies on the body coming from onBuildRequestBody above.
        val addressSearchRequestBody = pageRequestBody as AddressSearchPageRequestBody
        addressSearchRequestBody.search = searchText
        addressSearchRequestBody.userAddrLabelIds = selectLabelIdList
        NetWorkManager.getManageService()
            .getAddressList(addressSearchRequestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(responseObserver)
    }

    /**
     * Stores the labels before refreshing, so the reload already uses them.
     */
    fun searchByLabelId(labelIdList: LongArray?) {
        this.selectLabelIdList = labelIdList
        refreshData()
    }
}
