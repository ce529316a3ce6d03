/*
 * Holds one product line of an after-sales order. Gson fills it from JSON, where the
 * SerializedName keys map server names such as isRepair onto fields like repairEnabled. Android
 * components pass it between each other as a Parcelable. The Parcel constructor must read fields
 * in exactly the order writeToParcel writes them; adding, removing or reordering a field on one
 * side only shifts every later value. The local selected flag is never written to the parcel, so a
 * copy rebuilt from a Parcel always starts unselected.
 */
package com.lorrirel.mall.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * 售后订单 - 商品实体类
 */
class SaleServiceOrderProductBean() : Parcelable {

    //region - 公共字段
    //商品类型：1实体商品，2服务商品（组件租赁支付方式）
    var productType = 1
    //endregion

    //region - 实体商品
    var deliveryOrderItemId: Long = 0 //发货单商品项id，不是SKU
    var deliveryOrderItemSingleId: Long = 0 //唯一码id，不是SKU
    var orderItemId: Long = 0 //普通订单-商品项id
    /**
     * Gson fills this from the JSON key orderNumber, not orderCode.
     */
    @SerializedName("orderNumber")
    var orderCode: String? = null //订单号
    var basketId: Long = 0 //购物车id
    var skuId: Long = 0 //skuId
    var skuName: String? = null //skuName
    var prodId: Int = 0 //商品id
    var prodName: String? = null //商品名称
    var pic: String? = null //商品图片
    var model: String? = null //机器型号
    var refundGoods: Int = 0 //	是否售后成功商品 0:否 1:是
    var status: Int = 0 //售后状态
    var uniqueCode: String? = null //序列号

    var exchangeGoods: Int = 0 //是否换货成功商品 0:否 1:是
    /**
     * The is-prefixed JSON flags below are kept as Int 0/1 rather than Boolean, the same 0/1
     * convention noted on refundGoods.
     */
    @SerializedName("isExchangeGoods")
    var exchangeGoodsEnabled: Int = 0
    @SerializedName("isNeedShipments")
    var beenShipped: Int = 0 //是否已发货
    @SerializedName("isRefundGoods")
    var refundGoodsEnabled: Int = 0 //是否能申请退货商品（退货成功的除外）
    @SerializedName("isRepair")
    var repairEnabled: Int = 0
    var price: BigDecimal? = null
    //仅本地选中状态，不参与序列化
    @Expose(deserialize = false, serialize = false)
    var selected: Boolean = false
    //endregion

    //region - Parcel
    constructor(parcel: Parcel) : this() {
        // Read order mirrors writeToParcel field by field; productType is read last here even
        // though it is declared first.
        deliveryOrderItemId = parcel.readLong()
        deliveryOrderItemSingleId = parcel.readLong()
        orderItemId = parcel.readLong()
        orderCode = parcel.readString()
        basketId = parcel.readLong()
        skuId = parcel.readLong()
        skuName = parcel.readString()
        prodId = parcel.readInt()
        prodName = parcel.readString()
        pic = parcel.readString()
        model = parcel.readString()
        refundGoods = parcel.readInt()
        status = parcel.readInt()
        uniqueCode = parcel.readString()
        exchangeGoods = parcel.readInt()
        exchangeGoodsEnabled = parcel.readInt()
        beenShipped = parcel.readInt()
        refundGoodsEnabled = parcel.readInt()
        repairEnabled = parcel.readInt()
        productType = parcel.readInt()
        // A leading Int of 1 means a price double follows and 0 means null. For example, 12.50
        // travels as 1 then 12.5 and comes back as BigDecimal 12.5, so the original scale is not
        // kept.
        price = if (parcel.readInt()==1) BigDecimal.valueOf(parcel.readDouble()) else null
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(deliveryOrderItemId)
        parcel.writeLong(deliveryOrderItemSingleId)
        parcel.writeLong(orderItemId)
        parcel.writeString(orderCode)
        parcel.writeLong(basketId)
        parcel.writeLong(skuId)
        parcel.writeString(skuName)
        parcel.writeInt(prodId)
        parcel.writeString(prodName)
        parcel.writeString(pic)
        parcel.writeString(model)
        parcel.writeInt(refundGoods)
        parcel.writeInt(status)
        parcel.writeString(uniqueCode)
        parcel.writeInt(exchangeGoods)
        parcel.writeInt(exchangeGoodsEnabled)
        parcel.writeInt(beenShipped)
        parcel.writeInt(refundGoodsEnabled)
        parcel.writeInt(repairEnabled)
        parcel.writeInt(productType)
        if (price != null){
            parcel.writeInt(1)
            parcel.writeDouble(price!!.toDouble())
        }else{
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android Parcelable machinery finds it when rebuilding instances from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<SaleServiceOrderProductBean> {
        override fun createFromParcel(parcel: Parcel): SaleServiceOrderProductBean {
            return SaleServiceOrderProductBean(parcel)
        }

        override fun newArray(size: Int): Array<SaleServiceOrderProductBean?> {
            return arrayOfNulls(size)
        }
    }
    //endregion
}
