/*
 * Paged authorization query that gets its paging fields from PageRequestBody. uniqueCode is sent
 * under the JSON key serialNumber.
 */
package com.lorrirel.mall.network.request

import com.google.gson.annotations.SerializedName

/**
 * 授权请求体
 */
class AuthorizationPageRequestBody : PageRequestBody() {
    var status: Int? = null //授权状态
    var orderNumber: String? = null //订单流水号

    @SerializedName("serialNumber")
    var uniqueCode: String? = null //唯一码
}
