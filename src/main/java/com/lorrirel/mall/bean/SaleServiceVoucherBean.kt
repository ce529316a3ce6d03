/*
 * Holds an after-sales payment voucher with its attached images, mapped from JSON by Gson and
 * passed between Android components as a Parcelable. The outer bean parcels its scalar fields
 * first, then an optional amount behind a 0/1 marker, then the image list. writeTypedList and
 * createTypedArrayList hand each image to the nested VoucherImageBean's own writeToParcel and
 * CREATOR. Reading and writing must keep the same order at both levels.
 */
package com.lorrirel.mall.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * 售后凭证实体类
 */
class SaleServiceVoucherBean() : Parcelable {

    //region - 实体字段
    @SerializedName("afterPayVoucherId")
    var id: Long = 0
    var content: String? = null //凭证描述
    var auditNote: String? = null //备注
    var createTime: String? = null //创建时间
    /**
     * auditResult and type both describe review outcomes but use different codes: 0/1 here and 1/2
     * in type.
     */
    var auditResult: Int = 0 //支付结果 0:待审核 1:审核通过
    var payType: Int = 0 //提交凭证类型 1-上传凭证 2-支付
    var type: Int = 0 //审批结果 1 通过 2 驳回
    var billId: Long = 0
    var billNumber: String? = null
    var payTransactionId: String? = null
    var amount: BigDecimal? = null
    /**
     * Gson fills this list from the JSON key afterPayVoucherImg.
     */
    @SerializedName("afterPayVoucherImg")
    var imageList: List<VoucherImageBean>? = null
    //endregion

    //region - Parcel
    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        content = parcel.readString()
        auditNote = parcel.readString()
        createTime = parcel.readString()
        auditResult = parcel.readInt()
        payType = parcel.readInt()
        type = parcel.readInt()
        billId = parcel.readLong()
        billNumber = parcel.readString()
        payTransactionId = parcel.readString()
        // Marker 1 means a double follows and 0 means null. For example, 99.90 is sent as 99.9 and
        // read back as BigDecimal 99.9.
        amount = if (parcel.readInt()==1) BigDecimal.valueOf(parcel.readDouble()) else null
        // This must come last, matching writeTypedList at the end of writeToParcel; a null list is
        // written as a -1 count and read back as null.
        imageList = parcel.createTypedArrayList(VoucherImageBean.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(content)
        parcel.writeString(auditNote)
        parcel.writeString(createTime)
        parcel.writeInt(auditResult)
        parcel.writeInt(payType)
        parcel.writeInt(type)
        parcel.writeLong(billId)
        parcel.writeString(billNumber)
        parcel.writeString(payTransactionId)
        if (amount!=null){
            parcel.writeInt(1)
            parcel.writeDouble(amount!!.toDouble())
        }else{
            parcel.writeInt(0)
        }
        parcel.writeTypedList(imageList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SaleServiceVoucherBean> {
        override fun createFromParcel(parcel: Parcel): SaleServiceVoucherBean {
            return SaleServiceVoucherBean(parcel)
        }

        override fun newArray(size: Int): Array<SaleServiceVoucherBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 凭证图片内部类
     */
    class VoucherImageBean() : Parcelable {

        //region - 实体字段
        @SerializedName("afterPayVoucherImgId")
        var id: Long = 0
        var imgUrl: String? = null //图片链接地址
        //endregion

        //region - Parcel
        constructor(parcel: Parcel) : this() {
            // Same order as the nested writeToParcel: id, then imgUrl.
            id = parcel.readLong()
            imgUrl = parcel.readString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(id)
            parcel.writeString(imgUrl)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Used by createTypedArrayList to rebuild each image in the outer bean's list.
         */
        companion object CREATOR : Parcelable.Creator<VoucherImageBean> {
            override fun createFromParcel(parcel: Parcel): VoucherImageBean {
                return VoucherImageBean(parcel)
            }

            override fun newArray(size: Int): Array<VoucherImageBean?> {
                return arrayOfNulls(size)
            }
        }
        //endregion
    }
    //endregion
}
