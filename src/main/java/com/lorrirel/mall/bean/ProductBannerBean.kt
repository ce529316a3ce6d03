package com.lorrirel.mall.bean

/**
 * 首页轮播图. imgType 1 opens the product whose id is relation, 2 opens the web page link.
 */
class ProductBannerBean {
    var imgUrl: String? = null
    var imgType: Int = 0
    var relation: Long? = null
    var link: String? = null
}
