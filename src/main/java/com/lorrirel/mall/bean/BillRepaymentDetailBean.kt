/*
 * Extends a repayment record with a payment type, image URLs and the bills it covers. The parcel
 * constructor first lets super(parcel) consume the base fields. It then reads its three fields in
 * the order writeToParcel appends them after super.writeToParcel, so both sides must change
 * together.
 */
package com.lorrirel.mall.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class BillRepaymentDetailBean : BillRepaymentBean {

    var paymentType = 0
    var imgList: List<String>? = null
    @SerializedName("repaymentBillDtoList")
    var billList: List<BillRepaymentListBean>? = null

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        paymentType = parcel.readInt()
        imgList = parcel.createStringArrayList()
        // Each bill is rebuilt with BillRepaymentListBean.CREATOR; a null list written by
        // writeTypedList reads back as null.
        billList = parcel.createTypedArrayList(BillRepaymentListBean.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeInt(paymentType)
        parcel.writeStringList(imgList)
        parcel.writeTypedList(billList)
    }

    companion object CREATOR : Parcelable.Creator<BillRepaymentDetailBean> {
        override fun createFromParcel(parcel: Parcel): BillRepaymentDetailBean {
            return BillRepaymentDetailBean(parcel)
        }

        override fun newArray(size: Int): Array<BillRepaymentDetailBean?> {
            return arrayOfNulls(size)
        }
    }
}
