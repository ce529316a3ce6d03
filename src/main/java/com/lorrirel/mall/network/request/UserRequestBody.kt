/*
 * realName and userMobile must be non-null, while pic and position may be null.
 */
package com.lorrirel.mall.network.request

data class UserRequestBody(var realName: String, var userMobile: String, var pic: String?, var position: String?)
