/*
 * Holds the full detail of one after-sale request. Gson fills it from JSON, and it travels between
 * Android components as a Parcelable. It extends SaleServiceBean, and the super calls parcel that
 * class's fields first. After them come the address, record, voucher, delivery and exchange-order
 * beans, each parcelled through its own CREATOR. The Parcel constructor must read fields in
 * exactly the order writeToParcel writes them. Changing a field on only one side shifts every
 * later read onto the wrong bytes.
 */
package com.lorrirel.mall.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

class SaleServiceDetailBean : SaleServiceBean {

    // 申请编号
    var orderNumber: String? = null

    // 申请原因
    var applyReason: String? = null

    // 申请说明
    var applyExplain: String? = null

    // 申请时间
    var applyTime: String? = null

    // 凭证图片
    @SerializedName("applyImgs")
    var applyImages: String? = null

    // 收货地址
    @SerializedName("address")
    var address: AddressBean? = null

    // 售后记录
    @SerializedName("afterRecord")
    var reacord: SaleServiceRecordBean? = null

    // 退款凭证
    @SerializedName("afterPayVoucher")
    var refundVoucher: SaleServiceVoucherBean? = null

    // 平台物流信息
    @SerializedName("afterDelivery")
    var platformDelivery: SaleServiceDeliveryBean? = null

    // 买家物流信息
    @SerializedName("afterDeliveryBuyer")
    var buyerDelivery: SaleServiceDeliveryBean? = null

    // 是否需要买家发货
    var buyerIsNeedShipments = 0

    // 是否已经买家发货
    var buyerIsShipments = 0

    // 换货订单
    @SerializedName("afterExchangeGoodsOrder")
    var exchangeGoodsOrder: SaleServiceExchangeGoodsOrder? = null

    // 换货发货时间
    var exchangeDeliveryDay = 0

    // 预计换货发货时间
    var exchangeDeliveryTime: String? = null

    // 是否已赔付
    var isReimburse = 0

    // 是否需要发货
    var isShipments = 0

    // 退款金额
    var refundAmount: BigDecimal? = null

    /**
     * Gson calls a no-argument constructor when one exists. Fields missing from the JSON therefore
     * keep their declared defaults: null for objects, and 0 for the Int flags and
     * exchangeDeliveryDay.
     */
    constructor()

    /**
     * Reads the base class's fields first, as writeToParcel writes them.
     */
    constructor(parcel: Parcel) : super(parcel) {
        orderNumber = parcel.readString()
        applyReason = parcel.readString()
        applyExplain = parcel.readString()
        applyTime = parcel.readString()
        applyImages = parcel.readString()
        // A nested bean that writeParcelable wrote as null reads back as null here. The class
        // loader lets the Parcel find that bean's CREATOR.
        address = parcel.readParcelable(AddressBean::class.java.classLoader)
        reacord = parcel.readParcelable(SaleServiceRecordBean::class.java.classLoader)
        refundVoucher = parcel.readParcelable(SaleServiceVoucherBean::class.java.classLoader)
        platformDelivery = parcel.readParcelable(SaleServiceDeliveryBean::class.java.classLoader)
        buyerDelivery = parcel.readParcelable(SaleServiceDeliveryBean::class.java.classLoader)
        buyerIsNeedShipments = parcel.readInt()
        buyerIsShipments = parcel.readInt()
        exchangeGoodsOrder = parcel.readParcelable(SaleServiceExchangeGoodsOrder::class.java.classLoader)
        exchangeDeliveryDay = parcel.readInt()
        exchangeDeliveryTime = parcel.readString()
        isReimburse = parcel.readInt()
        isShipments = parcel.readInt()
        // refundAmount travels as a presence flag and then a double. A 1 means a double follows; a
        // 0 means null, with nothing after it. BigDecimal.valueOf goes through the double's
        // shortest string form, so an amount of 19.90 comes back as 19.9 and keeps only double
        // precision.
        refundAmount = if (parcel.readInt() == 1) {
            BigDecimal.valueOf(parcel.readDouble())
        } else {
            null
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Base fields go first because the Parcel constructor calls super(parcel) before reading
        // anything else, so it expects them at the start.
        super.writeToParcel(parcel, flags)
        parcel.writeString(orderNumber)
        parcel.writeString(applyReason)
        parcel.writeString(applyExplain)
        parcel.writeString(applyTime)
        parcel.writeString(applyImages)
        parcel.writeParcelable(address, flags)
        parcel.writeParcelable(reacord, flags)
        parcel.writeParcelable(refundVoucher, flags)
        parcel.writeParcelable(platformDelivery, flags)
        parcel.writeParcelable(buyerDelivery, flags)
        parcel.writeInt(buyerIsNeedShipments)
        parcel.writeInt(buyerIsShipments)
        parcel.writeParcelable(exchangeGoodsOrder, flags)
        parcel.writeInt(exchangeDeliveryDay)
        parcel.writeString(exchangeDeliveryTime)
        parcel.writeInt(isReimburse)
        parcel.writeInt(isShipments)

        // The flag keeps a null amount distinct from zero, which a bare double could not do.
        if (refundAmount != null) {
            parcel.writeInt(1)
            parcel.writeDouble(refundAmount!!.toDouble())
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Because this companion is named CREATOR, it becomes the static CREATOR field that Android
     * looks up to rebuild this class from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<SaleServiceDetailBean> {
        override fun createFromParcel(parcel: Parcel): SaleServiceDetailBean {
            return SaleServiceDetailBean(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, as Parcelable.Creator
         * requires.
         */
        override fun newArray(size: Int): Array<SaleServiceDetailBean?> {
            return arrayOfNulls(size)
        }
    }
}
