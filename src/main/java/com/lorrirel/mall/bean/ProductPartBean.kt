/*
 * Describes a part that ships with a product, with its name, piece count and picture, as a
 * Parcelable. writeToParcel and the Parcel constructor, reached through CREATOR, handle the fields
 * in one fixed order: name, number, pic.
 */
package com.lorrirel.mall.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * A base part that comes with a product, number pieces of it.
 */
class ProductPartBean() : Parcelable {
    var name: String? = null
    /**
     * number starts at 0, so a bean that is never filled in counts zero pieces.
     */
    var number: Int = 0
    var pic: String? = null

    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        number = parcel.readInt()
        pic = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(number)
        parcel.writeString(pic)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductPartBean> {
        override fun createFromParcel(parcel: Parcel): ProductPartBean {
            return ProductPartBean(parcel)
        }

        override fun newArray(size: Int): Array<ProductPartBean?> {
            return arrayOfNulls(size)
        }
    }
}
