/*
 * Request body that identifies a single bill by its ID.
 */
package com.lorrirel.mall.network.request

/**
 * 账单请求体
 */
class BillRequestBody {
    var billId: Long? = null //账单id
}
