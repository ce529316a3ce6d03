/*
 * Declares the Retrofit endpoints for agencies, agent products, brokerage and product collections;
 * every method is a POST whose optional body is serialized from a request object. Most methods
 * return an RxJava Single, so nothing is sent until it is subscribed. Single<Response<T>> hands
 * back the HTTP wrapper and leaves the status check to the caller, while Single<ResponseBody>
 * yields the raw body and signals an error on a non-2xx status. The methods ending in 2 reach the
 * same paths but return a Retrofit Call, which the caller must execute or enqueue. All paths come
 * from the companion constants.
 */
package com.lorrirel.mall.network.service

import com.lorrirel.mall.bean.AgencyBean
import com.lorrirel.mall.bean.AgencyDetailBean
import com.lorrirel.mall.bean.AgencyProductBean
import com.lorrirel.mall.bean.BrokerageListBean
import com.lorrirel.mall.bean.BrokerageStatBean
import com.lorrirel.mall.bean.PageListDataBean
import com.lorrirel.mall.bean.ProductBaseBean
import com.lorrirel.mall.bean.ProductCollectionBean
import com.lorrirel.mall.network.request.AgencyAppendProductRequestBody
import com.lorrirel.mall.network.request.AgencyEditRequestBody
import com.lorrirel.mall.network.request.AgencyIdRequestBody
import com.lorrirel.mall.network.request.AgencyProductRequestBody
import com.lorrirel.mall.network.request.AgencyRequestBody
import com.lorrirel.mall.network.request.BrokerageListRequestBody
import com.lorrirel.mall.network.request.PageRequestBody
import com.lorrirel.mall.network.request.ProductPageRequestBody
import com.lorrirel.mall.network.request.ProductSkuCollectRequestBody

import io.reactivex.rxjava3.core.Single

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface IAgencyService {


    /**
     * 代理商列表
     */
    @POST(AGENCY_LIST)
    fun getAgencyList(@Body pageRequestBody: PageRequestBody): Single<Response<PageListDataBean<AgencyBean>>>

    /**
     * 代理商详情
     */
    @POST(AGENCY_INFO)
    fun getAgencyInfo(@Body requestBody: AgencyIdRequestBody): Single<Response<AgencyDetailBean>>

    /**
     * 创建代理商
     */
    @POST(AGENCY_ADD)
    fun addAgency(@Body requestBody: AgencyEditRequestBody): Single<Response<String>>

    /**
     * Uses the same agency/create path as addAgency, but returns an unexecuted Call with the raw
     * body, so the caller chooses between execute and enqueue and parses the body itself.
     */
    @POST(AGENCY_ADD)
    fun addAgency2(@Body requestBody: AgencyEditRequestBody): Call<ResponseBody>

    /**
     * 代理商详情
     */
    @POST(AGENCY_INFO)
    fun getAgencyInfo2(@Body requestBody: AgencyIdRequestBody): Call<AgencyDetailBean?>?

    /**
     * 更新代理商
     */
    @POST(AGENCY_UPDATE)
    fun updateAgency(@Body requestBody: AgencyEditRequestBody): Single<ResponseBody>

    /**
     * 更新代理商
     */
    @POST(AGENCY_UPDATE)
    fun updateAgency2(@Body requestBody: AgencyEditRequestBody): Call<ResponseBody?>

    /**
     * 更新代理商管理信息
     */
    @POST(AGENCY_UPDATE_ADMIN)
    fun updateAgencyAdmin(@Body requestBody: AgencyEditRequestBody): Single<ResponseBody>

    /**
     * 代理商删除
     */
    @POST(AGENCY_DELETE)
    fun deleteAgency(@Body requestBody: AgencyRequestBody): Single<ResponseBody>

    /**
     * 启用、禁用
     */
    @POST(AGENCY_DISABLED)
    fun enableAgency(@Body requestBody: AgencyRequestBody): Single<ResponseBody>

    /**
     * 获取佣金列表
     */
    @POST(BROKERAGE_DETAIL)
    fun getBrokerageList(@Body requestBody: BrokerageListRequestBody): Single<Response<BrokerageListBean>>

    /**
     * 获取佣金统计
     */
    @POST(BROKERAGE_STAT)
    fun getBrokerageStat(): Single<Response<BrokerageStatBean>>

    /**
     * 获取代理商产品列表
     */
    @POST(PRODUCT_LIST)
    fun getProductList(@Body productPageRequestBody: ProductPageRequestBody): Single<Response<PageListDataBean<AgencyProductBean>>>

    /**
     * 获取未代理产品列表
     */
    @POST(NOT_PRODUCT_LIST)
    fun getNotProductList(@Body productPageRequestBody: ProductPageRequestBody): Single<Response<PageListDataBean<ProductBaseBean>>>

    /**
     * 代理产品
     */
    @POST(PRODUCT_APPEND)
    fun appendProduct(@Body requestBody: AgencyAppendProductRequestBody): Single<ResponseBody>

    /**
     * 修改价格
     */
    @POST(PRODUCT_UPDATE_PRICE)
    fun updatePrice(@Body requestBody: AgencyProductRequestBody): Single<ResponseBody>

    /**
     * 批量修改价格
     */
    @POST(PRODUCT_UPDATE_PRICE_BATCH)
    fun updatePrice(@Body requestBody: AgencyProductRequestBody.AgencyBatchProductRequestBody): Single<ResponseBody>

    /**
     * 删除代理产品
     */
    @POST(PRODUCT_DELETE)
    fun deleteProduct(@Body requestBody: AgencyProductRequestBody): Single<ResponseBody>

    /**
     * 收藏
     */
    @POST(COLLECTION_COLLECT)
    fun collectProduct(@Body requestBody: ProductSkuCollectRequestBody): Single<ResponseBody>

    /**
     * 收藏产品列表
     */
    @POST(COLLECTION_LIST)
    fun getProductCollectionList(@Body pageRequestBody: PageRequestBody): Single<Response<PageListDataBean<ProductCollectionBean>>>

    /**
     * No path has a leading slash, so Retrofit resolves each one relative to the base URL's path
     * rather than to the host root.
     */
    companion object {
        const val AGENCY_LIST = "agency/list"
        // Shared by getAgencyInfo and getAgencyInfo2, which differ only in their return wrapper.
        const val AGENCY_INFO = "agency/info"
        // Shared by updateAgency and updateAgency2; the same AgencyEditRequestBody type is also
        // sent to the create and updateAdmin paths.
        const val AGENCY_UPDATE = "agency/update"
        const val AGENCY_UPDATE_ADMIN = "agency/updateAdmin"
        const val AGENCY_ADD = "agency/create"
        const val AGENCY_DELETE = "agency/delete"
        // enableAgency posts here with an AgencyRequestBody, the same body type that deleteAgency
        // sends.
        const val AGENCY_DISABLED = "agency/disabled"
        // Backs getBrokerageList; the stat path below is posted by getBrokerageStat, which takes
        // no body argument.
        const val BROKERAGE_DETAIL = "brokerage/detail"
        const val BROKERAGE_STAT = "brokerage/stat"
        // Agent products come back as AgencyProductBean pages, while NOT_PRODUCT_LIST returns
        // ProductBaseBean pages; both take a ProductPageRequestBody.
        const val PRODUCT_LIST = "agency/agentProdList"
        const val NOT_PRODUCT_LIST = "agency/notAgentProdList"
        const val PRODUCT_APPEND = "agency/addAgentProd"
        // The two updatePrice overloads are told apart by the argument's static type: an
        // AgencyBatchProductRequestBody posts to the batch path below, and a plain
        // AgencyProductRequestBody posts to this one.
        const val PRODUCT_UPDATE_PRICE = "agency/updateAgentProdPrice"
        const val PRODUCT_UPDATE_PRICE_BATCH = "agency/batchUpdateAgentProdPrice"
        const val PRODUCT_DELETE = "agency/deleteAgentProd"
        // collectProduct and getProductCollectionList use the agencyCollectProd prefix instead of
        // agency.
        const val COLLECTION_COLLECT = "agencyCollectProd/collect"
        const val COLLECTION_LIST = "agencyCollectProd/list"
    }

}
