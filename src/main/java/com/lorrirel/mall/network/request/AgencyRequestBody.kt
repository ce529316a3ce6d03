/*
 * Adds an optional status to the inherited agency ID.
 */
package com.lorrirel.mall.network.request

/**
 * 授权经销商请求体
 */
open class AgencyRequestBody : AgencyIdRequestBody() {
    var status: Int? = null //状态
}
