/*
 * Holds after-sale logistics details: an after-sale number, tracking code, company id and name,
 * image URLs and a remark. Gson maps it to and from JSON, and it is carried as a Parcelable whose
 * constructor reads fields in the order writeToParcel writes them.
 */
package com.lorrirel.mall.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 售后物流信息
 */
class SaleServiceLogisticsBean() : Parcelable {

    // 售后编号
    @SerializedName("afterNumber")
    var code: String? = null

    // 物流追踪码
    @SerializedName("dvyFlowId")
    var logisticsCode: String? = null

    // 物流公司表id
    @SerializedName("dvyId")
    var companyId: Long = 0

    // 物流公司名字
    @Expose(serialize = false, deserialize = false)
    var companyName: String? = null

    // 物流图片
    var imgUrlS: List<String>? = null

    // 备注
    var remark: String? = null

    constructor(parcel: Parcel) : this() {
        code = parcel.readString()
        logisticsCode = parcel.readString()
        companyId = parcel.readLong()
        // companyName is parcelled like the other fields. Its @Expose setting, which skips it both
        // ways, only affects a Gson built with excludeFieldsWithoutExposeAnnotation.
        companyName = parcel.readString()
        // A null imgUrlS written by writeStringList comes back as null, not as an empty list.
        imgUrlS = parcel.createStringArrayList()
        remark = parcel.readString()
    }

    /**
     * Each write must keep the position of its matching read in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(logisticsCode)
        parcel.writeLong(companyId)
        parcel.writeString(companyName)
        parcel.writeStringList(imgUrlS)
        parcel.writeString(remark)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SaleServiceLogisticsBean> {
        override fun createFromParcel(parcel: Parcel): SaleServiceLogisticsBean {
            return SaleServiceLogisticsBean(parcel)
        }

        override fun newArray(size: Int): Array<SaleServiceLogisticsBean?> {
            return arrayOfNulls(size)
        }
    }
}
