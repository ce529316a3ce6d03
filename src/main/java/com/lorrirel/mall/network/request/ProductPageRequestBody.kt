/*
 * Paged product search with optional name, category, agency, tag and type filters. productTagId is
 * sent as prodTagId.
 */
package com.lorrirel.mall.network.request

import com.google.gson.annotations.SerializedName

/**
 * 产品分页请求体
 */
class ProductPageRequestBody : PageRequestBody() {
    var searchName: String? = null //产品名称
    var skuName: String? = null //子产品名称
    var categoryLevel: Int? = null //品类级别
    var categoryId: Long? = null //品类ID
    var agencyId: String? = null //授权经销商ID

    @SerializedName("prodTagId")
    var productTagId: Long? = null //产品标签id
    var productType: Int? = null //产品类型
    var props: MutableList<ProductPropertyRequest>? = null

    /**
     * Filters by one property: id is sent as propId, and valueIds lists the accepted values.
     */
    class ProductPropertyRequest {
        @SerializedName("propId")
        var id: Long = 0
        var valueIds: List<Long>? = null
    }
}
