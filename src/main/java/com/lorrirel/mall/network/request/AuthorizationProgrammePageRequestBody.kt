/*
 * Paged query that filters authorization schemes by name, order number and unique code.
 */
package com.lorrirel.mall.network.request

/**
 * 授权方案请求体
 */
class AuthorizationProgrammePageRequestBody : PageRequestBody() {
    var name: String? = null //方案名称
    var orderNumber: String? = null //订单流水号
    var uniqueCode: String? = null //唯一码
}
