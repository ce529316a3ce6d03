/*
 * Holds an after-sale application and its item entries; Gson writes applyImages as applyImgs and
 * productItems as afterItemParams.
 */
package com.lorrirel.mall.network.request

import com.google.gson.annotations.SerializedName

class SaleServiceRequestBody {

    var orderNumber: String? = null /*订单编号*/
    var type: Int? = null   /*售后类型*/
    var applyExplain: String? = null /*售后说明*/
    var applyReasonId: Int? = null /*售后原因ID*/
        /*售后说明图片*/
    @SerializedName("applyImgs") var applyImages: String? = null
    @SerializedName("afterItemParams") var productItems: List<SaleServiceApplyItemBean>? = null
    var afterId: Long? = null
    var afterNumber: String? = null

    /**
     * One entry per item. Its four id fields default to 0 rather than null, so Gson still writes
     * ids that were never set.
     */
    class SaleServiceApplyItemBean {
        var orderItemId: Long = 0
        var deliveryOrderItemId: Long = 0  /*发货单细表ID*/
        var skuId: Long = 0
        var deliveryOrderItemSingleId: Long = 0  /*发货单序列号ID*/
    }
}
