/*
 * Models one SKU of a product: stock, picture, model, per-SKU service flags, purchase quota, its
 * property values and extra parameters, and a price. Gson fills it from JSON using the renamed
 * keys. The Parcelable code writes the scalars, then the two nested lists through their own
 * creators, then a flagged price. The constructor reads strictly in that write order, and
 * viewWidth belongs to neither form.
 */
package com.lorrirel.mall.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class ProductSkuBean() : Parcelable {

    @SerializedName(value = "skuId")
    var id: Long = 0L
    @SerializedName(value = "skuName")
    var name: String? = null
    var actualStocks = 0
    var pic: String? = null
    var model: String? = null
    /**
     * These four flags are Ints taken straight from JSON. The code here does not interpret their
     * values.
     */
    @SerializedName(value = "isBuySeparately")
    var buySeparatelyEnabled = 0
    @SerializedName(value = "isExchangeGoods")
    var exchangeEnabled = 0
    @SerializedName(value = "isRefundGoods")
    var returnEnabled = 0
    @SerializedName(value = "isRepair")
    var repairEnabled = 0
    var quotaNumber = 0
    var type = 0
    @SerializedName(value = "prodPropViewList")
    var propertyList: List<ProductPropertyReferenceBean>? = null
    @SerializedName(value = "skuOtherParamList")
    var otherParamList: List<ProductParameterBean>? = null
    var price: BigDecimal? = null
    /**
     * This field is not written to the parcel, so a SKU rebuilt from a parcel always has viewWidth
     * 0.
     */
    @Expose(deserialize = false, serialize = false)
    var viewWidth: Int = 0

    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        name = parcel.readString()
        actualStocks = parcel.readInt()
        pic = parcel.readString()
        model = parcel.readString()
        buySeparatelyEnabled = parcel.readInt()
        exchangeEnabled = parcel.readInt()
        returnEnabled = parcel.readInt()
        repairEnabled = parcel.readInt()
        quotaNumber = parcel.readInt()
        type = parcel.readInt()
        propertyList = parcel.createTypedArrayList(ProductPropertyReferenceBean)
        // Each list uses its element class's CREATOR. A null list stays null after the round trip.
        otherParamList = parcel.createTypedArrayList(ProductParameterBean)
        // The price comes back through a double after a presence byte, so its scale can change;
        // for example, 99.00 returns as 99.0.
        price = if (parcel.readByte() == 0.toByte()) null else BigDecimal.valueOf(parcel.readDouble())
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeInt(actualStocks)
        parcel.writeString(pic)
        parcel.writeString(model)
        parcel.writeInt(buySeparatelyEnabled)
        parcel.writeInt(exchangeEnabled)
        parcel.writeInt(returnEnabled)
        parcel.writeInt(repairEnabled)
        parcel.writeInt(quotaNumber)
        parcel.writeInt(type)
        parcel.writeTypedList(propertyList)
        parcel.writeTypedList(otherParamList)
        (if (price == null) 0 else 1).also { parcel.writeByte(it.toByte()) }
        if (price != null) parcel.writeDouble(price!!.toDouble())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductSkuBean> {
        override fun createFromParcel(parcel: Parcel): ProductSkuBean {
            return ProductSkuBean(parcel)
        }

        override fun newArray(size: Int): Array<ProductSkuBean?> {
            return arrayOfNulls(size)
        }
    }
}
