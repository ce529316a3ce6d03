/*
 * Adds the product SKU IDs to authorize to the inherited agency ID.
 */
package com.lorrirel.mall.network.request

/**
 * 添加授权产品请求体
 */
class AgencyAppendProductRequestBody : AgencyIdRequestBody() {
    var skuIds: LongArray? = null //产品SKUID
}
