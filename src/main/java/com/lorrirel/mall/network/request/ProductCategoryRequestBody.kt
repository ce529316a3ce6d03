/*
 * Request body that names one product category by its ID.
 */
package com.lorrirel.mall.network.request

/**
 * 产品品类请求体
 */
class ProductCategoryRequestBody {
    var categoryId: Long? = null //品类ID
}
