/*
 * Carries a login answer, made up of its result code, token, user names, contact phone and mobile
 * number, through a Parcel. writeToParcel and the Parcel constructor, reached through CREATOR,
 * handle result first as an int and then the six strings in a fixed order.
 */
package com.lorrirel.mall.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Answer of a login. result 0 is success; any other value indexes the login error texts, and
 * contactPhone is who to call then. The app stores mobileNumber itself.
 */
class UserLoginInfo() : Parcelable {
    /**
     * A new instance starts with result 0, which is the success value.
     */
    var result: Int = 0
    var accessToken: String? = null
    var userId: String? = null
    var realName: String? = null
    var nickName: String? = null
    var contactPhone: String? = null
    /**
     * mobileNumber is parcelled like the other fields, so a value set by the app survives being
     * passed on.
     */
    var mobileNumber: String? = null

    constructor(parcel: Parcel) : this() {
        result = parcel.readInt()
        accessToken = parcel.readString()
        userId = parcel.readString()
        realName = parcel.readString()
        nickName = parcel.readString()
        contactPhone = parcel.readString()
        mobileNumber = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(result)
        parcel.writeString(accessToken)
        parcel.writeString(userId)
        parcel.writeString(realName)
        parcel.writeString(nickName)
        parcel.writeString(contactPhone)
        parcel.writeString(mobileNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserLoginInfo> {
        override fun createFromParcel(parcel: Parcel): UserLoginInfo {
            return UserLoginInfo(parcel)
        }

        override fun newArray(size: Int): Array<UserLoginInfo?> {
            return arrayOfNulls(size)
        }
    }
}
