/*
 * Describes one change applied to a bill, such as an order, a refund or a payment as listed in the
 * createType codes, with an optional change amount. Gson fills it, and it round-trips through a
 * Parcel.
 */
package com.lorrirel.mall.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

class BillChangeRecordBean() : Parcelable {

    @SerializedName("orderNumber")
    var orderCode: String? = null

    //如果有的话(可能为null)
    var afterSaleNumber: String? = null

    var createTime: String? = null

    //新增类型1：订单，2：退款，3：利润分成，4：修改挂账金额，5：储能挂账金额清零，6：收款，7：线下付款删除
    var createType: Int = 0

    //可能为null
    var changeAmount: BigDecimal? = null

    constructor(parcel: Parcel) : this() {
        orderCode = parcel.readString()
        afterSaleNumber = parcel.readString()
        createTime = parcel.readString()
        createType = parcel.readInt()
        // The amount is preceded by a 1 or 0 flag, and when the amount is absent no double is
        // written. The reader must therefore check the flag before calling readDouble, or it would
        // consume bytes that were never written.
        changeAmount = if (parcel.readInt() == 1) BigDecimal.valueOf(parcel.readDouble()) else null
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderCode)
        parcel.writeString(afterSaleNumber)
        parcel.writeString(createTime)
        parcel.writeInt(createType)
        if (changeAmount != null) {
            parcel.writeInt(1)
            parcel.writeDouble(changeAmount!!.toDouble())
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BillChangeRecordBean> {
        override fun createFromParcel(parcel: Parcel): BillChangeRecordBean {
            return BillChangeRecordBean(parcel)
        }

        override fun newArray(size: Int): Array<BillChangeRecordBean?> {
            return arrayOfNulls(size)
        }
    }
}
