/*
 * Holds optional authorization code fields, each null until set, from ids to the time range and
 * the scanned barcode text.
 */
package com.lorrirel.mall.network.request

/**
 * 授权码请求体
 */
class AuthorizationRequestBody {
    var id: Long? = null //授权码ID
    var authType: Int? = null //申请类型
    var orderNumber: String? = null //订单流水号
    var uniqueCode: String? = null //唯一码
    var startTime: String? = null
    var endTime: String? = null
    var qrCodeContent: String? = null //扫描的条形码内容
}
