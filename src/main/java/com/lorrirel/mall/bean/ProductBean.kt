/*
 * Holds a product's full detail on top of the base fields: category, images, video, sku, package,
 * optional and part lists, tags, and stock and deadline counts. The parcel constructor reads the
 * base fields through super, then reads its own fields in the exact order writeToParcel writes
 * them. A new field therefore has to be added at the same position in both. initDataSelection
 * resets the order count and marks which optional parts start out selected.
 */
package com.lorrirel.mall.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProductBean : ProductBaseBean {
    var importantExplanation: String? = null
    var brief: String? = null
    @SerializedName("categoryName")
    var productCategory: ProductCategoryBean? = null
    var content: String? = null
    @SerializedName("imgs")
    var images: String? = null

    @Expose(serialize = false, deserialize = false)
    var imagesList: List<String>? = null
    var video: String? = null
    @Expose(serialize = false, deserialize = false)
    var videoList: List<String>? = null
    @SerializedName("skuList")
    var skuList: List<ProductSkuBean>? = null
    @SerializedName("optionalPackagesList")
    var packageList: List<ProductPackageBean>? = null
    var optionalList: List<ProductOptionalBean>? = null
    @SerializedName("basicPartsList")
    var basicPartList: List<ProductPartBean>? = null
    @SerializedName("prodTagNameDtoList")
    var tagList: List<ProductTagBean>? = null
    var status = 0
    var totalStocks = 0
    @SerializedName("collect")
    var collected = 0
    var exchangeDeadline = 0
    var maintainDeadline = 0
    var refundDeadline = 0

    @Expose(serialize = false, deserialize = false)
    var orderCount = 0

    constructor() : super()

    /**
     * Fields are read in parcel order, not declaration order; importantExplanation is declared
     * first but read last.
     */
    constructor(`in`: Parcel) : super(`in`) {
        brief = `in`.readString()
        // The ProductCategoryBean class loader lets the Parcel find that class's CREATOR, and a
        // category written as null comes back as null.
        productCategory = `in`.readParcelable<ProductCategoryBean>(ProductCategoryBean::class.java.classLoader)
        content = `in`.readString()
        images = `in`.readString()
        imagesList = `in`.createStringArrayList()
        // Each typed list is rebuilt with the CREATOR of its element type, and a list written as
        // null returns as null rather than as an empty list.
        packageList = `in`.createTypedArrayList(ProductPackageBean.CREATOR)
        optionalList = `in`.createTypedArrayList(ProductOptionalBean.CREATOR)
        skuList = `in`.createTypedArrayList(ProductSkuBean.CREATOR)
        tagList = `in`.createTypedArrayList(ProductTagBean.CREATOR)
        status = `in`.readInt()
        totalStocks = `in`.readInt()
        collected = `in`.readInt()
        video = `in`.readString()
        exchangeDeadline = `in`.readInt()
        maintainDeadline = `in`.readInt()
        refundDeadline = `in`.readInt()
        orderCount = `in`.readInt()
        videoList = `in`.createStringArrayList()
        basicPartList = `in`.createTypedArrayList(ProductPartBean.CREATOR)
        importantExplanation = `in`.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The base fields go first so that ProductBaseBean's parcel constructor, called through
        // super, reads them before this class reads the rest.
        super.writeToParcel(dest, flags)
        dest.writeString(brief)
        dest.writeParcelable(productCategory, flags)
        dest.writeString(content)
        dest.writeString(images)
        dest.writeStringList(imagesList)
        dest.writeTypedList(packageList)
        dest.writeTypedList(optionalList)
        dest.writeTypedList(skuList)
        dest.writeTypedList(tagList)
        dest.writeInt(status)
        dest.writeInt(totalStocks)
        dest.writeInt(collected)
        dest.writeString(video)
        dest.writeInt(exchangeDeadline)
        dest.writeInt(maintainDeadline)
        dest.writeInt(refundDeadline)
        dest.writeInt(orderCount)
        dest.writeStringList(videoList)
        dest.writeTypedList(basicPartList)
        dest.writeString(importantExplanation)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Sets this product's orderCount to 1, then walks every part of every optional group. Each
     * part gets an orderCount of 1 and is selected only when its status is 1, its actualStocks is
     * above 0 and its checked value is 2.
     */
    fun initDataSelection() {
        orderCount = 1
        if (optionalList == null || optionalList!!.isEmpty()) return
        for (optionalBean in optionalList!!) {
            val partList = optionalBean.partList
            if (partList == null || partList.isEmpty()) continue
            for (partBean in partList) {
                partBean.orderCount = 1
                // For example, a part with status 1, actualStocks 3 and checked 2 becomes
                // selected. The same part with actualStocks 0 is set to false, so a selection made
                // earlier does not survive this call.
                partBean.isSelected = partBean.status == 1 && partBean.actualStocks > 0 && partBean.checked == 2
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ProductBean> {
        override fun createFromParcel(parcel: Parcel): ProductBean {
            return ProductBean(parcel)
        }

        override fun newArray(size: Int): Array<ProductBean?> {
            return arrayOfNulls(size)
        }
    }
}
