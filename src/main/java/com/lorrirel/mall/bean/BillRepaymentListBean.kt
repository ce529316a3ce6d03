/*
 * A repayment bill entry that adds an interest amount on top of the fields inherited from
 * BillBaseBean. Its parcel data follows the base fields: a 1 or 0 presence flag, then the interest
 * as a double. The read and write orders must stay in step with the base class.
 */
package com.lorrirel.mall.bean

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

class BillRepaymentListBean : BillBaseBean {
    var repaymentInterest: BigDecimal? = null

    /**
     * Treats a null part as zero and always returns non-null; for example, totalAmount 100 with
     * interest 5.5 gives 105.5, and both null gives 0.
     */
    fun getTotalFee(): BigDecimal {
        var fee = BigDecimal.ZERO
        if (totalAmount != null) fee = fee.add(totalAmount!!)
        if (repaymentInterest != null) fee = fee.add(repaymentInterest!!)
        return fee
    }

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        // Because the interest is carried as a double, its scale is lost: 3.50 reads back as 3.5.
        repaymentInterest = if (parcel.readInt() == 1) BigDecimal.valueOf(parcel.readDouble()) else null
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        if (repaymentInterest != null) {
            parcel.writeInt(1)
            parcel.writeDouble(repaymentInterest!!.toDouble())
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<BillRepaymentListBean> {
        override fun createFromParcel(parcel: Parcel): BillRepaymentListBean {
            return BillRepaymentListBean(parcel)
        }

        override fun newArray(size: Int): Array<BillRepaymentListBean?> {
            return arrayOfNulls(size)
        }
    }
}
