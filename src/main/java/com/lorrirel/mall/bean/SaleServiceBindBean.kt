/*
 * Carries the result of binding one serial number: its id and text, a status where 1 means success
 * and any other value means failure, and the returned message. It is passed between components as
 * a Parcelable.
 */
package com.lorrirel.mall.bean

import android.os.Parcel
import android.os.Parcelable

class SaleServiceBindBean() : Parcelable{
    var serialNumberId = 0L //: number  序列号ID
    var serialNumber : String? = null // : string  序列号内容
    var status = 0 // 序列号绑定状态 1-成功，其它失败
    var statusMessage : String? = null // 绑定返回的状态说明

    /**
     * Reads must follow writeToParcel's order: long, string, int, string.
     */
    constructor(parcel: Parcel) : this() {
        serialNumberId = parcel.readLong()
        serialNumber = parcel.readString()
        status = parcel.readInt()
        statusMessage = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(serialNumberId)
        parcel.writeString(serialNumber)
        parcel.writeInt(status)
        parcel.writeString(statusMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel uses this to rebuild the bean from the fields that writeToParcel wrote.
     */
    companion object CREATOR : Parcelable.Creator<SaleServiceBindBean> {
        override fun createFromParcel(parcel: Parcel): SaleServiceBindBean {
            return SaleServiceBindBean(parcel)
        }

        override fun newArray(size: Int): Array<SaleServiceBindBean?> {
            return arrayOfNulls(size)
        }
    }
}
