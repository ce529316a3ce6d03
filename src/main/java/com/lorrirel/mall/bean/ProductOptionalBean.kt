/*
 * Holds one group of optional parts for a product, together with its required flag and selection
 * type. ProductBean.initDataSelection walks its partList to set each part's starting selection.
 * The parcel stores the four scalar fields and then the part list, and reads them back in the same
 * order.
 */
package com.lorrirel.mall.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ProductOptionalBean() : Parcelable {
    @SerializedName("prodOptionalId")
    var id: Long = 0
    var name: String? = null
    @SerializedName("must")
    var required = 1

    @SerializedName("type")
    var selectionType = 1
    @SerializedName("optionalProdList")
    var partList: List<ProductOptionalPartBean>? = null

    constructor(`in`: Parcel) : this() {
        id = `in`.readLong()
        name = `in`.readString()
        required = `in`.readInt()
        selectionType = `in`.readInt()
        partList = `in`.createTypedArrayList(ProductOptionalPartBean.CREATOR)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeInt(required)
        dest.writeInt(selectionType)
        dest.writeTypedList(partList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductOptionalBean> {
        override fun createFromParcel(parcel: Parcel): ProductOptionalBean {
            return ProductOptionalBean(parcel)
        }

        override fun newArray(size: Int): Array<ProductOptionalBean?> {
            return arrayOfNulls(size)
        }
    }
}
