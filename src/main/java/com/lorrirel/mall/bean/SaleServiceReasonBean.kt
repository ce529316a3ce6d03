/*
 * Pairs an after-sale reason's int id with its text and carries both through a Parcel, with id
 * first and reason second in both writeToParcel and the Parcel constructor.
 */
package com.lorrirel.mall.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 售后原因
 */
class SaleServiceReasonBean() : Parcelable {
    /**
     * id stays 0 until it is set or read from a parcel.
     */
    var id: Int = 0
    var reason: String? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        reason = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(reason)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SaleServiceReasonBean> {
        override fun createFromParcel(parcel: Parcel): SaleServiceReasonBean {
            return SaleServiceReasonBean(parcel)
        }

        override fun newArray(size: Int): Array<SaleServiceReasonBean?> {
            return arrayOfNulls(size)
        }
    }
}
