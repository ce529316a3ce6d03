/*
 * Holds one authorization application, filled from JSON by Gson and passed between components as a
 * Parcelable. Several properties carry SerializedName, so their JSON keys differ from the Kotlin
 * names, such as oaTicketId for id and serialNumber for uniqueCode. The class is open, and its
 * parcel layout is a fixed sequence of eleven values that the parcel constructor and writeToParcel
 * must keep in step.
 */
package com.lorrirel.mall.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class AuthorizationApplyBean : Parcelable {
    /**
     * ID
     */
    @SerializedName("oaTicketId")
    var id: Long = 0
    /**
     *订单编码
     */
    @SerializedName("orderNumber")
    var orderCode: String?=null

    /**
     * Read from the JSON key of the same name, unlike id and uniqueCode, which are remapped.
     */
    var serialNumberId:Long=0

    /**
     * 序列号
     */
    @SerializedName("serialNumber")
    var uniqueCode: String?=null
    /**
     * 授权开始时间
     */
    var startTime:String?=null
    /**
     * 授权结束时间
     */
    var endTime:String?=null
    /**
     * 申请人名称
     */
    var applyName:String?=null

    var applyTime: String? = null
    /**
     * 状态 0|申请中 1|申请通过 2|申请驳回
     */
    var status: Int = 0
    /**
     * 授权类型 1|永久授权 2|限时授权 3|试用授权
     */
    var type: Int = 0

    /**
     * 备注
     */
    @SerializedName("remarks")
    var remark: String?=null

    constructor()

    /**
     * Reads in write order. Nullable strings come back as null because Parcel's writeString and
     * readString both handle null.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        orderCode = parcel.readString()
        serialNumberId = parcel.readLong()
        uniqueCode = parcel.readString()
        startTime = parcel.readString()
        endTime = parcel.readString()
        applyName = parcel.readString()
        applyTime = parcel.readString()
        status = parcel.readInt()
        type = parcel.readInt()
        remark = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(orderCode)
        parcel.writeLong(serialNumberId)
        parcel.writeString(uniqueCode)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        parcel.writeString(applyName)
        parcel.writeString(applyTime)
        parcel.writeInt(status)
        parcel.writeInt(type)
        parcel.writeString(remark)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AuthorizationApplyBean> {
        override fun createFromParcel(parcel: Parcel): AuthorizationApplyBean {
            return AuthorizationApplyBean(parcel)
        }

        override fun newArray(size: Int): Array<AuthorizationApplyBean?> {
            return arrayOfNulls(size)
        }
    }
}
