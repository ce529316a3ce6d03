/*
 * Carries an agency-authorized product on top of ProductBaseBean and passes it between components
 * as a Parcelable. The base class writes its fields first. This class then appends the id, the
 * status and a flagged price, and the parcel constructor reads them back in that same order.
 */
package com.lorrirel.mall.bean

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/**
 *
 * 授权产品
 *
 */
class AgencyProductBean : ProductBaseBean {
    /**
     * 授权产品ID
     */
    var prodAgencyId: Long = 0

    /**
     * 产品状态 0|失效 1|有效
     */
    var status = 1

    /**
     * 当前授权价格
     */
    var agencyPrice: BigDecimal? = null

    constructor()

    constructor(parcel: Parcel) : super(parcel) {
        prodAgencyId = parcel.readLong()
        status = parcel.readInt()
        // A leading byte of 0 marks a null price. Any other byte means a double follows.
        agencyPrice = if (parcel.readByte() == 0.toByte()) {
            null
        } else {
            BigDecimal.valueOf(parcel.readDouble())
        }
    }

    /**
     * 产品是否失效
     */
    val productInvalid: Boolean
        get() = status == 0 || status == 3


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeLong(prodAgencyId)
        parcel.writeInt(status)
        if (agencyPrice == null) {
            parcel.writeByte(0.toByte())
        } else {
            parcel.writeByte(1.toByte())
            // The price travels as a double, so 12.50 comes back as 12.5.
            parcel.writeDouble(agencyPrice!!.toDouble())
        }
    }

    companion object CREATOR : Parcelable.Creator<AgencyProductBean> {
        override fun createFromParcel(parcel: Parcel): AgencyProductBean {
            return AgencyProductBean(parcel)
        }

        override fun newArray(size: Int): Array<AgencyProductBean?> {
            return arrayOfNulls(size)
        }
    }
}
