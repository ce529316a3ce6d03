/*
 * Holds one serial-number record of an order together with its refund and bill state, mapped from
 * JSON by Gson and carried in Parcels. The class is open, so a subclass that adds fields must call
 * super in both its Parcel constructor and writeToParcel to keep the layout aligned.
 */
package com.lorrirel.mall.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class AuthorizationOrderInfoBean() : Parcelable {

    //订单序列号id
    @SerializedName("serialNumberId")
    var id: Long = 0

    //唯一码编号
    @SerializedName("serialNumber")
    var uniqueCode: String? = null

    var orderId: Long = 0

    //对应的订单编号
    @SerializedName("orderNumber")
    var orderCode: String? = null

    //0: 无状态，1: 退款申请中，2: 退款成功，3：退款失败
    var status: Int = 0

    //0: 非挂账，1：挂账
    var clearingType: Int = 0

    //0: 无状态，1: 待还款，2: 部分已还款，3: 还款完成
    var billStatus: Int = 0

    var billId: Long = 0

    //对应的账单编号
    @SerializedName("billNumber")
    var billCode: String? = null


    /**
     * True only for on-account orders whose bill still has money owed, meaning clearingType 1 with
     * billStatus 1 or 2. For example, clearingType 1 with billStatus 3 (repaid) gives false, as
     * does clearingType 0 with any status.
     */
    val billToBePaid: Boolean
        get() = clearingType == 1 && (billStatus == 1 || billStatus == 2)

    /**
     * Field order here mirrors writeToParcel one for one.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        uniqueCode = parcel.readString()
        orderId = parcel.readLong()
        orderCode = parcel.readString()
        status = parcel.readInt()
        clearingType = parcel.readInt()
        billStatus = parcel.readInt()
        billId = parcel.readLong()
        billCode = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(uniqueCode)
        parcel.writeLong(orderId)
        parcel.writeString(orderCode)
        parcel.writeInt(status)
        parcel.writeInt(clearingType)
        parcel.writeInt(billStatus)
        parcel.writeLong(billId)
        parcel.writeString(billCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AuthorizationOrderInfoBean> {
        override fun createFromParcel(parcel: Parcel): AuthorizationOrderInfoBean {
            return AuthorizationOrderInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<AuthorizationOrderInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
