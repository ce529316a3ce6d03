/*
 * Adds a dealer id and a start and end time to the inherited paging fields.
 */
package com.lorrirel.mall.network.request

/**
 * 佣金列表请求体
 */
class BrokerageListRequestBody : PageRequestBody() {
    var agencyId: String? = null //授权经销商id
    var startTime: String? = null
    var endTime: String? = null
}
