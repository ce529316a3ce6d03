/*
 * Extends UserInfo with agency bill and order counts and four optional amounts, and parcels them
 * after the base fields. writeToParcel and the parcel constructor mirror each other field by
 * field: five ints, then for each amount an int flag and, only when the flag is 1, a double. A
 * change on one side must be made on the other in the same position, or every later field is read
 * from the wrong offset.
 */
package com.lorrirel.mall.bean

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/**
 * 代理商用户信息
 */
class AgencyUserInfo : UserInfo {
    /**
     * 出清账单数量
     */
    var clearBillCount = 0

    /**
     * 已关闭账单数量
     */
    var closeBillCount = 0

    /**
     * 关闭订单数量
     */
    var closeOrderCount = 0

    /**
     * 欠款账单数
     */
    var debtBillCount = 0

    /**
     * 待办订单数
     */
    var unfinishedOrderCount = 0

    /**
     * 实付订单金额总和
     */
    var actualOrderAmount: BigDecimal? = null

    /**
     * 退款订单金额
     */
    var refundOrderAmount: BigDecimal? = null

    /**
     * 待报销账单金额
     */
    var reimbursementBillAmount: BigDecimal? = null

    /**
     * 订单总金额
     */
    var totalOrderAmount: BigDecimal? = null

    constructor()

    /**
     * Base fields go first because the parcel constructor hands the parcel to UserInfo before
     * reading anything here.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeInt(clearBillCount)
        parcel.writeInt(closeBillCount)
        parcel.writeInt(closeOrderCount)
        parcel.writeInt(debtBillCount)
        parcel.writeInt(unfinishedOrderCount)
        // Amounts here are flagged with a full int rather than a byte. A 1 means a double follows
        // and a 0 means null.
        if (actualOrderAmount != null) {
            parcel.writeInt(1)
            parcel.writeDouble(actualOrderAmount!!.toDouble())
        } else {
            parcel.writeInt(0)
        }
        if (refundOrderAmount != null) {
            parcel.writeInt(1)
            parcel.writeDouble(refundOrderAmount!!.toDouble())
        } else {
            parcel.writeInt(0)
        }
        if (reimbursementBillAmount != null) {
            parcel.writeInt(1)
            parcel.writeDouble(reimbursementBillAmount!!.toDouble())
        } else {
            parcel.writeInt(0)
        }
        if (totalOrderAmount != null) {
            parcel.writeInt(1)
            parcel.writeDouble(totalOrderAmount!!.toDouble())
        } else {
            parcel.writeInt(0)
        }
    }

    constructor(parcel: Parcel) : super(parcel) {
        clearBillCount = parcel.readInt()
        closeBillCount = parcel.readInt()
        closeOrderCount = parcel.readInt()
        debtBillCount = parcel.readInt()
        unfinishedOrderCount = parcel.readInt()
        // Only a flag of exactly 1 reads a double; any other value yields null without consuming
        // more data. An amount such as 100.00 comes back as 100.0 after the double round trip.
        actualOrderAmount = if (parcel.readInt() == 1) {
            BigDecimal.valueOf(parcel.readDouble())
        } else {
            null
        }
        refundOrderAmount = if (parcel.readInt() == 1) {
            BigDecimal.valueOf(parcel.readDouble())
        } else {
            null
        }
        reimbursementBillAmount = if (parcel.readInt() == 1) {
            BigDecimal.valueOf(parcel.readDouble())
        } else {
            null
        }
        totalOrderAmount = if (parcel.readInt() == 1) {
            BigDecimal.valueOf(parcel.readDouble())
        } else {
            null
        }
    }

    companion object CREATOR : Parcelable.Creator<AgencyUserInfo> {
        override fun createFromParcel(parcel: Parcel): AgencyUserInfo {
            return AgencyUserInfo(parcel)
        }

        override fun newArray(size: Int): Array<AgencyUserInfo?> {
            return arrayOfNulls(size)
        }
    }
}
