/*
 * Requests payment for several bills; payType defaults to 1.
 */
package com.lorrirel.mall.network.request

class BillWeChatPaymentRequestBody {
    var billIds: LongArray? = null //账单id列表
    var payType: Int = 1 //支付类型
}
