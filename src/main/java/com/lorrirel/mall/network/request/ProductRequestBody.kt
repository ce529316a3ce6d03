/*
 * Names one product by id, which stays null until set.
 */
package com.lorrirel.mall.network.request

/**
 * 产品详情请求体
 */
class ProductRequestBody {
    var productId: Long? = null //产品ID
}
