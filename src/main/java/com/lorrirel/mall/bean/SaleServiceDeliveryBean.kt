/*
 * Holds the carrier and tracking number of an after-sale shipment and carries them through a
 * Parcel. writeToParcel and the Parcel constructor, reached through CREATOR, use the same order:
 * companyId as a long, then companyName, then logisticsCode.
 */
package com.lorrirel.mall.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 售后物流信息（平台或买家发货）
 */
class SaleServiceDeliveryBean() : Parcelable {
    var companyId: Long = 0 //物流公司id
    var companyName: String? = null //物流公司名字
    var logisticsCode: String? = null //物流单号

    constructor(parcel: Parcel) : this() {
        // companyId defaults to 0 and is read first; a parcel written in any other order would
        // misread every field.
        companyId = parcel.readLong()
        companyName = parcel.readString()
        logisticsCode = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(companyId)
        parcel.writeString(companyName)
        parcel.writeString(logisticsCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SaleServiceDeliveryBean> {
        override fun createFromParcel(parcel: Parcel): SaleServiceDeliveryBean {
            return SaleServiceDeliveryBean(parcel)
        }

        override fun newArray(size: Int): Array<SaleServiceDeliveryBean?> {
            return arrayOfNulls(size)
        }
    }
}
