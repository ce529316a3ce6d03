/*
 * Holds one business agreement or process text, identified by type and carrying its content; the
 * companion constants give the type codes 1 to 7 listed on type.
 */
package com.lorrirel.mall.bean

/**
 * 业务条例实体类
 */
class ServicesOrdinanceBean {

    /**
     * 1.用户协议 2.隐私政策 3.支付协议 4授信服务协议 5.退货品处理流程 6.换货品处理流程 7.维修处理流程
     */
    var type = 0
    var content:String = ""

    companion object{
        const val TYPE_USER_AGREEMENT = 1
        const val TYPE_USER_PRIVACY_POLICY = 2
        const val TYPE_PAYMENT_AGREEMENT = 3
        const val TYPE_CREDIT_SERVICE_AGREEMENT = 4
        const val TYPE_RETURN_PROCESS_DESCRIPTION = 5
        const val TYPE_EXCHANGE_PROCESS_DESCRIPTION = 6
        const val TYPE_REPAIR_PROCESS_DESCRIPTION = 7
    }

}
