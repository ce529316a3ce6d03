/*
 * Describes an optional package of parts, read by Gson with its parts under
 * optionalPackagesProdList and passed between components as a Parcelable. The parcel layout puts
 * orderCount and the two flags before partStatus, which differs from the declaration order, and
 * the constructor must read in that same order. Each part is parcelled through
 * ProductPackagePartBean's own creator.
 */
package com.lorrirel.mall.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProductPackageBean() : Parcelable {
    @SerializedName(value = "prodOptionalPackagesId")
    var id: Long = 0L
    var name: String? = null
    @Expose(deserialize = false, serialize = false)
    var orderCount = 0
    var partStatus: Int = 0
    @SerializedName(value = "optionalPackagesProdList")
    var partList: List<ProductPackagePartBean>? = null
    /**
     * orderCount, isSelected and expanded are marked to skip Gson, yet all three are written to
     * the parcel.
     */
    @Expose(deserialize = false, serialize = false)
    var isSelected = false
    @Expose(deserialize = false, serialize = false)
    var expanded = false

    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        name = parcel.readString()
        orderCount = parcel.readInt()
        isSelected = parcel.readByte() != 0.toByte()
        expanded = parcel.readByte() != 0.toByte()
        partStatus = parcel.readInt()
        // A null partList is written as a null list and reads back as null, not as an empty list.
        partList = parcel.createTypedArrayList(ProductPackagePartBean)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeInt(orderCount)
        parcel.writeByte(if (isSelected) 1 else 0)
        parcel.writeByte(if (expanded) 1 else 0)
        parcel.writeInt(partStatus)
        parcel.writeTypedList(partList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductPackageBean> {
        override fun createFromParcel(parcel: Parcel): ProductPackageBean {
            return ProductPackageBean(parcel)
        }

        override fun newArray(size: Int): Array<ProductPackageBean?> {
            return arrayOfNulls(size)
        }
    }
}
