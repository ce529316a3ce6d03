/*
 * A basket entry that adds nested sub-items, basic part data and a date to the basket product
 * fields that Gson fills.
 */
package com.lorrirel.mall.bean

import com.google.gson.annotations.SerializedName

class BasketItemBean : BasketProductBean() {

    @SerializedName("minorBasketItemDtoList")
    var partList: List<BasketProductBean>? = null

    //子版(零部件)数据
    @SerializedName("basicPartsList")
    var basicPartList: MutableList<ProductPartBean>? = null
    var basketDate: String? = null
}
