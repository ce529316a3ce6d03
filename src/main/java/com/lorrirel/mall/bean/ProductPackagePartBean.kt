/*
 * Holds one part of a package and writes it to a parcel field by field. price is stored as a
 * presence byte plus a double, because a parcel has no BigDecimal writer. The Parcel constructor
 * must read the fields in exactly the order writeToParcel writes them. status starts at 1, not 0.
 */
package com.lorrirel.mall.bean

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/**
 * A part inside an optional package: number pieces of one SKU per package ordered. status 0 is
 * off the shelf.
 */
class ProductPackagePartBean() : Parcelable {
    var id: Long = 0L
    var name: String? = null
    var skuId: Long = 0L
    var skuName: String? = null
    var pic: String? = null
    var number: Int = 0
    /**
     * Starts at 1, so a bean whose status is never set is not treated as off the shelf.
     */
    var status: Int = 1
    var actualStocks: Int = 0
    var price: BigDecimal? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        name = parcel.readString()
        skuId = parcel.readLong()
        skuName = parcel.readString()
        pic = parcel.readString()
        number = parcel.readInt()
        status = parcel.readInt()
        actualStocks = parcel.readInt()
        // A presence byte comes before the price so that null survives.
        price = if (parcel.readByte() == 0.toByte()) null else BigDecimal.valueOf(parcel.readDouble())
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeLong(skuId)
        parcel.writeString(skuName)
        parcel.writeString(pic)
        parcel.writeInt(number)
        parcel.writeInt(status)
        parcel.writeInt(actualStocks)
        parcel.writeByte(if (price == null) 0 else 1)
        // The !! is needed because a var property cannot be smart-cast. The value round-trips
        // through a double and BigDecimal.valueOf, which keeps the value but can change the scale:
        // 19.90 comes back as 19.9.
        if (price != null) parcel.writeDouble(price!!.toDouble())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductPackagePartBean> {
        override fun createFromParcel(parcel: Parcel): ProductPackagePartBean {
            return ProductPackagePartBean(parcel)
        }

        override fun newArray(size: Int): Array<ProductPackagePartBean?> {
            return arrayOfNulls(size)
        }
    }
}
