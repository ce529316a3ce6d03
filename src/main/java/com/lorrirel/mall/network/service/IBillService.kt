/*
 * Declares the Retrofit POST endpoints for bills, bill interest, repayments and WeChat repayment
 * orders. Most methods return Single<Response<T>>, so nothing is sent until subscription and the
 * subscriber checks the HTTP status. createRepayment instead returns a nullable Call, which the
 * caller must execute or enqueue. Each path is a companion constant resolved against the base URL.
 */
package com.lorrirel.mall.network.service

import com.lorrirel.mall.bean.BillBean
import com.lorrirel.mall.bean.BillDetailBean
import com.lorrirel.mall.bean.BillInterestBean
import com.lorrirel.mall.bean.BillRepaymentBean
import com.lorrirel.mall.bean.BillRepaymentDetailBean
import com.lorrirel.mall.bean.BillStatisticsBean
import com.lorrirel.mall.bean.PageListDataBean
import com.lorrirel.mall.bean.WeChatPayBean
import com.lorrirel.mall.network.request.AgencyRequestBody
import com.lorrirel.mall.network.request.BillPageRequestBody
import com.lorrirel.mall.network.request.BillRepaymentRequestBody
import com.lorrirel.mall.network.request.BillRequestBody
import com.lorrirel.mall.network.request.BillWeChatPaymentRequestBody
import com.lorrirel.mall.network.request.StatusPageRequestBody

import io.reactivex.rxjava3.core.Single

import java.math.BigDecimal

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface IBillService {

    /**
     * 账单列表
     */
    @POST(Bill_LIST)
    fun getBillList(@Body pageRequestBody: BillPageRequestBody): Single<Response<PageListDataBean<BillBean>>>

    /**
     * 子代理账单列表
     */
    @POST(AGENCY_Bill_LIST)
    fun getAgencyBillList(@Body pageRequestBody: BillPageRequestBody): Single<Response<PageListDataBean<BillBean>>>

    /**
     * 账单详情
     */
    @POST(Bill_DETAIL)
    fun getBillDetail(@Body requestBody: BillRequestBody): Single<Response<BillDetailBean>>

    /**
     * 账单利息列表
     */
    @POST(BILL_INTEREST_LIST)
    fun getBillInterestList(@Body pageRequestBody: BillPageRequestBody): Single<Response<PageListDataBean<BillInterestBean>>>

    /**
     * 账单统计
     */
    @POST(Bill_STATISTICS)
    fun getBillStatistics(@Body requestBody: AgencyRequestBody): Single<Response<BillStatisticsBean>>

    /**
     * 账单总金额
     */
    @POST(BILL_TOTAL_AMOUNT)
    fun getBillTotalAmount(@Body requestBody: BillRepaymentRequestBody): Single<Response<BigDecimal>>

    /**
     * 还款列表
     */
    @POST(PAYMENT_LIST)
    fun getRepaymentList(@Body pageRequestBody: StatusPageRequestBody): Single<Response<PageListDataBean<BillRepaymentBean>>>

    /**
     * 创建还款
     */
    @POST(PAYMENT_CREATE)
    fun createRepayment(@Body requestBody: BillRepaymentRequestBody): Call<BillRepaymentBean>?

    /**
     * 获取还款详情
     */
    @POST(PAYMENT_DETAIL)
    fun getRepaymentDetail(@Body requestBody: BillRepaymentRequestBody): Single<Response<BillRepaymentDetailBean>>

    /**
     * 创建微信还款
     */
    @POST(CREATE_WECHAT_PAY_BILL)
    fun createWechatPay(@Body requestBody: BillWeChatPaymentRequestBody): Single<Response<WeChatPayBean>>

    companion object {
        // The own and sub-agency bill lists both take a BillPageRequestBody and return BillBean
        // pages; only the path differs.
        const val Bill_LIST = "bill/billList"
        const val AGENCY_Bill_LIST = "bill/subAgencyBillList"
        const val Bill_DETAIL = "bill/billDetail"
        // getBillInterestList also takes a BillPageRequestBody, but it pages BillInterestBean
        // entries.
        const val BILL_INTEREST_LIST = "bill/billInterestList"
        const val Bill_STATISTICS = "bill/billStatistics"
        // getBillTotalAmount decodes the payload directly as a BigDecimal and takes the same
        // BillRepaymentRequestBody that the create and detail repayment calls use.
        const val BILL_TOTAL_AMOUNT = "bill/totalAmount"
        const val PAYMENT_LIST = "repayment/repaymentList"
        const val PAYMENT_CREATE = "repayment/createRepayment"
        const val PAYMENT_DETAIL = "repayment/repaymentDetail"
        // createWechatPay posts a BillWeChatPaymentRequestBody here and gets a WeChatPayBean back.
        const val CREATE_WECHAT_PAY_BILL = "weChatPay/createWeChatPayRepayment"
    }

}
