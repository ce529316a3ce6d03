/*
 * Holds the product list's filters (agency, category with its depth, tag, selected property values
 * and view type) and turns them into paged product queries for the search-paging base class. The
 * setters only store state. onBuildRequestBody copies whichever filters are set into a
 * ProductPageRequestBody. onLoadData casts its body back to that type, adds the search text, and
 * picks the agency or product service depending on whether an agency id was given. The request
 * runs on the io scheduler and its result reaches the observer on the main thread.
 */
package com.lorrirel.mall.ui.model

import android.app.Application
import android.text.TextUtils

import com.lorrirel.mall.bean.PageListDataBean
import com.lorrirel.mall.bean.ProductBaseBean
import com.lorrirel.mall.bean.ProductCategoryBean
import com.lorrirel.mall.bean.ProductPropertyValueBean
import com.lorrirel.mall.bean.ProductTagBean
import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.network.request.PageRequestBody
import com.lorrirel.mall.network.request.ProductPageRequestBody
import com.lorrirel.mall.network.request.ProductPageRequestBody.ProductPropertyRequest
import com.lorrirel.mall.network.response.IResponseObserver
import com.lorrirel.mall.ui.base.SearchPageViewModelBase
import com.lorrirel.mall.ui.product.ProductConstants

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import retrofit2.Response

open class ProductListPageViewModel : SearchPageViewModelBase<ProductBaseBean> {
    /**
     * Set only by the two-argument constructor. When non-null, onLoadData queries the agency
     * service and puts the search text in searchName instead of skuName.
     */
    private var agencyId:String? = null
    private var productCategoryId:Long? = null
    /**
     * Depth of the chosen category: 0 for root, 1 for sub, 2 for child. It is sent only together
     * with a non-null productCategoryId.
     */
    private var productCategoryLevel:Int = 0
    private var productTagId:Long? = null
    /**
     * Null when nothing is selected. Otherwise it holds one request entry per distinct property
     * id, each carrying that property's chosen value ids.
     */
    private var mSelectionProperties: List<ProductPropertyRequest>? = null

    /**
     * While this stays VIEW_ALL, productType is left unset in the request body.
     */
    var productViewType:Int = ProductConstants.VIEW_ALL

    constructor(application: Application, agencyId:String) : this(application){
        this.agencyId = agencyId
    }

    constructor(application: Application) : super(application){

    }

    /**
     * The deepest non-null category wins. For example, root and sub given with a null child stores
     * sub's id at level 1. All three null clears the category filter and resets the level to 0.
     */
    fun setProductCategory(rootProductCategoryBean: ProductCategoryBean? ,subProductCategoryBean: ProductCategoryBean?, childProductCategoryBean: ProductCategoryBean?){
        if (null != childProductCategoryBean) {
            this.productCategoryId = childProductCategoryBean.id
            this.productCategoryLevel = 2
        } else if (null != subProductCategoryBean) {
            this.productCategoryId = subProductCategoryBean.id
            this.productCategoryLevel = 1
        } else if (null != rootProductCategoryBean) {
            this.productCategoryId = rootProductCategoryBean.id
            this.productCategoryLevel = 0
        } else {
            this.productCategoryId  = null
            this.productCategoryLevel = 0
        }
    }

    fun setProductTag(productTagBean: ProductTagBean?){
        this.productTagId = productTagBean?.id
    }

    // Groups the selected values into one request entry per distinct property id
    fun setProductPropertyList(propertyValueList: List<ProductPropertyValueBean>?){
        if(propertyValueList.isNullOrEmpty()){
            mSelectionProperties = null
        }
        else {
            // `propertyId!!` throws if any value has no property id. distinct keeps first-seen
            // order, so values (p1,v1), (p1,v2), (p2,v3) give ids [p1, p2].
            val propertyIdList:List<Long> = propertyValueList!!.map { it.propertyId!! }.distinct()

            mSelectionProperties = propertyIdList.map { ProductPropertyRequest().apply { id = it } }

            // Continuing the example, p1's entry gets valueIds [v1, v2] and p2's gets [v3]; values
            // whose ids are null come through as null.
            for(propertyRequest in mSelectionProperties!!){
                propertyRequest.valueIds = propertyValueList.filter { it.propertyId == propertyRequest.id }.map { it.id }
            }
        }
    }

    override fun onBuildRequestBody(loadType:Int): PageRequestBody {
        // Local copies let the nullable vars smart-cast inside apply, where the same names refer
        // to the request body's own properties.
        val agencyId = this.agencyId
        val productCategoryId = this.productCategoryId
        val productTagId = this.productTagId
        return ProductPageRequestBody().apply {
            page = true
            this.agencyId = agencyId
            if(productCategoryId != null){
                this.categoryId = productCategoryId
                this.categoryLevel = productCategoryLevel
            }
            if(productTagId != null){
                this.productTagId = productTagId
            }
            if(!mSelectionProperties.isNullOrEmpty()){
                // props receives a new list, so later replacement of mSelectionProperties does not
                // change a body that was already built.
                props = mSelectionProperties?.toMutableList()
            }
            if(productViewType != ProductConstants.VIEW_ALL){
                productType = productViewType
            }
        }
    }

    override fun onLoadData(pageRequestBody: PageRequestBody, responseObserver:IResponseObserver<PageListDataBean<ProductBaseBean>>, loadType:Int) {
        (pageRequestBody as ProductPageRequestBody).let {
            // Both branches return the same Single type, so one subscription below serves either
            // service.
            val service:Single<Response<PageListDataBean<ProductBaseBean>>> = if(agencyId != null){
                if(!TextUtils.isEmpty(searchText)){
                    it.searchName = searchText
                }
                 NetWorkManager.getAgencyService().getNotProductList(it)
            }
            else{
                if(!TextUtils.isEmpty(searchText)){
                    it.skuName = searchText
                }
                NetWorkManager.getProductService().getProductList(it)
            }

            // Switching back to the main thread means responseObserver is always called there,
            // whichever service was used.
            service
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseObserver)
        }
    }
}
