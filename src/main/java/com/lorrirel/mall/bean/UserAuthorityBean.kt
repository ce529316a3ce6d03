/*
 * Extends the staff permission set with agency and credit details, parcelled after the eleven
 * inherited Ints. super(parcel) and super.writeToParcel run first, so both sides handle the base
 * fields before agencyAreaId.
 */
package com.lorrirel.mall.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 *  用户权限 实体类
 * 继承自 StaffAuthorityBean
 */
class UserAuthorityBean : StaffAuthorityBean {

    var agencyAreaId: Long = 0

    var userAuthorityId: Long = 0

    var agencyId: String? = null

    var agencyLevel: Int = 0

    /**
     * Gson reads and writes this field under the JSON key isUseCredit.
     */
    @SerializedName("isUseCredit")
    var creditPaymentEnabled: Int = 0

    /**
     * Keeps the inherited defaults, AUTHORITY_LEVEL_ALL or 0, for every permission field.
     */
    constructor() : super()


    constructor(parcel: Parcel) : super(parcel) {
        agencyAreaId = parcel.readLong()
        userAuthorityId = parcel.readLong()
        agencyId = parcel.readString()
        agencyLevel = parcel.readInt()
        creditPaymentEnabled = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeLong(agencyAreaId)
        parcel.writeLong(userAuthorityId)
        parcel.writeString(agencyId)
        parcel.writeInt(agencyLevel)
        parcel.writeInt(creditPaymentEnabled)
    }

    /**
     * Hides the parent's CREATOR, so parcels rebuild a UserAuthorityBean instead of the base
     * class.
     */
    companion object CREATOR : Parcelable.Creator<UserAuthorityBean> {
        override fun createFromParcel(parcel: Parcel): UserAuthorityBean {
            return UserAuthorityBean(parcel)
        }

        override fun newArray(size: Int): Array<UserAuthorityBean?> {
            return arrayOfNulls(size)
        }
    }
}
