/*
 * Extends StaffBean with a nested StaffAuthorityBean, a memo and a picture URL. It parcels them
 * after whatever the parent writes, so the constructors and writeToParcel must keep the
 * parent-first order.
 */
package com.lorrirel.mall.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 员工 详情实体类
 */
class StaffDetailBean : StaffBean {

    @SerializedName("userAuthorityDto")
    var staffAuthority: StaffAuthorityBean? = null

    var userMemo: String? = null

    var tempPicUrl: String? = null

    constructor() : super() {
        // Replaces the null initializer, so a detail built this way starts with default
        // permissions.
        staffAuthority = StaffAuthorityBean()
    }

    constructor(parcel: Parcel) : super(parcel) {
        // readParcelable rebuilds whatever class writeParcelable recorded, or returns null if null
        // was written.
        staffAuthority = parcel.readParcelable(StaffAuthorityBean::class.java.classLoader)
        userMemo = parcel.readString()
        tempPicUrl = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeParcelable(staffAuthority, flags)
        parcel.writeString(userMemo)
        parcel.writeString(tempPicUrl)
    }

    companion object CREATOR : Parcelable.Creator<StaffDetailBean> {
        override fun createFromParcel(parcel: Parcel): StaffDetailBean {
            return StaffDetailBean(parcel)
        }

        override fun newArray(size: Int): Array<StaffDetailBean?> {
            return arrayOfNulls(size)
        }
    }
}
