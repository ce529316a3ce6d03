/*
 * Holds app version details and passes them between Android components as a Parcelable:
 * writeToParcel flattens all eight fields, and the CREATOR companion rebuilds an instance through
 * the Parcel constructor.
 */
package com.lorrirel.mall.bean

import android.os.Parcel
import android.os.Parcelable

class VersionBean() : Parcelable {
    var versionId: Long = 0
    var versionName: String? = null
    var downloadUrl: String? = null
    var name: String? = null
    var remark: String? = null
    var forceVersionCode: Int = 0
    var platform: Int = 0
    var versionCode: Int = 0

    /**
     * Reads one Long, four strings and three ints in exactly the order writeToParcel writes them.
     * Changing the order or adding a field in only one of the two methods shifts every later read.
     */
    constructor(parcel: Parcel) : this() {
        versionId = parcel.readLong()
        versionName = parcel.readString()
        downloadUrl = parcel.readString()
        name = parcel.readString()
        remark = parcel.readString()
        forceVersionCode = parcel.readInt()
        platform = parcel.readInt()
        versionCode = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(versionId)
        parcel.writeString(versionName)
        parcel.writeString(downloadUrl)
        parcel.writeString(name)
        parcel.writeString(remark)
        parcel.writeInt(forceVersionCode)
        parcel.writeInt(platform)
        parcel.writeInt(versionCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the Creator by the name CREATOR when it unparcels this class. newArray
     * returns a null-filled array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<VersionBean> {
        override fun createFromParcel(parcel: Parcel): VersionBean {
            return VersionBean(parcel)
        }

        override fun newArray(size: Int): Array<VersionBean?> {
            return arrayOfNulls(size)
        }
    }
}
