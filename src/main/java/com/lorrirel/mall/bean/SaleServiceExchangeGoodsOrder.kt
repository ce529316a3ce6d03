/*
 * Models an exchange-goods order attached to an after-sale request, with two nested Parcelable
 * classes for its goods lines and delivery records. Gson fills the fields through the
 * @SerializedName keys. Each class writes itself to a Parcel and reads itself back in the same
 * field order. The outer order parcels its two lists with writeTypedList, which hands each element
 * to OrderGoodsItem or OrderGoodsDelivery. The reading side rebuilds them through those classes'
 * CREATOR companions, and each delivery in turn carries a LogisticsBean parcelled by its own
 * CREATOR.
 */
package com.lorrirel.mall.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

/**
 * The empty primary constructor lets Gson create the object and then set fields. The Parcel
 * constructor delegates to it, so the declared defaults are in place before the reads.
 */
class SaleServiceExchangeGoodsOrder() : Parcelable {

    // 换货id
    @SerializedName("orderId")
    var id: Long = 0

    // 换货订单号
    @SerializedName("orderNumber")
    var code: String? = null

    // 状态码
    var status = 0

    // 配送方式
    var dvyType = 0

    // 商品项
    @SerializedName("afterExchangeGoodsOrderItems")
    var goodsItems: List<OrderGoodsItem>? = null

    // 物流信息
    @SerializedName("afterExchangeGoodsOrderDeliverys")
    var goodsDeliveries: List<OrderGoodsDelivery>? = null

    // 总金额
    var actualTotal: BigDecimal? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        code = parcel.readString()
        status = parcel.readInt()
        dvyType = parcel.readInt()
        // Passing the companion CREATOR rebuilds each element. A list written as null comes back
        // as null, not as an empty list, so readers of goodsItems and goodsDeliveries still need a
        // null check.
        goodsItems = parcel.createTypedArrayList(OrderGoodsItem)
        goodsDeliveries = parcel.createTypedArrayList(OrderGoodsDelivery)
        // Uses the same layout writeToParcel produces: Int 1 followed by a double, or Int 0 alone
        // for null. A total of 120.00 comes back as 120.0 because the value passes through a
        // double.
        actualTotal = if (parcel.readInt() == 1) {
            BigDecimal.valueOf(parcel.readDouble())
        } else {
            null
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(code)
        parcel.writeInt(status)
        parcel.writeInt(dvyType)
        // The lists are written before the amount flag, matching the read order. writeTypedList
        // also records a null list, so it stays null on the reading side.
        parcel.writeTypedList(goodsItems)
        parcel.writeTypedList(goodsDeliveries)

        if (actualTotal != null) {
            parcel.writeInt(1)
            parcel.writeDouble(actualTotal!!.toDouble())
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Returns 0 because none of these objects parcel file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * 商品项
     */
    class OrderGoodsItem() : Parcelable {

        // 商品主键ID
        @SerializedName("orderItemId")
        var id: Long = 0

        // 商品名称
        var prodName: String? = null

        // 商品的skuId
        var skuId: Long = 0

        // 商品sku名称
        var skuName: String? = null

        // 主图
        var pic: String? = null

        // 商品数量
        var count = 0

        // 规格型号
        var model: String? = null

        // 商品类型
        var productType = 1

        // 商品价格
        var price: BigDecimal? = null

        /**
         * Reads in writeToParcel's order: id, product name, sku id, sku name, picture, count,
         * model, product type, then the flagged price.
         */
        constructor(parcel: Parcel) : this() {
            id = parcel.readLong()
            prodName = parcel.readString()
            skuId = parcel.readLong()
            skuName = parcel.readString()
            pic = parcel.readString()
            count = parcel.readInt()
            model = parcel.readString()
            // Overwrites the default of 1 with whatever was written. That default therefore only
            // matters for objects built by Gson or by the empty constructor.
            productType = parcel.readInt()
            // price uses the same flag-then-double layout, so an absent price stays null and a
            // present one keeps only double precision.
            price = if (parcel.readInt() == 1) {
                BigDecimal.valueOf(parcel.readDouble())
            } else {
                null
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(id)
            parcel.writeString(prodName)
            parcel.writeLong(skuId)
            parcel.writeString(skuName)
            parcel.writeString(pic)
            parcel.writeInt(count)
            parcel.writeString(model)
            parcel.writeInt(productType)

            if (price != null) {
                parcel.writeInt(1)
                parcel.writeDouble(price!!.toDouble())
            } else {
                parcel.writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * createTypedArrayList in the outer order's Parcel constructor uses this CREATOR to build
         * each goods line.
         */
        companion object CREATOR : Parcelable.Creator<OrderGoodsItem> {
            override fun createFromParcel(parcel: Parcel): OrderGoodsItem {
                return OrderGoodsItem(parcel)
            }

            override fun newArray(size: Int): Array<OrderGoodsItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * 物流信息
     */
    class OrderGoodsDelivery() : Parcelable {

        // 主键id
        @SerializedName("orderDeliveryId")
        var id: Long = 0

        // 物流追踪码
        @SerializedName("dvyFlowId")
        var trackingCode: String? = null

        // 物流公司表id
        @SerializedName("dvyId")
        var logisticsId: Long = 0

        // 物流公司名称
        @SerializedName("companyName")
        var logisticsName: String? = null

        // 物流信息
        @SerializedName("delivery1Dto")
        var logistics: LogisticsBean? = null

        /**
         * The four plain fields come first and the nested logistics bean last, matching
         * writeToParcel.
         */
        constructor(parcel: Parcel) : this() {
            id = parcel.readLong()
            trackingCode = parcel.readString()
            logisticsId = parcel.readLong()
            logisticsName = parcel.readString()
            // Returns null when writeParcelable was given a null logistics bean.
            logistics = parcel.readParcelable(LogisticsBean::class.java.classLoader)
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(id)
            parcel.writeString(trackingCode)
            parcel.writeLong(logisticsId)
            parcel.writeString(logisticsName)
            parcel.writeParcelable(logistics, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The outer order uses this CREATOR to rebuild each entry of goodsDeliveries.
         */
        companion object CREATOR : Parcelable.Creator<OrderGoodsDelivery> {
            override fun createFromParcel(parcel: Parcel): OrderGoodsDelivery {
                return OrderGoodsDelivery(parcel)
            }

            override fun newArray(size: Int): Array<OrderGoodsDelivery?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Android finds this CREATOR when an exchange order is read with readParcelable, as
     * SaleServiceDetailBean does.
     */
    companion object CREATOR : Parcelable.Creator<SaleServiceExchangeGoodsOrder> {
        override fun createFromParcel(parcel: Parcel): SaleServiceExchangeGoodsOrder {
            return SaleServiceExchangeGoodsOrder(parcel)
        }

        override fun newArray(size: Int): Array<SaleServiceExchangeGoodsOrder?> {
            return arrayOfNulls(size)
        }
    }
}
