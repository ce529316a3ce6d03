/*
 * Extends the authorization model with a single code and a list of per-product authorization
 * codes; Gson fills both, and the whole object travels as a Parcelable. Parcelling is layered: the
 * base class writes and reads its own fields first, then this class appends the code and the list.
 * Each nested product entry writes its seven fields in a fixed order, and its Parcel constructor
 * reads them back in that same order.
 */
package com.lorrirel.mall.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class AuthorizationDetailBean : AuthorizationBean {

    var authorizationCode: String? = null

    @SerializedName("prodAuthorizationCodeList")
    var authCodeList: MutableList<ProductAuthCodeBean>? = null

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        authorizationCode = parcel.readString()
        // Passing the companion CREATOR builds each element; a list written as null by
        // writeTypedList comes back as null here, not as an empty list.
        authCodeList = parcel.createTypedArrayList(ProductAuthCodeBean)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Super must run first so the bytes line up with the Parcel constructor, which calls
        // super(parcel) before reading these fields.
        super.writeToParcel(parcel, flags)
        parcel.writeString(authorizationCode)
        parcel.writeTypedList(authCodeList)
    }

    companion object CREATOR : Parcelable.Creator<AuthorizationDetailBean> {
        override fun createFromParcel(parcel: Parcel): AuthorizationDetailBean {
            return AuthorizationDetailBean(parcel)
        }

        override fun newArray(size: Int): Array<AuthorizationDetailBean?> {
            return arrayOfNulls(size)
        }
    }

    class ProductAuthCodeBean() : Parcelable {

        /**
         * Reads must follow the write order in writeToParcel exactly: a long, four strings, then
         * two ints. Swapping any pair shifts every later read.
         */
        constructor(parcel: Parcel) : this() {
            id = parcel.readLong()
            code = parcel.readString()
            endTime = parcel.readString()
            startTime = parcel.readString()
            provideTime = parcel.readString()
            status = parcel.readInt()
            type = parcel.readInt()
        }

        @SerializedName("authorizationCodeId")
        var id: Long = 0

        @SerializedName("authorizationCode")
        var code: String? = null

        var endTime: String? = null
        var startTime: String? = null

        var provideTime: String? = null
        var status: Int = 0

        var type: Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(id)
            parcel.writeString(code)
            parcel.writeString(endTime)
            parcel.writeString(startTime)
            parcel.writeString(provideTime)
            parcel.writeInt(status)
            parcel.writeInt(type)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ProductAuthCodeBean> {
            override fun createFromParcel(parcel: Parcel): ProductAuthCodeBean {
                return ProductAuthCodeBean(parcel)
            }

            override fun newArray(size: Int): Array<ProductAuthCodeBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
