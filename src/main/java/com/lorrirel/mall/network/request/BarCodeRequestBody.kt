/*
 * Data class that holds the one required bar code string.
 */
package com.lorrirel.mall.network.request

data class BarCodeRequestBody(
    var barCode: String // 条形码
)
