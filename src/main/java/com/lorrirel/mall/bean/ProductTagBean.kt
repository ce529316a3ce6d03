/*
 * Groups a tag's id and title with the products filed under it, and passes all of them through a
 * Parcel. The product list is nested: each ProductBaseBean is written and read by its own
 * Parcelable code inside this bean's parcel.
 */
package com.lorrirel.mall.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 商品标签, with the products shown under it on the product tab.
 */
class ProductTagBean() : Parcelable {
    var id: Long = 0
    var title: String? = null
    var productList: List<ProductBaseBean>? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        title = parcel.readString()
        // A null list, which writeTypedList records as missing, comes back as null here rather
        // than as an empty list.
        productList = parcel.createTypedArrayList(ProductBaseBean.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeTypedList(productList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductTagBean> {
        override fun createFromParcel(parcel: Parcel): ProductTagBean {
            return ProductTagBean(parcel)
        }

        override fun newArray(size: Int): Array<ProductTagBean?> {
            return arrayOfNulls(size)
        }
    }
}
