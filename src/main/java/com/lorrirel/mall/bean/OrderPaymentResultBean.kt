/*
 * Extends OrderSimpleBean with a payment outcome. writeToParcel writes the parent's fields first,
 * then result, failureMsg, payUserId and payUserName. The Parcel constructor reads them back in
 * that order after super(parcel).
 */
package com.lorrirel.mall.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Outcome of paying an order or uploading its voucher, with the order summary. result 1 is
 * success; otherwise failureMsg says why.
 */
class OrderPaymentResultBean : OrderSimpleBean {
    var result: Int = 0
    var failureMsg: String? = null
    var payUserId: String? = null
    var payUserName: String? = null

    constructor() : super()

    /**
     * super(parcel) consumes the parent's fields, so the reads below start at result.
     */
    constructor(parcel: Parcel) : super(parcel) {
        result = parcel.readInt()
        failureMsg = parcel.readString()
        payUserId = parcel.readString()
        payUserName = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeInt(result)
        dest.writeString(failureMsg)
        dest.writeString(payUserId)
        dest.writeString(payUserName)
    }

    /**
     * A CREATOR of its own makes parcel readers rebuild this class rather than the parent.
     */
    companion object CREATOR : Parcelable.Creator<OrderPaymentResultBean> {
        override fun createFromParcel(parcel: Parcel): OrderPaymentResultBean {
            return OrderPaymentResultBean(parcel)
        }

        override fun newArray(size: Int): Array<OrderPaymentResultBean?> {
            return arrayOfNulls(size)
        }
    }
}
