/*
 * Pairs the all-time commission total with one page of commission records.
 */
package com.lorrirel.mall.bean

import java.math.BigDecimal

class BrokerageListBean {
    /**
     * 历史总佣金
     */
    val totalAmount: BigDecimal? = null
    var brokerageList: PageListDataBean<BrokerageBean>? = null
}
