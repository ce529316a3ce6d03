/*
 * Holds one commission entry tied to an order, filled by Gson with brokerageId mapped onto id. It
 * travels between Android components as a Parcelable. The parcel constructor reads fields in the
 * same order writeToParcel writes them.
 */
package com.lorrirel.mall.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class BrokerageBean() : Parcelable {
    @SerializedName("brokerageId")
    var id = 0L
    var companyName: String? = null
    var orderId: Long = 0
    var orderNumber: String? = null
    // 佣金
    var amount: BigDecimal? = null
    var calculateTime: String? = null
    var remark: String? = null
    // 1 从退单中减 其他从订单支付中加
    var brokerageType: Int = 0


    /**
     * Only type 1 gives the refund label; 0 and every other value give the payment label.
     */
    fun getBrokerageTypeDesc(): String {
        return if (brokerageType == 1) "订单退款" else "订单支付"
    }

    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        companyName = parcel.readString()
        orderId = parcel.readLong()
        orderNumber = parcel.readString()
        // The amount travels as its decimal string, not a double, so scale is kept: "12.30" stays
        // 12.30. A null amount is written as a null string and reads back as null.
        amount = parcel.readString()?.let { BigDecimal(it) }
        calculateTime = parcel.readString()
        remark = parcel.readString()
        brokerageType = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(companyName)
        parcel.writeLong(orderId)
        parcel.writeString(orderNumber)
        parcel.writeString(amount?.toString())
        parcel.writeString(calculateTime)
        parcel.writeString(remark)
        parcel.writeInt(brokerageType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BrokerageBean> {
        override fun createFromParcel(parcel: Parcel): BrokerageBean {
            return BrokerageBean(parcel)
        }

        override fun newArray(size: Int): Array<BrokerageBean?> {
            return arrayOfNulls(size)
        }
    }
}
