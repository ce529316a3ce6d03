/*
 * Extends OrderIdRequestBody with a mutable payType that starts at 1.
 */
package com.lorrirel.mall.network.request

class WeChatOrderCreateRequest : OrderIdRequestBody() {
    var payType = 1
}
