/*
 * Models one scheme line: a product SKU with count, prices, stock, nested minor items and parts.
 * It is built empty for Gson, whose serialized names map payload keys onto these fields. It can
 * also be built from a product, an optional part, a package part or a parcel. writeToParcel and
 * the parcel constructor share one field order, and each nullable price is preceded by a presence
 * byte. copyFrom(ProgrammeItemBean) merges another item into this one and updates nested minor
 * items in place by productId.
 */
package com.lorrirel.mall.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class ProgrammeItemBean : Parcelable {
    @SerializedName("schemeItemId")
    var id = 0L
    @SerializedName("prodId")
    var productId = 0L
    @SerializedName("prodName")
    var productName : String? = null
    var skuId = 0L
    var skuName : String? = null
    var pic : String? = null
    var model : String? = null
    var count = 0
    var status = 0
    /**
     * Gson applies this only when built with excludeFieldsWithoutExposeAnnotation; otherwise the
     * annotation is ignored and invalid is mapped like any other field.
     */
    @Expose(serialize = false, deserialize = false)
    var invalid = false  // 无效商品
    var actualStocks = 0 // 真实库存
    var quotaNumber = 0 //老板配额数量
    var skuPrice : BigDecimal? = null
    var price : BigDecimal? = null // 总价，老板配额有价格
    var productType = 1 // 1-普通商品，2-技术、备件、配件
    @SerializedName("minorSchemeItemList")
    var minorList : MutableList<ProgrammeItemBean>? = null
    @SerializedName("basicPartsList")
    var basicPartList :  List<ProductPartBean>? = null

    constructor()

    /**
     * Starts at count 1 and status 1 with the product's price. If the product has SKUs, the first
     * SKU supplies the id, name, model and price. Otherwise skuId stays 0.
     */
    constructor(product : ProductBean) {
        productId = product.id
        productName = product.name
        pic = product.pic
        skuPrice = product.price
        status = 1
        count = 1

        val skuList = product.skuList
        if (skuList?.isNotEmpty() == true) {
            skuId = skuList[0].id
            skuName = skuList[0].name
            model = skuList[0].model
            skuPrice = skuList[0].price
        }
    }

    constructor(productOptionalPart: ProductOptionalPartBean) {
        copyFrom(productOptionalPart)
    }

    /**
     * Turns this item into a type-2 part. Fields not set here, such as productName and model, keep
     * their previous values.
     */
    fun copyFrom(productOptionalPart: ProductOptionalPartBean) {
        productId = productOptionalPart.id
        pic = productOptionalPart.pic
        skuPrice = productOptionalPart.price
        status = 1
        count = productOptionalPart.orderCount
        skuId = productOptionalPart.skuId
        skuName = productOptionalPart.skuName
        actualStocks = productOptionalPart.actualStocks
        productType = 2
    }

    constructor(productPackagePart: ProductPackagePartBean, count : Int) {
        copyFrom(productPackagePart, count)
    }

    fun copyFrom(productPackagePart: ProductPackagePartBean, count: Int) {
        productId = productPackagePart.id
        pic = productPackagePart.pic
        skuPrice = productPackagePart.price
        status = 1
        // The quantity scales with the package count: a part number of 2 in 3 packages gives a
        // count of 6.
        this.count = productPackagePart.number * count
        skuId = productPackagePart.skuId
        skuName = productPackagePart.skuName
        actualStocks = productPackagePart.actualStocks
        productType = 2
    }

    /**
     * Reads must follow writeToParcel's order exactly, or every later field is misread.
     */
    constructor(parcel: Parcel) {
        id = parcel.readLong()
        productId = parcel.readLong()
        productName = parcel.readString()
        skuId = parcel.readLong()
        skuName = parcel.readString()
        pic = parcel.readString()
        model = parcel.readString()
        count = parcel.readInt()
        status = parcel.readInt()
        invalid = parcel.readInt() == 1
        productType = parcel.readInt()
        actualStocks = parcel.readInt()
        quotaNumber = parcel.readInt()
        // A zero flag byte means the price was null and no double follows. Otherwise a double
        // follows and loses any precision beyond a double.
        skuPrice = if (parcel.readByte().toInt() == 0) null else BigDecimal.valueOf(parcel.readDouble())
        price = if (parcel.readByte().toInt() == 0) null else BigDecimal.valueOf(parcel.readDouble())
        // Nested minor items use this class's own CREATOR recursively. A list written as null is
        // read back as null.
        minorList = parcel.createTypedArrayList(CREATOR)
        basicPartList = parcel.createTypedArrayList(ProductPartBean.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(productId)
        parcel.writeString(productName)
        parcel.writeLong(skuId)
        parcel.writeString(skuName)
        parcel.writeString(pic)
        parcel.writeString(model)
        parcel.writeInt(count)
        parcel.writeInt(status)
        parcel.writeInt(if (invalid) 1 else 0)
        parcel.writeInt(productType)
        parcel.writeInt(actualStocks)
        parcel.writeInt(quotaNumber)
        if (skuPrice == null) {
            parcel.writeByte(0.toByte())
        } else {
            parcel.writeByte(1.toByte())
            parcel.writeDouble(skuPrice!!.toDouble())
        }
        if (price == null) {
            parcel.writeByte(0.toByte())
        } else {
            parcel.writeByte(1.toByte())
            parcel.writeDouble(price!!.toDouble())
        }
        parcel.writeTypedList(minorList)
        parcel.writeTypedList(basicPartList)
    }

    /**
     * productName and basicPartList are not copied. The minor list is merged so that existing item
     * objects survive.
     */
    fun copyFrom(programmeItemBean: ProgrammeItemBean) {
        id = programmeItemBean.id
        productId = programmeItemBean.productId
        skuId = programmeItemBean.skuId
        skuName = programmeItemBean.skuName
        pic = programmeItemBean.pic
        model = programmeItemBean.model
        skuPrice = programmeItemBean.skuPrice
        price = programmeItemBean.price
        count = programmeItemBean.count
        status = programmeItemBean.status
        invalid = programmeItemBean.invalid
        productType = programmeItemBean.productType
        actualStocks = programmeItemBean.actualStocks
        quotaNumber = programmeItemBean.quotaNumber

        val newMinorList = programmeItemBean.minorList
        // If either list is null, the incoming list reference is taken directly, so both items
        // then share it.
        if (newMinorList == null || minorList == null) {
            minorList = newMinorList
            return
        }
        // 更新已有项，移除新列表中不存在的项
        val addList = mutableListOf<ProgrammeItemBean>()
        // Matched minors are updated recursively; unmatched ones are collected and removed only
        // after the loop, because removing while iterating would fail. Example: current [A, B] and
        // new [B', C] give [B updated from B'] here, and then C is appended.
        for (minor in minorList!!) {
            val minorNew = newMinorList.firstOrNull { it.productId == minor.productId }
            if (minorNew != null) {
                minor.copyFrom(minorNew)
            } else {
                addList.add(minor)
            }
        }
        if (addList.isNotEmpty()) {
            minorList!!.removeAll(addList)
        }

        // 添加新品
        addList.clear()
        newMinorList.forEach {
            // New entries are appended as the same objects as in the incoming list. Two incoming
            // entries with the same new productId are both added, because the check runs before
            // addAll.
            if (minorList!!.none {minor -> it.productId == minor.productId}) {
                addList.add(it)
            }
        }
        if (addList.isNotEmpty()) {
            minorList!!.addAll(addList)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProgrammeItemBean> {
        override fun createFromParcel(parcel: Parcel): ProgrammeItemBean {
            return ProgrammeItemBean(parcel)
        }

        override fun newArray(size: Int): Array<ProgrammeItemBean?> {
            return arrayOfNulls(size)
        }
    }
}
