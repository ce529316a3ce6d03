/*
 * Carries WeChat Pay order parameters as nullable strings. Only prepayId has an explicit JSON key,
 * prepay_id; every other field uses its own name.
 */
package com.lorrirel.mall.bean

import com.google.gson.annotations.SerializedName

class WeChatPayBean {
    var appid: String? = null //公众号ID

    @SerializedName("prepay_id")
    var prepayId: String? = null //预支付交易会话ID

    var mchId: String? = null //微信支付分配的商户号
    var noncestr: String? = null //随机字符串，不长于32位
    var codeURL: String? = null //二维码跳转链接
    var packagej: String? = null //扩展字段（目前这里传递App端验证密钥）
    var sign: String? = null //签名
    var timestamp: String? = null //时间戳（从1970年1月1日00: 00: 00至今的秒数,即当前的时间，且最终需要转换为字符串形式）
    var tradeType: String? = null //交易类型，取值为：APP
}
