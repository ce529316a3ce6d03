/*
 * Summary counts and amounts for bills, with one helper that combines two of the amounts.
 */
package com.lorrirel.mall.bean

import java.math.BigDecimal

open class BillStatisticsBean {
    var totalBill = 0
    var totalAmount: BigDecimal? = null
    var overdueBill = 0
    var overdueInterest: BigDecimal? = null
    var repaymenAmount: BigDecimal? = null
    var reimbursementBill = 0
    var willOverdueBill = 0


    /**
     * Adds totalAmount and overdueInterest, skipping nulls; 200 plus null gives 200.
     */
    fun getTotalFee(): BigDecimal {
        var fee = BigDecimal.ZERO
        totalAmount?.let { fee = fee.add(it) }
        overdueInterest?.let { fee = fee.add(it) }
        return fee
    }
}
