/*
 * Wraps an optional order id; the secondary constructor fills it in directly.
 */
package com.lorrirel.mall.network.request

/**
 * 订单ID请求体
 */
open class OrderIdRequestBody() {
    var orderId: Long? = null //订单ID

    constructor(orderId: Long) : this() {
        this.orderId = orderId
    }
}
