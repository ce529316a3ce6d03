/*
 * Carries one SKU parameter, a name and a value, both nullable, as a Parcelable. writeToParcel
 * writes name then value, and CREATOR passes the Parcel to the secondary constructor, which reads
 * them back in that same order.
 */
package com.lorrirel.mall.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * One extra parameter of a SKU, a name and its value.
 */
class ProductParameterBean() : Parcelable {
    var name: String? = null
    var value: String? = null

    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        value = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductParameterBean> {
        override fun createFromParcel(parcel: Parcel): ProductParameterBean {
            return ProductParameterBean(parcel)
        }

        override fun newArray(size: Int): Array<ProductParameterBean?> {
            return arrayOfNulls(size)
        }
    }
}
