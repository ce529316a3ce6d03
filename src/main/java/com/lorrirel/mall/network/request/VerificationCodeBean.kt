/*
 * signature stays null until createSignature stores the lowercase MD5 hex of time, a fixed
 * literal, mobile and type, joined in that order.
 */
package com.lorrirel.mall.network.request

import com.lorrirel.mall.util.MD5Util

data class VerificationCodeBean(var mobile: String?, var time: Long, var type: Int) {
    var signature: String? = null

    fun createSignature() {
        signature = MD5Util.MD5Encode("${time}H&*${mobile}${type}").lowercase()
    }
}
