/*
 * Holds one product of a service order, mapped from JSON by Gson, where the afterItemId key fills
 * id, and passed between Android components as a Parcelable. The Parcel constructor reads fields
 * in the same order writeToParcel writes them, ending with productType and isReplaceMainboard, so
 * both methods must change together.
 */
package com.lorrirel.mall.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 服务订单 - 商品实体类
 */
class SaleServiceProductBean() : Parcelable {

    //region - 公共字段
    //商品类型：1实体商品，2服务商品（组件租赁支付方式）
    var productType = 1
    //endregion

    //region - 实体商品
    @SerializedName("afterItemId")
    var id: Long = 0
    var prodName: String? = null //商品名称
    var pic: String? = null //商品图片
    var model: String? = null //机器型号
    var skuId: Long = 0 //skuId
    var skuName: String? = null //skuName
    var serialNumberId: Long = 0 //发货单商品id
    var prodId: Long = 0
    var uniqueCode: String? = null //序列号
    //endregion

    //region - 组件租赁
    var isReplaceMainboard: Int = 0 //是否单独更换主板 0:否 1:是
    //endregion

    //region - Parcel
    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        prodName = parcel.readString()
        pic = parcel.readString()
        model = parcel.readString()
        skuId = parcel.readLong()
        skuName = parcel.readString()
        serialNumberId = parcel.readLong()
        prodId = parcel.readLong()
        uniqueCode = parcel.readString()
        // productType is read after uniqueCode here, not first as declared; writeToParcel writes
        // it at the same point.
        productType = parcel.readInt()
        isReplaceMainboard = parcel.readInt()
    }

    /**
     * Every field is written as a plain Long, String or Int with no null marker, so nullable
     * strings depend on Parcel.writeString accepting null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(prodName)
        parcel.writeString(pic)
        parcel.writeString(model)
        parcel.writeLong(skuId)
        parcel.writeString(skuName)
        parcel.writeLong(serialNumberId)
        parcel.writeLong(prodId)
        parcel.writeString(uniqueCode)
        parcel.writeInt(productType)
        parcel.writeInt(isReplaceMainboard)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Lets Android rebuild instances from a Parcel through the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<SaleServiceProductBean> {
        override fun createFromParcel(parcel: Parcel): SaleServiceProductBean {
            return SaleServiceProductBean(parcel)
        }

        override fun newArray(size: Int): Array<SaleServiceProductBean?> {
            return arrayOfNulls(size)
        }
    }
    //endregion
}
