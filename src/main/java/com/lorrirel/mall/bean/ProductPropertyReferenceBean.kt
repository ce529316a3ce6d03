/*
 * Links a product to one property and its chosen value, with ids and names mapped from JSON keys
 * such as propId and propValue. It is parcelled as two longs, a string, a long and a string, and
 * the constructor must read them back in that order.
 */
package com.lorrirel.mall.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ProductPropertyReferenceBean() : Parcelable {
    @SerializedName(value = "prodPropReferenceId")
    var id: Long = 0L
    @SerializedName(value = "propId")
    var propertyId: Long = 0L
    @SerializedName(value = "propName")
    var propertyName: String? = null
    var valueId: Long = 0L
    @SerializedName(value = "propValue")
    var propertyValue: String? = null

    /**
     * Reads the fields in writeToParcel's order. A null name or value comes back as null.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        propertyId = parcel.readLong()
        propertyName = parcel.readString()
        valueId = parcel.readLong()
        propertyValue = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(propertyId)
        parcel.writeString(propertyName)
        parcel.writeLong(valueId)
        parcel.writeString(propertyValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductPropertyReferenceBean> {
        override fun createFromParcel(parcel: Parcel): ProductPropertyReferenceBean {
            return ProductPropertyReferenceBean(parcel)
        }

        override fun newArray(size: Int): Array<ProductPropertyReferenceBean?> {
            return arrayOfNulls(size)
        }
    }
}
