/*
 * Holds a customer record and passes it between screens as a Parcelable. The Parcel constructor
 * reads id, name, mobile and note in the order writeToParcel writes them, so the two must change
 * together. copyFrom overwrites the three text fields in place, so anything holding this object
 * sees the new values.
 */
package com.lorrirel.mall.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 客户. id 0 is a customer not saved yet.
 */
class CustomerBean() : Parcelable {
    var id: Long = 0
    var name: String? = null
    var mobile: String? = null
    var note: String? = null //备注

    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        name = parcel.readString()
        mobile = parcel.readString()
        note = parcel.readString()
    }

    /**
     * Copies everything except id, so the target keeps its identity.
     */
    fun copyFrom(customerBean: CustomerBean) {
        name = customerBean.name
        mobile = customerBean.mobile
        note = customerBean.note
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(mobile)
        parcel.writeString(note)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes a static CREATOR field, which is where Android's parcel
     * reader looks for it.
     */
    companion object CREATOR : Parcelable.Creator<CustomerBean> {
        override fun createFromParcel(parcel: Parcel): CustomerBean {
            return CustomerBean(parcel)
        }

        override fun newArray(size: Int): Array<CustomerBean?> {
            return arrayOfNulls(size)
        }
    }
}
