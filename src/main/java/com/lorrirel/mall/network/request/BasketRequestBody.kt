/*
 * Cart request that reuses the ProductSkuCountBean fields and adds single or multiple basket IDs.
 * The selected item list is sent as basketAddItemList.
 */
package com.lorrirel.mall.network.request

import com.google.gson.annotations.SerializedName
import com.lorrirel.mall.bean.ProductSkuCountBean

/**
 * 购物车请求体
 */
class BasketRequestBody : ProductSkuCountBean() {
    var basketId: Long? = null //主键id
    var basketIds: LongArray? = null //选中商品项id列表

    @SerializedName("basketAddItemList")
    var itemList: List<ProductSkuCountBean>? = null //选中商品项列表
}
