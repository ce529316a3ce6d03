/*
 * Adds an order status and a dealer id filter to the inherited paging fields.
 */
package com.lorrirel.mall.network.request

/**
 * 订单分页请求体
 */
class OrderPageRequestBody : PageRequestBody() {
    var status: Int? = null //订单状态
    var agencyId: String? = null //授权经销商id
}
