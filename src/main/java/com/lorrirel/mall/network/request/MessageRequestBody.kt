/*
 * Request body that names one in-app message by its ID.
 */
package com.lorrirel.mall.network.request

/**
 * 消息请求体
 */
class MessageRequestBody {
    var stationMsgId: Long? = null //站内信ID
}
