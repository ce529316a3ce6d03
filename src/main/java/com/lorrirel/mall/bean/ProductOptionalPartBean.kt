/*
 * Holds one optional part of a product, filled by Gson from JSON keys such as prodId and prodName,
 * and carried between Android components as a Parcelable. The parcel constructor reads fields in
 * exactly the order writeToParcel writes them, so any added field must go into both methods at the
 * same position. orderCount and isSelected are local state that still travels in the parcel.
 */
package com.lorrirel.mall.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class ProductOptionalPartBean() : Parcelable {

    @SerializedName(value = "prodId")
    var id: Long = 0L
    @SerializedName(value = "prodName")
    var name: String? = null
    var skuId: Long = 0L
    var skuName: String? = null
    var actualStocks = 0
    var pic: String? = null
    var checked: Int = 1
    var status: Int = 1
    /**
     * Gson honours these flags only when it is configured to require Expose, but this count and
     * isSelected are still written to the parcel.
     */
    @Expose(deserialize = false, serialize = false)
    var orderCount = 0
    @Expose(deserialize = false, serialize = false)
    var isSelected = false
    var price: BigDecimal? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        name = parcel.readString()
        skuId = parcel.readLong()
        skuName = parcel.readString()
        actualStocks = parcel.readInt()
        pic = parcel.readString()
        checked = parcel.readInt()
        status = parcel.readInt()
        orderCount = parcel.readInt()
        isSelected = parcel.readByte() != 0.toByte()
        // A leading byte marks whether a price follows. The value comes back from a double, so
        // 10.50 returns as 10.5.
        price = if (parcel.readByte() == 0.toByte()) null else BigDecimal.valueOf(parcel.readDouble())
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeLong(skuId)
        parcel.writeString(skuName)
        parcel.writeInt(actualStocks)
        parcel.writeString(pic)
        parcel.writeInt(checked)
        parcel.writeInt(status)
        parcel.writeInt(orderCount)
        parcel.writeByte(if (isSelected) 1 else 0)
        (if (price == null) 0 else 1).also { parcel.writeByte(it.toByte()) }
        if (price != null) parcel.writeDouble(price!!.toDouble())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductOptionalPartBean> {
        override fun createFromParcel(parcel: Parcel): ProductOptionalPartBean {
            return ProductOptionalPartBean(parcel)
        }

        override fun newArray(size: Int): Array<ProductOptionalPartBean?> {
            return arrayOfNulls(size)
        }
    }
}
