/*
 * A mutable holder for logistics details; dvyId defaults to 0 and every other field to null.
 */
package com.lorrirel.mall.network.request

class SaleServiceLogisticsRequestBody {
    var afterNumber: String? = null
    var dvyId: Long = 0
    var dvyFlowId: String? = null
    var remark: String? = null
    var imgUrlS: List<String>? = null
}
