/*
 * Links a delivery order item to a scheme. Both fields are sent under JSON keys that differ from
 * their property names.
 */
package com.lorrirel.mall.network.request

import com.google.gson.annotations.SerializedName

class AuthorizationProgrammeRequestBody {
    @SerializedName("deliveryOrderItemSingleId")
    var deliveryOrderItemId: Long? = null //提货单流水ID

    @SerializedName("schemeId")
    var programmeId: Long? = null //方案ID
}
