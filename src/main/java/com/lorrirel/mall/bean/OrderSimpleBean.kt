/*
 * Holds the summary of one order, filled by Gson from JSON keys such as orderId and orderNumber,
 * and passed between Android components as a Parcelable. A Parcel stores no field names, so the
 * parcel constructor and writeToParcel must handle the same eight fields in the same order.
 * copySimpleFrom copies those same eight fields from another instance.
 */
package com.lorrirel.mall.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

open class OrderSimpleBean() : Parcelable {
    @SerializedName("orderId")
    var id: Long = 0
    @SerializedName("orderNumber")
    var code: String? = null

    var clearingType = 0
    var createTime: String? = null
    var status = 0
    var userId: String? = null
    var realName: String? = null
    var actualTotal: BigDecimal? = null

    /**
     * Assigns all eight fields from simpleBean by reference, overwriting every value this object
     * held; no nested object is duplicated.
     */
    fun copySimpleFrom(simpleBean: OrderSimpleBean) {
        id = simpleBean.id
        code = simpleBean.code
        actualTotal = simpleBean.actualTotal
        clearingType = simpleBean.clearingType
        createTime = simpleBean.createTime
        status = simpleBean.status
        userId = simpleBean.userId
        realName = simpleBean.realName
    }

    protected constructor(`in`: Parcel) : this() {
        id = `in`.readLong()
        code = `in`.readString()
        clearingType = `in`.readInt()
        createTime = `in`.readString()
        status = `in`.readInt()
        userId = `in`.readString()
        realName = `in`.readString()
        // A 0 marker byte means actualTotal was null and no double follows. Otherwise the double
        // is turned back into a BigDecimal, so a total written as 12.5 is read back as 12.5.
        actualTotal = if (`in`.readByte().toInt() == 0) null else BigDecimal.valueOf(`in`.readDouble())
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(code)
        dest.writeInt(clearingType)
        dest.writeString(createTime)
        dest.writeInt(status)
        dest.writeString(userId)
        dest.writeString(realName)
        if (actualTotal == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeDouble(actualTotal!!.toDouble())
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderSimpleBean> {
        override fun createFromParcel(parcel: Parcel): OrderSimpleBean {
            return OrderSimpleBean(parcel)
        }

        override fun newArray(size: Int): Array<OrderSimpleBean?> {
            return arrayOfNulls(size)
        }
    }
}
