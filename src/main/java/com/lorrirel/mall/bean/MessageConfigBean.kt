/*
 * Three message-notification switches, each starting at 1 until a value is assigned.
 */
package com.lorrirel.mall.bean

class MessageConfigBean {
    var overallEnabled = 1
    var accountEnabled = 1
    var tradeLogisticsEnabled = 1
}
