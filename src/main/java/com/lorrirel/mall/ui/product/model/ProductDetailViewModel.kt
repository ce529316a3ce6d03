/*
 * Loads one product's details by its id and reshapes the reply before it is shown. The init block
 * calls the base class's refreshData as soon as the view model is created.
 * updateSuccessResponseData post-processes the returned ProductBean: it sets each package's order
 * count and part status, sums SKU stocks into a total, and splits comma-separated image and video
 * strings into lists.
 */
package com.lorrirel.mall.ui.product.model

import android.app.Application

import com.lorrirel.mall.bean.ProductBean
import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.network.request.ProductRequestBody
import com.lorrirel.mall.network.response.IResponseObserver
import com.lorrirel.mall.ui.base.ResponseViewModelBase

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class ProductDetailViewModel(application: Application, private val id: Long) :
    ResponseViewModelBase<ProductBean>(application) {

    init {
        // id is a constructor property, so it is already set when this runs and onLoadData can
        // read it.
        super.refreshData()
    }

    override fun onLoadData(responseObserver: IResponseObserver<ProductBean>) {
        val requestBody = ProductRequestBody()
        requestBody.productId = id
        NetWorkManager.getProductService()
            .getProductInfo(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(responseObserver)
    }

    override fun updateSuccessResponseData(response: ProductBean) {
        response.initDataSelection()
        response.packageList?.let {
            if (it.isNotEmpty()) {
                it.forEach { p ->
                    p.orderCount = 1
                    // A package with a null or empty part list gets partStatus 0.
                    if (p.partList.isNullOrEmpty()) {
                        p.partStatus = 0
                    } else {
                        // partStatus is 1 only when no part has status 0 or zero actual stock;
                        // e.g. parts with stocks 5 and 0 give count 1, so partStatus 0.
                        val count = p.partList!!.count { l -> l.status == 0 || l.actualStocks == 0 }
                        p.partStatus = if (count > 0) 0 else 1
                    }
                }
            }
        }
        //库存一定是sku里的库存相加
        response.skuList?.let {
            if (it.isNotEmpty()) {
                // E.g. SKU stocks 3, 0 and 7 give totalStocks 10; a null or empty list leaves
                // totalStocks as it was.
                var stocks = 0
                it.forEach { sku ->
                    stocks += sku.actualStocks
                }
                response.totalStocks = stocks
            }
        }
        response.images?.let {
            if (it.isNotEmpty()) {
                // A string without commas yields a one-element list; adjacent commas yield empty
                // entries.
                response.imagesList = it.split(",")
            }
        }
        response.video?.let {
            if (it.isNotEmpty()) {
                response.videoList = it.split(",")
            }
        }
    }
}
