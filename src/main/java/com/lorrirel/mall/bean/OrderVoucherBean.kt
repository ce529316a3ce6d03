/*
 * Holds a payment voucher record and is open so a detail class can extend it. Its parcel holds id,
 * auditResult, auditNote, userId, realName and createTime, read back in the same order.
 * writeToParcel and CREATOR cover only these six fields and always build this base class.
 */
package com.lorrirel.mall.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 订单支付凭证. auditResult 0 waits for checking, 1 is rejected, 2 approved. A null userId means
 * the system administrator submitted it.
 */
open class OrderVoucherBean() : Parcelable {
    var id: Long = 0
    var auditResult: Int = 0
    var auditNote: String? = null
    var userId: String? = null
    var realName: String? = null
    var createTime: String? = null

    /**
     * Calls the empty primary constructor first, so the defaults are set before the parcel's
     * values replace them.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        auditResult = parcel.readInt()
        auditNote = parcel.readString()
        userId = parcel.readString()
        realName = parcel.readString()
        createTime = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(auditResult)
        parcel.writeString(auditNote)
        parcel.writeString(userId)
        parcel.writeString(realName)
        parcel.writeString(createTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A parcel reader looking up CREATOR on this class gets this object, which builds
     * OrderVoucherBean instances.
     */
    companion object CREATOR : Parcelable.Creator<OrderVoucherBean> {
        override fun createFromParcel(parcel: Parcel): OrderVoucherBean {
            return OrderVoucherBean(parcel)
        }

        override fun newArray(size: Int): Array<OrderVoucherBean?> {
            return arrayOfNulls(size)
        }
    }
}
