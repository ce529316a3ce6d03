/*
 * Sets the collection status of a product by its ID; both fields default to 0.
 */
package com.lorrirel.mall.network.request

class ProductSkuCollectRequestBody {
    var prodId: Long = 0 //产品ID
    var status: Int = 0 //收藏状态
}
