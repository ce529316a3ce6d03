/*
 * Represents a scheme with a name, price, client, creator, update time and a list of items, read
 * by Gson with schemeId and schemeItemList renamed. The Parcelable code writes the price behind a
 * presence byte and the item list last, and the parcel constructor reads in that exact order.
 * copyFrom takes over the scalar fields of another scheme.
 */
package com.lorrirel.mall.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

open class ProgrammeBean() : Parcelable {

    @SerializedName(value = "schemeId")
    var id: Long = 0L
    var name: String? = null
    var price: BigDecimal? = null
    var clientId = 0L
    var clientName: String? = null
    var createUserName: String? = null
    var updateTime: String? = null
    @SerializedName(value = "schemeItemList")
    var itemList: List<ProgrammeItemBean>? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        name = parcel.readString()
        // The price is restored from a double, so a value such as 1200.00 comes back as 1200.0.
        price = if (parcel.readByte() == 0.toByte()) null else BigDecimal.valueOf(parcel.readDouble())
        clientId = parcel.readLong()
        clientName = parcel.readString()
        createUserName = parcel.readString()
        updateTime = parcel.readString()
        itemList = parcel.createTypedArrayList(ProgrammeItemBean)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        (if (price == null) 0 else 1).also { parcel.writeByte(it.toByte()) }
        if (price != null) parcel.writeDouble(price!!.toDouble())
        parcel.writeLong(clientId)
        parcel.writeString(clientName)
        parcel.writeString(createUserName)
        parcel.writeString(updateTime)
        parcel.writeTypedList(itemList)
    }

    /**
     * Copies only the scalar fields, so itemList keeps its current value. The price is shared as
     * the same BigDecimal object rather than copied.
     */
    open fun copyFrom(programme: ProgrammeBean) {
        id = programme.id
        name = programme.name
        price = programme.price
        clientId = programme.clientId
        clientName = programme.clientName
        createUserName = programme.createUserName
        updateTime = programme.updateTime
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProgrammeBean> {
        override fun createFromParcel(parcel: Parcel): ProgrammeBean {
            return ProgrammeBean(parcel)
        }

        override fun newArray(size: Int): Array<ProgrammeBean?> {
            return arrayOfNulls(size)
        }
    }
}
