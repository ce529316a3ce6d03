/*
 * Extends a bill with its order id and its list of change records, appending both after the
 * inherited bill fields in the parcel.
 */
package com.lorrirel.mall.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class BillDetailBean : BillBean {

    var orderId: Long = 0

    @SerializedName("billChangeDtoList")
    var changeList: MutableList<BillChangeRecordBean>? = null

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        orderId = parcel.readLong()
        // Each element is built by the CREATOR of BillChangeRecordBean. The order must match
        // writeToParcel, with the long first and then the list, or the list read would start at
        // the wrong bytes.
        changeList = parcel.createTypedArrayList(BillChangeRecordBean)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeLong(orderId)
        parcel.writeTypedList(changeList)
    }

    companion object CREATOR : Parcelable.Creator<BillDetailBean> {
        override fun createFromParcel(parcel: Parcel): BillDetailBean {
            return BillDetailBean(parcel)
        }

        override fun newArray(size: Int): Array<BillDetailBean?> {
            return arrayOfNulls(size)
        }
    }
}
