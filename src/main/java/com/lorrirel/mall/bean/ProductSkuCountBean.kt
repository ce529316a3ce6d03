/*
 * Pairs a SKU id with a count, parcelled as a long and then an int.
 */
package com.lorrirel.mall.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * The class is open, but CREATOR always rebuilds a plain ProductSkuCountBean, and only skuId and
 * count are parcelled.
 */
open class ProductSkuCountBean() : Parcelable {

    var skuId: Long = 0L
    var count: Int = 0

    constructor(parcel: Parcel) : this() {
        skuId = parcel.readLong()
        count = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(skuId)
        parcel.writeInt(count)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductSkuCountBean> {
        override fun createFromParcel(parcel: Parcel): ProductSkuCountBean {
            return ProductSkuCountBean(parcel)
        }

        override fun newArray(size: Int): Array<ProductSkuCountBean?> {
            return arrayOfNulls(size)
        }
    }
}
