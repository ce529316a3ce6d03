/*
 * Describes one authorized product entry parsed from JSON by Gson, with id, uniqueCode and
 * orderCode taken from the serialNumberId, serialNumber and orderNumber keys. It is parceled for
 * passing between components, and the parcel constructor reads values in exactly the order
 * writeToParcel writes them.
 */
package com.lorrirel.mall.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 授权信息
 */
open class AuthorizationBean : Parcelable {
    /**
     * 类型 1|授权产品
     */
    var productType: Int = 1

    /**
     * ID
     */
    @SerializedName("serialNumberId")
    var id: Long = 0
    /**
     *授权名称
     */
    var prodName: String?=null
    /**
     * 序列号
     */
    @SerializedName("serialNumber")
    var uniqueCode: String?=null
    /**
     * 授权说明
     */
    var skuName:String?=null
    /**
     * 订单ID
     */
    var orderId:Long=0
    /**
     * 订单编码
     */
    @SerializedName("orderNumber")
    var orderCode:String?=null
    /**
     * 授权封面
     */
    var pic:String?=null

    /**
     * Gson builds instances through this no-arg constructor, so a response without productType
     * keeps the default 1.
     */
    constructor()

    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        prodName = parcel.readString()
        uniqueCode = parcel.readString()
        skuName = parcel.readString()
        orderId = parcel.readLong()
        orderCode = parcel.readString()
        pic = parcel.readString()
        // productType is declared first but sits last in the parcel. Reads and writes both put it
        // after pic, so moving it in only one of them would misread every value from there on.
        productType = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(prodName)
        parcel.writeString(uniqueCode)
        parcel.writeString(skuName)
        parcel.writeLong(orderId)
        parcel.writeString(orderCode)
        parcel.writeString(pic)
        parcel.writeInt(productType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AuthorizationBean> {
        override fun createFromParcel(parcel: Parcel): AuthorizationBean {
            return AuthorizationBean(parcel)
        }

        override fun newArray(size: Int): Array<AuthorizationBean?> {
            return arrayOfNulls(size)
        }
    }
}
