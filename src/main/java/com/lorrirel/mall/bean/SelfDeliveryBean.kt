/*
 * Describes a self-pickup station, with its id, name, phone split into area code and number, and
 * full address, as a Parcelable. writeToParcel and the Parcel constructor, used by CREATOR,
 * process the five fields in one fixed order: id first as a long, then four strings.
 */
package com.lorrirel.mall.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 自提点
 */
class SelfDeliveryBean() : Parcelable {
    var id: Long = 0
    var name: String? = null
    var phonePrefix: String? = null //电话区号
    var phone: String? = null
    var fullAddress: String? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        name = parcel.readString()
        phonePrefix = parcel.readString()
        // phone is read after phonePrefix, just as writeToParcel writes it, so the two never trade
        // places.
        phone = parcel.readString()
        fullAddress = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(phonePrefix)
        parcel.writeString(phone)
        parcel.writeString(fullAddress)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelfDeliveryBean> {
        override fun createFromParcel(parcel: Parcel): SelfDeliveryBean {
            return SelfDeliveryBean(parcel)
        }

        override fun newArray(size: Int): Array<SelfDeliveryBean?> {
            return arrayOfNulls(size)
        }
    }
}
