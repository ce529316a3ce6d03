/*
 * Holds a message record and writes it to a parcel field by field. The Parcel constructor reads
 * id, title, content, createTime, imgUrl, type and isRead in exactly the order writeToParcel
 * writes them, because a parcel has no field names. A reordered or added field must change in both
 * places.
 */
package com.lorrirel.mall.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 站内消息. isRead is 0 while unread.
 */
class MessageBean() : Parcelable {
    var id: Long = 0
    var title: String? = null
    var content: String? = null
    var createTime: String? = null
    var imgUrl: String? = null
    var type: Int = 0 //消息类型
    var isRead: Int = 0

    /**
     * Calls the empty primary constructor first, so the defaults are set and then replaced by the
     * parcel's values.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        title = parcel.readString()
        content = parcel.readString()
        createTime = parcel.readString()
        imgUrl = parcel.readString()
        type = parcel.readInt()
        isRead = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(createTime)
        parcel.writeString(imgUrl)
        parcel.writeInt(type)
        parcel.writeInt(isRead)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MessageBean> {
        override fun createFromParcel(parcel: Parcel): MessageBean {
            return MessageBean(parcel)
        }

        override fun newArray(size: Int): Array<MessageBean?> {
            return arrayOfNulls(size)
        }
    }
}
