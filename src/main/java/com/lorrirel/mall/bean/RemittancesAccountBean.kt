/*
 * Holds bank transfer account details plus two on/off switches stored as the strings "1" and "0".
 */
package com.lorrirel.mall.bean

class RemittancesAccountBean {
    var bankName : String? = null
    var bankAccount : String? = null
    var bankAccountName : String? = null
    var bankSubbranch : String? = null
    /**
     * 银行转账状态
     * 1：开启
     * 0：关闭
     */
    var bankTransferState : String? = null
    /**
     * 网银支付状态
     * 1：开启
     * 0：关闭
     */
    var repaymentState : String? = null
}
