/*
 * Describes one address label; Gson maps the id from "userAddrLabelId", while selected and
 * viewWidth are marked with Expose false for both directions. Only id and name go through the
 * Parcel, so a label rebuilt from it has selected false and viewWidth 0. As a data class, its
 * equality also compares selected and viewWidth.
 */
package com.lorrirel.mall.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A simple address label bean
 */
data class AddressLabelBean(
        @SerializedName("userAddrLabelId")
        var id: Long,

        var name: String?,

        @Expose(deserialize = false, serialize = false)
        var selected: Boolean = false,

        @Expose(deserialize = false, serialize = false)
        var viewWidth: Int = 0
) : Parcelable {

    /**
     * Reads id and then name, the same order writeToParcel writes them; the other fields take
     * their defaults.
     */
    constructor(source: Parcel) : this(
            source.readLong(),
            source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<AddressLabelBean> {
        override fun createFromParcel(source: Parcel): AddressLabelBean = AddressLabelBean(source)
        override fun newArray(size: Int): Array<AddressLabelBean?> = arrayOfNulls(size)
    }
}
