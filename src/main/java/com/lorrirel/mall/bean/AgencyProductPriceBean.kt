/*
 * Pairs an agency product id with its authorized price. The parcel holds a long, then a null-flag
 * byte, then a double only when a price is set, and the parcel constructor must read them in
 * exactly this order.
 */
package com.lorrirel.mall.bean

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

class AgencyProductPriceBean : Parcelable {
    /**
     * 代理产品ID
     */
    var prodAgencyId: Long = 0
    /**
     * 授权价格
     */
    var price:BigDecimal?=null

    constructor()
    constructor(parcel: Parcel) : this() {
        prodAgencyId = parcel.readLong()
        // Byte 0 means the sender had no price, so nothing more is read for it.
        price = if (parcel.readByte() == 0.toByte()) {
            null
        } else {
            BigDecimal.valueOf(parcel.readDouble())
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(prodAgencyId)
        if (price == null) {
            parcel.writeByte(0.toByte())
        } else {
            parcel.writeByte(1.toByte())
            parcel.writeDouble(price!!.toDouble())
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AgencyProductPriceBean> {
        override fun createFromParcel(parcel: Parcel): AgencyProductPriceBean {
            return AgencyProductPriceBean(parcel)
        }

        override fun newArray(size: Int): Array<AgencyProductPriceBean?> {
            return arrayOfNulls(size)
        }
    }
}
