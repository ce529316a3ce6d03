/*
 * A plain mutable holder of three nullable fields, each null until assigned.
 */
package com.lorrirel.mall.network.request

class SaleServiceBindRequestBody {
    var afterItemId: Long? = null
    var afterNumber: String? = null
    var serialNumber: String? = null
}
