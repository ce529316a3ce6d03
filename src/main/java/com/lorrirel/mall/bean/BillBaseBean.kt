/*
 * Carries a bill's id, number and total amount, filled by Gson and written to Parcels; the
 * BigDecimal amount travels as a presence flag followed by a double.
 */
package com.lorrirel.mall.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

open class BillBaseBean() : Parcelable {

    @SerializedName("billId")
    var id: Long = 0

    //账单编号
    @SerializedName("billNumber")
    var billCode: String? = null

    //总账单金额(可能为null)
    var totalAmount: BigDecimal? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        billCode = parcel.readString()
        // A flag of 1 means a double follows. A flag of 0 means the amount was null and nothing
        // more was written, so the next read belongs to the following field.
        totalAmount = if (parcel.readInt() == 1) BigDecimal.valueOf(parcel.readDouble()) else null
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(billCode)
        if (totalAmount != null) {
            parcel.writeInt(1)
            parcel.writeDouble(totalAmount!!.toDouble())
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BillBaseBean> {
        override fun createFromParcel(parcel: Parcel): BillBaseBean {
            return BillBaseBean(parcel)
        }

        override fun newArray(size: Int): Array<BillBaseBean?> {
            return arrayOfNulls(size)
        }
    }
}
