package com.lorrirel.mall.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * A tapped push notification, parsed from its extras and handed on through intents until the
 * message list opens. No field of it is read yet.
 */
class NotificationBean() : Parcelable {

    @Suppress("UNUSED_PARAMETER")
    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationBean> {
        override fun createFromParcel(parcel: Parcel): NotificationBean {
            return NotificationBean(parcel)
        }

        override fun newArray(size: Int): Array<NotificationBean?> {
            return arrayOfNulls(size)
        }
    }
}
