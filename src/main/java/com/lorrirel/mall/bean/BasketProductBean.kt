package com.lorrirel.mall.bean

import java.math.BigDecimal

/**
 * One basket line: skuCount pieces of one SKU. status 1 is valid; selected is local state.
 * quotaNumber above 0 caps the count.
 */
open class BasketProductBean {
    var basketId: Long = 0
    var prodId: Long = 0
    var prodName: String? = null
    var skuId: Long = 0
    var skuName: String? = null
    var pic: String? = null
    var model: String? = null
    var productType: Int = 1
    var price: BigDecimal? = null
    var skuCount: Int = 0
    var actualStocks: Int = 0
    var quotaNumber: Int = 0
    var status: Int = 0
    var selected: Boolean = false
}
