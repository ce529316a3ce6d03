/*
 * Records one overdue-interest entry of a bill: a creation time, a date, a day rate kept as text,
 * and the interest and remaining amount as plain doubles. Unlike the bill classes, the amounts
 * carry no null flag, so they are always written and default to 0.0.
 */
package com.lorrirel.mall.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class BillInterestBean() : Parcelable {

    @SerializedName("billOverdueDetailId")
    var id: Long = 0

    var createTime: String? = null
    var dayRate: String? = null
    var overdueDate: String? = null
    var interest: Double = 0.0
    var surplusAmount: Double = 0.0

    /**
     * Reads in the same order as writeToParcel: a long, three strings, then two doubles.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        createTime = parcel.readString()
        dayRate = parcel.readString()
        overdueDate = parcel.readString()
        interest = parcel.readDouble()
        surplusAmount = parcel.readDouble()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(createTime)
        parcel.writeString(dayRate)
        parcel.writeString(overdueDate)
        parcel.writeDouble(interest)
        parcel.writeDouble(surplusAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BillInterestBean> {
        override fun createFromParcel(parcel: Parcel): BillInterestBean {
            return BillInterestBean(parcel)
        }

        override fun newArray(size: Int): Array<BillInterestBean?> {
            return arrayOfNulls(size)
        }
    }
}
