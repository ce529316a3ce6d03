/*
 * Repayment application that lists bill IDs and proof image references.
 */
package com.lorrirel.mall.network.request

/**
 * 申请还款请求体
 */
class BillRepaymentRequestBody {
    var repaymentId: Long? = null //还款登记id
    var billIdList: LongArray? = null //账单id列表
    var imgList: List<String>? = null //凭证图片
}
