/*
 * Holds a courier company entry and passes it between screens as a Parcelable. writeToParcel
 * writes id and then name, and the Parcel constructor reads them in that same order.
 */
package com.lorrirel.mall.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 物流公司
 */
class DeliveryCompanyBean() : Parcelable {
    var id: Long = 0
    var name: String? = null

    /**
     * Calls the empty primary constructor first, so defaults apply before the parcel's values
     * replace them.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        name = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryCompanyBean> {
        override fun createFromParcel(parcel: Parcel): DeliveryCompanyBean {
            return DeliveryCompanyBean(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryCompanyBean?> {
            return arrayOfNulls(size)
        }
    }
}
