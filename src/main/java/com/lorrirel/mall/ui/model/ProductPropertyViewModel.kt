/*
 * Loads the properties defined for one category and, after a successful load, stamps each value
 * with the id of its property. setProductPropertyList in the product list model relies on that id
 * to group selections. The load starts from init, so building the model triggers the request.
 */
package com.lorrirel.mall.ui.model

import android.app.Application

import com.lorrirel.mall.bean.ProductPropertyBean
import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.network.request.ProductCategoryRequestBody
import com.lorrirel.mall.network.response.IResponseObserver
import com.lorrirel.mall.ui.base.ResponseViewModelBase

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class ProductPropertyViewModel(application: Application, categoryId:Long): ResponseViewModelBase<List<@JvmSuppressWildcards ProductPropertyBean>>(application) {
    /**
     * Starts at 0 and is overwritten in init before any request is made.
     */
    var categoryId:Long = 0

    init {
        this.categoryId = categoryId
        // categoryId must be assigned before refreshData, because onLoadData reads it when
        // building the request body.
        refreshData()
    }

    override fun onLoadData(responseObserver: IResponseObserver<List<ProductPropertyBean>>) {
        // The request body carries only the category id.
        NetWorkManager.getProductService().getPropertyList(ProductCategoryRequestBody().apply { this.categoryId = this@ProductPropertyViewModel.categoryId })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(responseObserver)
    }

    // Tags every value with the id of the property it belongs to
    override fun updateSuccessResponseDataAfterUpdateResponseData(data: List<ProductPropertyBean>) {
        if(!data.isNullOrEmpty()){
            for(property in data) {
                // Properties whose valueList is null are skipped, and their values are left
                // untouched.
                property.valueList?.apply {
                    for(value in this){
                        value.propertyId = property.id
                    }
                }
            }
        }
    }
}
