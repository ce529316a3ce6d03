/*
 * Adds a collection id and a status to the base product fields, for products mapped from JSON with
 * an agencyCollectProdId key. Both values are appended after the base fields in the parcel and are
 * read back in the same order they are written.
 */
package com.lorrirel.mall.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ProductCollectionBean : ProductBaseBean {
    @SerializedName("agencyCollectProdId")
    var collectId: Long = 0
    var status = 0

    constructor() : super()

    constructor(`in`: Parcel) : super(`in`) {
        collectId = `in`.readLong()
        status = `in`.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeLong(collectId)
        dest.writeInt(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductCollectionBean> {
        override fun createFromParcel(parcel: Parcel): ProductCollectionBean {
            return ProductCollectionBean(parcel)
        }

        override fun newArray(size: Int): Array<ProductCollectionBean?> {
            return arrayOfNulls(size)
        }
    }
}
