/*
 * Declares the Retrofit endpoints for after-sales service: list and detail, applying for and
 * undoing an application, reasons and order items, shipping numbers, and binding an authorization
 * code to a service. Every call is a POST whose argument becomes the request body. Six methods
 * take the same SaleServiceRequestBody, so the path alone tells those requests apart.
 */
package com.lorrirel.mall.network.service

import com.lorrirel.mall.bean.PageListDataBean
import com.lorrirel.mall.bean.SaleServiceBean
import com.lorrirel.mall.bean.SaleServiceBindBean
import com.lorrirel.mall.bean.SaleServiceDetailBean
import com.lorrirel.mall.bean.SaleServiceOrderProductBean
import com.lorrirel.mall.bean.SaleServiceReasonBean
import com.lorrirel.mall.network.request.AuthorizationRequestBody
import com.lorrirel.mall.network.request.SaleServiceBindRequestBody
import com.lorrirel.mall.network.request.SaleServiceLogisticsRequestBody
import com.lorrirel.mall.network.request.SaleServicePageRequestBody
import com.lorrirel.mall.network.request.SaleServiceRequestBody

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * SERVICE_APPLY and SAVE_DELIVERY each have two methods that differ only in adapter. The Call form
 * sends nothing until execute() or enqueue() and can be run once, unless it is cloned. The
 * Observable form sends a request on each subscription and emits one Response, so resubscribing to
 * applyService2 submits the application again.
 */
interface ISaleService {
    /**
     * BIND_UNIQUE_CODE and CANCEL_BIND sit under the prodAuthorizationCode prefix rather than
     * after. cancelBind takes an AuthorizationRequestBody, the same body type the
     * authorization-code service uses.
     */
    companion object {
        //售后信息
        const val SERVICE_INFO = "after/info"

        //售后列表
        const val SERVICE_LIST = "after/list"

        //提交申请
        const val SERVICE_APPLY = "after/apply"

        //撤销申请
        const val SERVICE_CANCEL = "after/undoApply"

        //售后原因列表
        const val APPLY_REASON_LIST = "after/getApplyReasonList"

        //订单内商品列表
        const val ORDER_ITEM_LIST = "after/orderItemList"

        //提交快递单号
        const val SAVE_DELIVERY = "after/saveDelivery"

        //绑定唯一码凭证
        const val BIND_UNIQUE_CODE = "prodAuthorizationCode/bindAfter"

        //取消绑定唯一码凭证
        const val CANCEL_BIND = "prodAuthorizationCode/cancelBindAfter"

    }


    //售后详情（Single）
    @POST(SERVICE_INFO)
    fun getServiceInfo(@Body requestBody: SaleServiceRequestBody): Single<Response<SaleServiceDetailBean>>

    //售后列表（Single）
    @POST(SERVICE_LIST)
    fun getServiceList(@Body requestBody: SaleServicePageRequestBody): Single<Response<PageListDataBean<SaleServiceBean>>>

    //提交申请（Call）
    @POST(SERVICE_APPLY)
    fun applyService(@Body requestBody: SaleServiceRequestBody): Call<String>

    //提交申请（Observable）
    @POST(SERVICE_APPLY)
    fun applyService2(@Body requestBody: SaleServiceRequestBody): Observable<Response<String>>

    //撤销申请
    @POST(SERVICE_CANCEL)
    fun cancelService(@Body requestBody: SaleServiceRequestBody): Single<ResponseBody>

    //原因列表
    @POST(APPLY_REASON_LIST)
    fun getApplyReasonList(@Body requestBody: SaleServiceRequestBody): Single<Response<List<SaleServiceReasonBean>>>

    //订单商品列表
    @POST(ORDER_ITEM_LIST)
    fun getOrderItemList(@Body requestBody: SaleServiceRequestBody): Single<Response<List<SaleServiceOrderProductBean>>>

    //提交快递单号（Call）
    @POST(SAVE_DELIVERY)
    fun saveDelivery(@Body requestBody: SaleServiceLogisticsRequestBody): Call<ResponseBody>

    //提交快递单号（Observable）
    @POST(SAVE_DELIVERY)
    fun saveDelivery2(@Body requestBody: SaleServiceLogisticsRequestBody): Observable<Response<ResponseBody>>

    //绑定唯一码
    @POST(BIND_UNIQUE_CODE)
    fun bindUniqueCode(@Body requestBody: SaleServiceBindRequestBody): Single<Response<SaleServiceBindBean>>

    //取消绑定唯一码
    @POST(CANCEL_BIND)
    fun cancelBind(@Body requestBody: AuthorizationRequestBody): Single<ResponseBody>
}
