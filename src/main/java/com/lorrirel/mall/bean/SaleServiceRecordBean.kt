/*
 * Holds one after-sale progress step, made up of its status text, time and note, and carries them
 * through a Parcel. All three are nullable strings, written and read in the order content,
 * recordTime, note.
 */
package com.lorrirel.mall.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 售后记录: the latest step of an after-sale application.
 */
class SaleServiceRecordBean() : Parcelable {
    var content: String? = null //状态说明
    /**
     * recordTime is kept as text; nothing here parses it or checks it as a date.
     */
    var recordTime: String? = null
    var note: String? = null //备注（拒绝原因）

    constructor(parcel: Parcel) : this() {
        content = parcel.readString()
        recordTime = parcel.readString()
        note = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeString(recordTime)
        parcel.writeString(note)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SaleServiceRecordBean> {
        override fun createFromParcel(parcel: Parcel): SaleServiceRecordBean {
            return SaleServiceRecordBean(parcel)
        }

        override fun newArray(size: Int): Array<SaleServiceRecordBean?> {
            return arrayOfNulls(size)
        }
    }
}
