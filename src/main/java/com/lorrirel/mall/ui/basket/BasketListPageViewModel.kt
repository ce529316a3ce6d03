/*
 * Loads the whole shopping basket in one request and keeps the result in mResponseData, with
 * helpers to read its items and to publish them again after a change. onLoadData sends the request
 * on the IO scheduler and hands the result to the given observer on the main thread.
 * getBaskItemList returns the list held inside the current response. updateListChanged posts a new
 * result around the same data, so observers are told that the list was changed locally.
 */
package com.lorrirel.mall.ui.basket

import android.app.Application

import com.lorrirel.mall.bean.BasketItemBean
import com.lorrirel.mall.bean.PageListDataBean
import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.network.request.PageRequestBody
import com.lorrirel.mall.network.response.IResponseObserver
import com.lorrirel.mall.network.response.ResponseResult
import com.lorrirel.mall.ui.base.ResponseViewModelBase

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 购物车分页数据上，直接使用单一的分页数据类
 */
class BasketListPageViewModel(application: Application) :
    ResponseViewModelBase<PageListDataBean<BasketItemBean>>(application) {

    //购物车列表不分页请求
    override fun onLoadData(responseObserver: IResponseObserver<PageListDataBean<BasketItemBean>>) {
        val pageBody = PageRequestBody()
        pageBody.page = false
        // Network work runs on an IO thread, and the result reaches the observer on the main
        // thread, where views may be touched.
        NetWorkManager.getProductService().getBasketList(pageBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(responseObserver)
    }


    fun getBaskItemList(): MutableList<BasketItemBean>? {
        // Returns null when no response has arrived yet, or when it has no data or list. The list
        // is the same object stored in the live data.
        return mResponseData.value?.data?.list
    }

    /**
     * 更新响应数据的列表数据
     */
    fun updateListChanged() {

        val pageData = mResponseData.value
        if (pageData != null) {
            // A new ResponseResult is built with the same code, message and data rather than
            // posting the old object. It is marked as a user change and keeps the old success
            // flag.
            val responseResult = ResponseResult(pageData.code, pageData.msg, pageData.data)
            responseResult.setUserChanged(true)
            responseResult.setSuccess(pageData.isSuccess)
            // postValue hands the value to observers on the main thread later. When no response
            // has arrived yet, nothing is posted.
            this.mResponseData.postValue(responseResult)
        }

    }
}
