/*
 * Holds a product category and its child categories, which are the same type and can nest to any
 * depth. In the parcel, each category writes its own fields and then its child list, and each
 * child is written the same way in turn.
 */
package com.lorrirel.mall.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ProductCategoryBean() : Parcelable {
    @SerializedName("categoryId")
    var id: Long = 0
    @SerializedName("categoryName")
    var name: String? = null

    var icon: String? = null
    var parentId: Long? = null
    var pic: String? = null

    @SerializedName("categoryDtoList")
    var categoryList: List<ProductCategoryBean>? = null

    protected constructor(`in`: Parcel) : this() {
        id = `in`.readLong()
        name = `in`.readString()
        icon = `in`.readString()
        val parentIdValue = `in`.readLong()
        // Every non-positive value becomes null, not only the 0 written for a missing parent, so a
        // parent id of -3 also comes back as null.
        parentId = if (parentIdValue > 0) parentIdValue else null
        pic = `in`.readString()
        // A child list written as null comes back as null rather than as an empty list.
        categoryList = `in`.createTypedArrayList(CREATOR)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(icon)
        // 0 stands for a missing parent id
        dest.writeLong(parentId ?: 0L)
        dest.writeString(pic)
        dest.writeTypedList(categoryList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductCategoryBean> {
        override fun createFromParcel(parcel: Parcel): ProductCategoryBean {
            return ProductCategoryBean(parcel)
        }

        override fun newArray(size: Int): Array<ProductCategoryBean?> {
            return arrayOfNulls(size)
        }
    }
}
