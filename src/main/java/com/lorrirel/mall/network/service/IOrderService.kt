/*
 * Declares the Retrofit endpoints for orders: listing, inspecting, deleting and cancelling them,
 * confirming and creating them, tracking delivery, handling payment vouchers, and paying by credit
 * deduction or WeChat Pay. Each method becomes a POST to its companion path under the base URL,
 * with its @Body serialized as the request body. Most calls return a Single wrapping retrofit's
 * Response. createVoucher and getWechatPayStatus return a Call, which sends nothing until execute
 * or enqueue and runs only once unless cloned.
 */
package com.lorrirel.mall.network.service

import com.lorrirel.mall.bean.LogisticsBean
import com.lorrirel.mall.bean.OrderBean
import com.lorrirel.mall.bean.OrderDetailBean
import com.lorrirel.mall.bean.OrderPaymentResultBean
import com.lorrirel.mall.bean.OrderVoucherBean
import com.lorrirel.mall.bean.OrderVoucherDetailBean
import com.lorrirel.mall.bean.PageListDataBean
import com.lorrirel.mall.bean.SelfDeliveryBean
import com.lorrirel.mall.bean.WeChatPayBean
import com.lorrirel.mall.network.request.CreateOrderRequestBody
import com.lorrirel.mall.network.request.LogisticsRequestBody
import com.lorrirel.mall.network.request.OrderIdRequestBody
import com.lorrirel.mall.network.request.OrderPageRequestBody
import com.lorrirel.mall.network.request.OrderRequestBody
import com.lorrirel.mall.network.request.OrderVoucherIdRequestBody
import com.lorrirel.mall.network.request.WeChatOrderCreateRequest

import io.reactivex.rxjava3.core.Single

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface IOrderService {
  /**
   * Every path here starts with order/ except the two weChatPay/ paths and delivery/check.
   */
  companion object {
    const val ORDER_CONFIRM_ORDER = "order/confirmOrder"
    const val ORDER_CREATE = "order/createOrder"
    const val ORDER_CREDIT_DEDUCTION = "order/creditDeduction"
    const val ORDER_DELETE = "order/deleteById"
    const val ORDER_CANCEL = "order/cancel"
    /**
     * order/confirm is used by submitOrder and is distinct from order/confirmOrder, which
     * confirmOrder uses.
     */
    const val ORDER_CONFIRM_SUBMIT = "order/confirm"
    const val ORDER_INFO = "order/orderInfo"
    const val CREATE_WECHAT_PAY_ORDER = "weChatPay/createWeChatPayOrder"
    const val WECHAT_PAY_STATUS = "weChatPay/refreshWeChatPayStatus"


    const val ORDER_LIST = "order/orderList"
    const val ORDER_CONFIRM_RECEIPT = "order/confirmReceipt"
    const val ORDER_CONFIRM_MODIFY_DELIVERY = "order/modifyConfirmDelivery"
    // 物流
    const val DELIVERY_CHECK = "delivery/check"

    const val VOUCHER_LIST = "order/orderVoucherHistory"
    const val VOUCHER_DETAIL = "order/voucherDetail"

    const val ORDER_CREATE_VOUCHER = "order/createVoucher"

    const val STATION_LIST = "order/stationList"

  }

  /************************* 订单基本信息 *************************/
  @POST(ORDER_LIST)
  fun getOrderList(@Body requestBody: OrderPageRequestBody): Single<Response<PageListDataBean<OrderBean>>>

  /**
   * Info, delete, cancel, order confirmation, receipt confirmation, voucher history and WeChat
   * status lookups all identify the order through OrderIdRequestBody.
   */
  @POST(ORDER_INFO)
  fun getOrderInfo(@Body requestBody: OrderIdRequestBody): Single<Response<OrderDetailBean>>

  /**
   * Delete and cancel return the raw body, so a non-2xx status surfaces as an HttpException in
   * onError.
   */
  @POST(ORDER_DELETE)
  fun deleteOrder(@Body requestBody: OrderIdRequestBody): Single<ResponseBody>

  @POST(ORDER_CANCEL)
  fun cancelOrder(@Body requestBody: OrderIdRequestBody): Single<ResponseBody>

  /************************* 订单确认 *************************/
  @POST(ORDER_CONFIRM_ORDER)
  fun confirmOrder(@Body requestBody: OrderIdRequestBody): Single<Response<OrderDetailBean>>

  /**
   * Takes OrderRequestBody rather than an id body, as payOrderCreditDeduction and createVoucher
   * also do.
   */
  @POST(ORDER_CONFIRM_SUBMIT)
  fun submitOrder(@Body requestBody: OrderRequestBody): Single<Response<OrderBean>>

  /************************* 收货确认 *************************/
  @POST(ORDER_CONFIRM_RECEIPT)
  fun confirmReceipt(@Body requestBody: OrderIdRequestBody): Single<ResponseBody>

  /************************* 客户端提交订单配送方式改变确认 *************************/
  @POST(ORDER_CONFIRM_MODIFY_DELIVERY)
  fun changeConfirmOrderDelivery(@Body requestBody: CreateOrderRequestBody): Single<Response<OrderBean>>

  /************************* 物流相关相关 *************************/
  @POST(DELIVERY_CHECK)
  fun getLogisticsInfo(@Body requestBody: LogisticsRequestBody): Single<Response<LogisticsBean>>

  /**
   * Sends an empty POST body; the result is a flat, unpaged list of SelfDeliveryBean.
   */
  @POST(STATION_LIST)
  fun getStationList(): Single<Response<List<SelfDeliveryBean>>>

  /************************* 凭证相关 *************************/
  @POST(VOUCHER_LIST)
  fun getVoucherList(@Body requestBody: OrderIdRequestBody): Single<Response<List<OrderVoucherBean>>>

  /**
   * Detail is keyed by OrderVoucherIdRequestBody, while the history list above is keyed by the
   * order id.
   */
  @POST(VOUCHER_DETAIL)
  fun getVoucherDetail(@Body requestBody: OrderVoucherIdRequestBody): Single<Response<OrderVoucherDetailBean>>

  /**
   * Returns a Call parsed straight into OrderPaymentResultBean. execute blocks the calling thread,
   * enqueue reports through a callback, and a non-2xx status still arrives as a Response whose
   * body is null.
   */
  @POST(ORDER_CREATE_VOUCHER)
  fun createVoucher(@Body requestBody: OrderRequestBody): Call<OrderPaymentResultBean>

  /************************* 创建下单相关 *************************/
  @POST(ORDER_CREATE)
  fun createOrder(@Body requestBody: CreateOrderRequestBody): Single<Response<OrderDetailBean>>

  /************************* 余额支付相关 *************************/
  @POST(ORDER_CREDIT_DEDUCTION)
  fun payOrderCreditDeduction(@Body requestBody: OrderRequestBody): Single<Response<OrderPaymentResultBean>>

  /************************* 微信支付相关 *************************/
  @POST(CREATE_WECHAT_PAY_ORDER)
  fun createWechatPayOrder(@Body requestBody: WeChatOrderCreateRequest): Single<Response<WeChatPayBean>>

  /**
   * Also a Call yielding OrderPaymentResultBean, the same result type as createVoucher and
   * payOrderCreditDeduction. Each repeated status check needs a fresh or cloned Call.
   */
  @POST(WECHAT_PAY_STATUS)
  fun getWechatPayStatus(@Body requestBody: OrderIdRequestBody): Call<OrderPaymentResultBean>

}
