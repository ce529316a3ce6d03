/*
 * Paged bill query with optional filters. type defaults to 1 unless it is set.
 */
package com.lorrirel.mall.network.request

/**
 * 账单请求体
 */
class BillPageRequestBody : PageRequestBody() {
    var agencyId: String? = null //授权经销商id
    var billId: Long? = null //账单id
    var overdueStatus: Int? = null //逾期状态
    var type: Int = 1
    var billStatus: Int? = null
}
