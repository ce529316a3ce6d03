/*
 * Extends an agency summary with area, document image URLs, contact details, pricing options and
 * credit amounts. In a Parcel the base AgencyBean fields come first, through the super calls,
 * followed by these in the same order on both sides. Each nullable credit amount is written as a
 * flag, 1 or 0, with a double after it only when the flag is 1. Building one from a plain
 * AgencyBean copies only the base fields and leaves the detail fields at their defaults.
 */
package com.lorrirel.mall.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * A simple agency detail bean
 */
class AgencyDetailBean : AgencyBean {

    /**
     * Agency area's name
     */
    @SerializedName("agencyAreaName")
    var areaName: String? = null

    var businessLicenseUrl: String? = null

    @SerializedName("idCardFront")
    var idCardFrontUrl: String? = null

    @SerializedName("idCardVerso")
    var idCardBackUrl: String? = null

    /**
     * Taxpayer identification number
     */
    @SerializedName("taxFileNumber")
    var taxNumber: String? = null

    var pic: String? = null

    var phone: String? = null

    var realName: String? = null

    var position: String? = null

    var remark: String? = null

    var priceRatio: Double = 0.toDouble()

    var isAutoProdAuthCode: Int = 0

    var isUseCredit: Int = 0

    /**
     * Total credit
     */
    var credit: BigDecimal? = null

    /**
     * Credit remaining
     */
    var surplusCredit: BigDecimal? = null

    constructor() : super()

    /**
     * Only base fields, including id, are copied; detail fields stay null or zero.
     */
    constructor(agencyBean: AgencyBean) : super(agencyBean)

    /**
     * super(in) consumes the base fields first, so reading here starts at areaName.
     */
    constructor(`in`: Parcel) : super(`in`) {
        areaName = `in`.readString()
        businessLicenseUrl = `in`.readString()
        idCardFrontUrl = `in`.readString()
        idCardBackUrl = `in`.readString()
        taxNumber = `in`.readString()
        pic = `in`.readString()
        phone = `in`.readString()
        realName = `in`.readString()
        position = `in`.readString()
        remark = `in`.readString()
        priceRatio = `in`.readDouble()
        isAutoProdAuthCode = `in`.readInt()
        isUseCredit = `in`.readInt()

        // A double follows only when the flag is 1; otherwise nothing is read, which keeps the
        // next flag aligned with the writer.
        var flag = `in`.readInt()
        // The amount travels as a double, so scale is not kept: 100.00 is written as 100.0 and
        // read back as a BigDecimal of 100.0.
        credit = if (flag == 1) BigDecimal.valueOf(`in`.readDouble()) else null

        flag = `in`.readInt()
        surplusCredit = if (flag == 1) BigDecimal.valueOf(`in`.readDouble()) else null
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Base fields must go first, since the Parcel constructor reads them through super(in)
        // before its own fields.
        super.writeToParcel(parcel, flags)
        parcel.writeString(areaName)
        parcel.writeString(businessLicenseUrl)
        parcel.writeString(idCardFrontUrl)
        parcel.writeString(idCardBackUrl)
        parcel.writeString(taxNumber)
        parcel.writeString(pic)
        parcel.writeString(phone)
        parcel.writeString(realName)
        parcel.writeString(position)
        parcel.writeString(remark)
        parcel.writeDouble(priceRatio)
        parcel.writeInt(isAutoProdAuthCode)
        parcel.writeInt(isUseCredit)

        // Presence flag, then the value as a double, matching the reader's flag check.
        if (credit != null) {
            parcel.writeInt(1)
            parcel.writeDouble(credit!!.toDouble())
        } else {
            parcel.writeInt(0)
        }

        if (surplusCredit != null) {
            parcel.writeInt(1)
            parcel.writeDouble(surplusCredit!!.toDouble())
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Android finds this CREATOR on AgencyDetailBean, so a parcelled detail bean is rebuilt as
     * this type with its extra fields rather than as a plain AgencyBean.
     */
    companion object CREATOR : Parcelable.Creator<AgencyDetailBean> {
        override fun createFromParcel(parcel: Parcel): AgencyDetailBean {
            return AgencyDetailBean(parcel)
        }

        override fun newArray(size: Int): Array<AgencyDetailBean?> {
            return arrayOfNulls(size)
        }
    }
}
