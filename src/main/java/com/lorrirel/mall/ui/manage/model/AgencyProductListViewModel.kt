/*
 * Loads a paged product list for one agency. The list can be filtered by search text and by one
 * product category at a given depth. onBuildRequestBody copies the current filters into each
 * request, and onLoadData sends the request on the io scheduler and delivers the result on the
 * main thread. setProductCategory only stores the category, so the new filter applies from the
 * next load.
 */
package com.lorrirel.mall.ui.manage.model

import android.app.Application
import com.lorrirel.mall.bean.AgencyProductBean
import com.lorrirel.mall.bean.PageListDataBean
import com.lorrirel.mall.bean.ProductCategoryBean
import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.network.request.PageRequestBody
import com.lorrirel.mall.network.request.ProductPageRequestBody
import com.lorrirel.mall.network.response.IResponseObserver
import com.lorrirel.mall.ui.base.SearchPageViewModelBase
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class AgencyProductListViewModel(application: Application, private val agencyId: String?) : SearchPageViewModelBase<AgencyProductBean>(application) {
    
    /**
     * When this is null, no category fields are sent, and productCategoryLevel is ignored.
     */
    private var productCategoryId: Long? = null
    /**
     * The level is the depth of the chosen category: 0 for root, 1 for sub and 2 for child.
     */
    private var productCategoryLevel: Int = 0

    override fun onBuildRequestBody(loadType: Int): PageRequestBody {
        val requestBody = ProductPageRequestBody()
        requestBody.agencyId = agencyId
        // Requests from this model always ask for a paged result.
        requestBody.page = true
        requestBody.searchName = searchText
        if(productCategoryId != null) {
            requestBody.categoryId = productCategoryId
            requestBody.categoryLevel = productCategoryLevel
        }
        return requestBody
    }

    override fun onLoadData(pageRequestBody: PageRequestBody, responseObserver: IResponseObserver<PageListDataBean<AgencyProductBean>>, loadType: Int) {
        NetWorkManager.getAgencyService()
            .getProductList(pageRequestBody as ProductPageRequestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(responseObserver)
    }

    /**
     * The most specific non-null category wins. For example, a root and a sub category with a null
     * child give the sub category's id and level 1. If all three are null, the filter is cleared.
     */
    fun setProductCategory(
        rootProductCategoryBean: ProductCategoryBean?,
        subProductCategoryBean: ProductCategoryBean?,
        childProductCategoryBean: ProductCategoryBean?
    ) {
        if(childProductCategoryBean != null) {
            this.productCategoryId = childProductCategoryBean.id
            this.productCategoryLevel = 2
        } else if(subProductCategoryBean != null) {
            this.productCategoryId = subProductCategoryBean.id
            this.productCategoryLevel = 1
        } else if(rootProductCategoryBean != null) {
            this.productCategoryId = rootProductCategoryBean.id
            this.productCategoryLevel = 0
        } else {
            this.productCategoryId = null
            this.productCategoryLevel = 0
        }
    }
    
}
