/*
 * Summary of an agency with its product, order and price-failure counts, mapped from JSON by Gson
 * and open so AgencyDetailBean can extend it. Parcel writing and reading keep one fixed field
 * order that the subclass builds on by writing its own fields after these. copyFrom deliberately
 * leaves id alone, so the copy constructor sets id itself, while calling copyFrom on an existing
 * bean refreshes its figures but keeps its identity.
 */
package com.lorrirel.mall.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A simple agency bean
 */
open class AgencyBean() : Parcelable {

    @SerializedName("agencyId")
    var id: String = ""

    @SerializedName("companyName")
    var name: String? = null

    @SerializedName("prodCount")
    var productCount: Int = 0

    /**
     * Agency order count
     */
    var orderCount: Int = 0

    /**
     * Product price failure count
     */
    var prodPriceFailureCount: Int = 0

    var status: Int = 0

    /**
     * The !! throws a NullPointerException if the Parcel holds a null string where id should be.
     */
    constructor(`in`: Parcel) : this() {
        id = `in`.readString()!!
        name = `in`.readString()
        productCount = `in`.readInt()
        orderCount = `in`.readInt()
        prodPriceFailureCount = `in`.readInt()
        status = `in`.readInt()
    }

    /**
     * copyFrom skips id, so it is assigned separately after the copy.
     */
    constructor(agencyBean: AgencyBean) : this() {
        copyFrom(agencyBean)
        this.id = agencyBean.id
    }

    /**
     * Subclasses call this first and append their fields, so this order is the start of every
     * subclass layout.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeInt(productCount)
        parcel.writeInt(orderCount)
        parcel.writeInt(prodPriceFailureCount)
        parcel.writeInt(status)
    }

    /**
     * Copies everything except id.
     */
    fun copyFrom(agencyBean: AgencyBean) {
        this.name = agencyBean.name
        this.productCount = agencyBean.productCount
        this.orderCount = agencyBean.orderCount
        this.prodPriceFailureCount = agencyBean.prodPriceFailureCount
        this.status = agencyBean.status
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AgencyBean> {
        override fun createFromParcel(parcel: Parcel): AgencyBean {
            return AgencyBean(parcel)
        }

        override fun newArray(size: Int): Array<AgencyBean?> {
            return arrayOfNulls(size)
        }
    }
}
