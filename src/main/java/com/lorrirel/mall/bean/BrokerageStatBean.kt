/*
 * Commission summary for this month, overall, and still awaiting withdrawal, each possibly null.
 */
package com.lorrirel.mall.bean

import java.math.BigDecimal

class BrokerageStatBean {
    /**
     * 本月佣金
     */
    val monthAmount: BigDecimal? = null

    /**
     * 总佣金
     */
    val totalAmount: BigDecimal? = null

    /**
     * 待提现佣金
     */
    val withdrawAmount: BigDecimal? = null


}
