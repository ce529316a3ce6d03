/*
 * Represents an after-sales record and maps the payload keys afterId, afterNumber and afterItems
 * onto id, code and productList. It can travel in a parcel or be copied into another instance, and
 * it is open for subclassing. Type runs from 1 for a refund through 4 for a compensation.
 */
package com.lorrirel.mall.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class SaleServiceBean : Parcelable {
    @SerializedName("afterId")
    var id : Long = 0
    @SerializedName("afterNumber")
    var code : String? = null // 单号
    var status = 0 // <2,2> 待审核，<2,4> 已审核
    var type = 0 // 1-退款，仅退款，2-退货退款，3-换货，4-补偿，额外补偿
    @SerializedName("afterItems")
    var productList : List<SaleServiceProductBean>? = null

    constructor()

    /**
     * Reads must follow writeToParcel's order; the product list is rebuilt with
     * SaleServiceProductBean's CREATOR.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        code = parcel.readString()
        status = parcel.readInt()
        type = parcel.readInt()
        productList = parcel.createTypedArrayList(SaleServiceProductBean.CREATOR)
    }

    fun copyFrom(saleService : SaleServiceBean) {
        id = saleService.id
        code = saleService.code
        status = saleService.status
        type = saleService.type
        // The list reference is shared, not copied, so later changes to its items show in both
        // beans.
        productList = saleService.productList
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(code)
        parcel.writeInt(status)
        parcel.writeInt(type)
        parcel.writeTypedList(productList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SaleServiceBean> {
        override fun createFromParcel(parcel: Parcel): SaleServiceBean {
            return SaleServiceBean(parcel)
        }

        override fun newArray(size: Int): Array<SaleServiceBean?> {
            return arrayOfNulls(size)
        }
    }
}
