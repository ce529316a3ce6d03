package com.lorrirel.mall.network.request

/**
 * 客户请求体
 */
class CustomerRequestBody {
    var clientId: Long? = null //客户ID
    var realName: String? = null //客户姓名
    var mobile: String? = null //客户电话
    var note: String? = null //备注
}
