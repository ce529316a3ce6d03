/*
 * Adds a search text and address label ids to the inherited paging fields.
 */
package com.lorrirel.mall.network.request

/**
 * 地址搜索分页请求体
 */
class AddressSearchPageRequestBody : PageRequestBody() {
    var search: String? = null //搜索内容
    var userAddrLabelIds: LongArray? = null //收货地址标签ID列表
}
