package com.lorrirel.mall.bean

/**
 * 订单支付凭证详情: the voucher with its order and images. Only loaded, never parcelled.
 */
class OrderVoucherDetailBean : OrderVoucherBean() {
    var orderId: Long = 0
    var orderCode: String? = null
    var imgUrlList: List<String>? = null
}
