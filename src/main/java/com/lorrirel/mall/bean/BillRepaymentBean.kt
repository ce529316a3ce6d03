/*
 * Holds one bill repayment record that Gson fills from JSON, with the SerializedName keys mapping
 * JSON names onto id and repaymentCode, and that Android passes between components as a
 * Parcelable. The parcel constructor must read fields in exactly the order writeToParcel writes
 * them. Subclasses add their own fields after calling super, so this base order has to stay fixed
 * or every subclass parcel is misread.
 */
package com.lorrirel.mall.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

open class BillRepaymentBean() : Parcelable {

    @SerializedName("repaymentId")
    var id = 0L
    @SerializedName("repaymentNumber")
    var repaymentCode: String? = null
    var status = 0
    var createTime: String? = null //还款时间
    var userId: String? = null
    var realName: String? = null //还款人
    var auditNote: String? = null
    var totalAmount: BigDecimal? = null


    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        repaymentCode = parcel.readString()
        status = parcel.readInt()
        createTime = parcel.readString()
        userId = parcel.readString()
        realName = parcel.readString()
        auditNote = parcel.readString()
        // A 1 or 0 flag comes first so that null survives the round trip. The amount then travels
        // as a double, so BigDecimal scale is not kept: 12.30 comes back as 12.3.
        totalAmount = if (parcel.readInt() == 1) BigDecimal.valueOf(parcel.readDouble()) else null
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(repaymentCode)
        parcel.writeInt(status)
        parcel.writeString(createTime)
        parcel.writeString(userId)
        parcel.writeString(realName)
        parcel.writeString(auditNote)
        if (totalAmount != null) {
            parcel.writeInt(1)
            parcel.writeDouble(totalAmount!!.toDouble())
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Android can rebuild instances, and it also holds the named
     * status values.
     */
    companion object CREATOR : Parcelable.Creator<BillRepaymentBean> {
        const val STATUS_TO_BE_CHECKED = 1
        const val STATUS_CHECK_REJECTED = 2
        const val STATUS_APPROVED = 3

        override fun createFromParcel(parcel: Parcel): BillRepaymentBean {
            return BillRepaymentBean(parcel)
        }

        override fun newArray(size: Int): Array<BillRepaymentBean?> {
            return arrayOfNulls(size)
        }
    }
}
