/*
 * Carries the required tracking number and courier company ID for a logistics lookup.
 */
package com.lorrirel.mall.network.request

data class LogisticsRequestBody(
    val dvyFlowId: String, // 快递单号
    val dvyId: Long // 快递公司ID
)
