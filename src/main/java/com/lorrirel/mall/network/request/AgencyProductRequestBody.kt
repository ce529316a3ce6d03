/*
 * Sets the supply price or price ratio for one authorized product. The nested class wraps a list
 * of these for batch updates.
 */
package com.lorrirel.mall.network.request

import java.math.BigDecimal

/**
 * 授权经销商产品请求体
 */
class AgencyProductRequestBody {
    var prodAgencyId: Long = 0
    var price: BigDecimal? = null //供货价格
    var priceRatio: BigDecimal? = null //供货价比率

    class AgencyBatchProductRequestBody {
        var prodAgencyList: List<AgencyProductRequestBody>? = null //授权产品列表
    }
}
