/*
 * Holds the product fields shared by product beans, mapped by Gson from keys such as prodId and
 * prodName and flattened into a Parcel. Subclasses call this parcel constructor and writeToParcel
 * before handling their own fields, so these fields always lead the parcel. Changing their order
 * shifts every subclass field that follows them.
 */
package com.lorrirel.mall.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

open class ProductBaseBean() : Parcelable {
    @SerializedName("prodId")
    var id: Long = 0
    @SerializedName("prodName")
    var name: String? = null
    var pic: String? = null
    /**
     * Starts as 1 and keeps that value when the JSON has no productType key, because Gson builds
     * the object through the no-argument constructor and only overwrites keys it finds.
     */
    var productType = 1
    var skuId: Long? = null
    var skuName: String? = null

    @Expose(serialize = false, deserialize = false)
    var selected = false
    var price: BigDecimal? = null

    protected constructor(`in`: Parcel) : this() {
        id = `in`.readLong()
        name = `in`.readString()
        pic = `in`.readString()
        productType = `in`.readInt()
        val skuIdValue = `in`.readLong()
        // writeToParcel stores a null sku id as 0, so any 0 read here becomes null; a sku whose id
        // really is 0 also comes back as null.
        skuId = if (skuIdValue == 0L) null else skuIdValue
        skuName = `in`.readString()
        selected = `in`.readByte().toInt() != 0
        price = if (`in`.readByte().toInt() == 0) null else BigDecimal.valueOf(`in`.readDouble())
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(pic)
        dest.writeInt(productType)
        // 0 stands for a missing sku id
        dest.writeLong(skuId ?: 0L)
        dest.writeString(skuName)
        dest.writeByte((if (selected) 1 else 0).toByte())
        if (price == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeDouble(price!!.toDouble())
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductBaseBean> {
        override fun createFromParcel(parcel: Parcel): ProductBaseBean {
            return ProductBaseBean(parcel)
        }

        override fun newArray(size: Int): Array<ProductBaseBean?> {
            return arrayOfNulls(size)
        }
    }
}
