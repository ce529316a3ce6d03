/*
 * Adds repayment status, overdue details and two optional amounts to the base bill, and is itself
 * open for further extension. Its parcel layout is the base layout followed by these fields, and
 * each nullable amount uses the same 1-or-0 flag scheme as the base class.
 */
package com.lorrirel.mall.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

open class BillBean : BillBaseBean {
    // 账单状态 1待还款，2部分已还款，3还款完成
    @SerializedName("billStatus")
    var status: Int = 0

    var createTime: String? = null

    //逾期天数
    var overdueDays: Int = 0

    //逾期状态 0: 未逾期，1：逾期，2：非逾期(已还款)
    var overdueStatus: Int = 0

    var paymentDueDate: String? = null

    /**
     * Gson skips this field only when the Gson instance is built to honour Expose; it is still
     * carried through the parcel as 1 or 0.
     */
    @Expose(serialize = false, deserialize = false)
    var selected: Boolean = false

    //逾期利息(非逾期时为null)
    var overdueInterest: BigDecimal? = null

    // 应还款金额(未还款时为null)
    var repaymentAmount: BigDecimal? = null

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        status = parcel.readInt()
        createTime = parcel.readString()
        overdueDays = parcel.readInt()
        overdueStatus = parcel.readInt()
        paymentDueDate = parcel.readString()
        selected = parcel.readInt() == 1
        // For example, a null overdue interest was written as 0 with no double, so this reads 0,
        // sets null and moves straight on to the repayment flag.
        overdueInterest = if (parcel.readInt() == 1) BigDecimal.valueOf(parcel.readDouble()) else null
        repaymentAmount = if (parcel.readInt() == 1) BigDecimal.valueOf(parcel.readDouble()) else null
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeInt(status)
        parcel.writeString(createTime)
        parcel.writeInt(overdueDays)
        parcel.writeInt(overdueStatus)
        parcel.writeString(paymentDueDate)
        parcel.writeInt(if (selected) 1 else 0)
        if (overdueInterest != null) {
            parcel.writeInt(1)
            parcel.writeDouble(overdueInterest!!.toDouble())
        } else {
            parcel.writeInt(0)
        }
        if (repaymentAmount != null) {
            parcel.writeInt(1)
            parcel.writeDouble(repaymentAmount!!.toDouble())
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Declaring its own CREATOR means unparcelling yields a BillBean rather than the base type.
     */
    companion object CREATOR : Parcelable.Creator<BillBean> {
        override fun createFromParcel(parcel: Parcel): BillBean {
            return BillBean(parcel)
        }

        override fun newArray(size: Int): Array<BillBean?> {
            return arrayOfNulls(size)
        }
    }
}
