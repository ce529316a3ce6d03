/*
 * Holds one delivery address as mapped from JSON by Gson, with several JSON keys renamed through
 * SerializedName, and carries it between Android components as a Parcel. Region names can come in
 * two forms, province/city/area or the matching *Name fields, and fullAddress joins whichever of
 * each pair is filled, then the street text. The Parcel constructor must read fields in exactly
 * the order and types that writeToParcel writes them, so a new field needs edits to both, and to
 * copyFrom, which cloneAddressBean relies on.
 */
package com.lorrirel.mall.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A simple Address Bean
 */
class AddressBean() : Parcelable {

    @SerializedName("addrId")
    var id: Long = 0

    @SerializedName("addr")
    var address: String? = null

    var cityId: Long = 0

    var province: String? = null

    var provinceId: Long = 0

    var city: String? = null

    var areaId: Long = 0

    var area: String? = null

    var receiver: String? = null

    var postCode: String? = null

    @SerializedName("commonAddr")
    var commonAddress: Int = 0

    @SerializedName("lat")
    var latitude: Double = 0.toDouble()

    @SerializedName("lng")
    var longitude: Double = 0.toDouble()

    /**
     * Receiver's mobile number
     */
    var mobile: String? = null

    var provinceName: String? = null

    var cityName: String? = null

    var areaName: String? = null

    @SerializedName("userAddrLabelId")
    var addressLabelId: Long? = null

    /**
     * The name of the address label
     */
    @SerializedName("labelName")
    var addressLabelName: String? = null

    /**
     * For each level, the short field wins over its *Name field, and nothing separates the parts;
     * province "A", provinceName "B", cityName "C", empty area, address "D" gives "ACD".
     */
    val fullAddress: String
        get() {
            val builder = StringBuilder()

            if (!province.isNullOrEmpty()) {
                builder.append(province)
            } else if (!provinceName.isNullOrEmpty()) {
                builder.append(provinceName)
            }

            if (!city.isNullOrEmpty()) {
                builder.append(city)
            } else if (!cityName.isNullOrEmpty()) {
                builder.append(cityName)
            }

            if (!area.isNullOrEmpty()) {
                builder.append(area)
            } else if (!areaName.isNullOrEmpty()) {
                builder.append(areaName)
            }

            // A null address adds nothing instead of the text "null".
            builder.append(address ?: "")

            return builder.toString()
        }

    /**
     * Mirrors writeToParcel step by step; reading one field out of order shifts every later value.
     */
    protected constructor(`in`: Parcel) : this() {
        id = `in`.readLong()
        address = `in`.readString()
        cityId = `in`.readLong()
        province = `in`.readString()
        provinceId = `in`.readLong()
        city = `in`.readString()
        areaId = `in`.readLong()
        area = `in`.readString()
        receiver = `in`.readString()
        postCode = `in`.readString()
        commonAddress = `in`.readInt()
        latitude = `in`.readDouble()
        longitude = `in`.readDouble()
        mobile = `in`.readString()
        provinceName = `in`.readString()
        cityName = `in`.readString()
        areaName = `in`.readString()
        // The label id travels as a plain long, so any value of 0 or below comes back as null.
        val labelId = `in`.readLong()
        addressLabelId = if (labelId > 0) labelId else null
        addressLabelName = `in`.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(address)
        dest.writeLong(cityId)
        dest.writeString(province)
        dest.writeLong(provinceId)
        dest.writeString(city)
        dest.writeLong(areaId)
        dest.writeString(area)
        dest.writeString(receiver)
        dest.writeString(postCode)
        dest.writeInt(commonAddress)
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeString(mobile)
        dest.writeString(provinceName)
        dest.writeString(cityName)
        dest.writeString(areaName)
        // writeLong cannot carry null, so a missing label id is written as 0 and restored to null
        // by the reader's check.
        dest.writeLong(if (addressLabelId != null) addressLabelId!! else 0)
        dest.writeString(addressLabelName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Builds a fresh instance and fills it through copyFrom, so later assignments to the clone
     * leave this bean unchanged.
     */
    fun cloneAddressBean(): AddressBean {
        val bean = AddressBean()

        bean.copyFrom(this)

        return bean
    }

    /**
     * Overwrites every field, id included, with the source's values.
     */
    fun copyFrom(addressBean: AddressBean) {
        this.id = addressBean.id
        this.address = addressBean.address
        this.cityId = addressBean.cityId
        this.province = addressBean.province
        this.provinceId = addressBean.provinceId
        this.city = addressBean.city
        this.areaId = addressBean.areaId
        this.area = addressBean.area
        this.receiver = addressBean.receiver
        this.postCode = addressBean.postCode
        this.commonAddress = addressBean.commonAddress
        this.latitude = addressBean.latitude
        this.longitude = addressBean.longitude
        this.mobile = addressBean.mobile
        this.provinceName = addressBean.provinceName
        this.cityName = addressBean.cityName
        this.areaName = addressBean.areaName
        this.addressLabelId = addressBean.addressLabelId
        this.addressLabelName = addressBean.addressLabelName
    }

    /**
     * Android uses this CREATOR to rebuild an AddressBean from a Parcel and to size arrays of
     * them.
     */
    companion object CREATOR : Parcelable.Creator<AddressBean> {
        override fun createFromParcel(parcel: Parcel): AddressBean {
            return AddressBean(parcel)
        }

        override fun newArray(size: Int): Array<AddressBean?> {
            return arrayOfNulls(size)
        }
    }
}
