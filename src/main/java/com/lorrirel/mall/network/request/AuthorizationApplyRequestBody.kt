/*
 * Names a single application record by id, which stays null until set.
 */
package com.lorrirel.mall.network.request

/**
 * 授权码申请记录请求体
 */
class AuthorizationApplyRequestBody {
    var id: Long? = null //申请记录ID
}
