package com.lorrirel.mall.network.request

/**
 * 员工请求体
 */
open class StaffRequestBody {
    var userId: String? = null //员工用户ID
    var status: Int? = null //状态
}
