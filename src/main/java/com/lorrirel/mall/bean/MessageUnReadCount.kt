/*
 * Wraps the unread total in an object, 0 by default.
 */
package com.lorrirel.mall.bean

/**
 * 未读消息数量
 */
class MessageUnReadCount {
    var messageCount: Int = 0
}
