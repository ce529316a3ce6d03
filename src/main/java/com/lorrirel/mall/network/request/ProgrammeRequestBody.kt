/*
 * Turns a scheme detail bean and its item list into a request body, and Gson writes the annotated
 * fields under their serialized names. The second constructor treats an id of 0 or less as a new
 * scheme: schemeId stays null and the items go into schemeItemAddList. A positive id fills
 * schemeId and puts the items into schemeItemUpdateList instead, so at most one list is set. Each
 * item becomes a SchemeProductItem, and its minor entries become plain SchemeItem objects under
 * schemeItemList.
 */
package com.lorrirel.mall.network.request

import com.google.gson.annotations.SerializedName
import com.lorrirel.mall.bean.ProgrammeDetailBean
import com.lorrirel.mall.bean.ProgrammeItemBean

import java.math.BigDecimal

class ProgrammeRequestBody {
    var schemeId: Long? = null
    var name: String? = null
    var priceRatio: BigDecimal? = null
    var clientId: Long? = null
    var deadlineTime: String? = null
    var remark: String? = null

    @SerializedName("schemeItemAddList")
    var productList: List<SchemeProductItem>? = null

    @SerializedName("schemeItemUpdateList")
    var productUpdateList: List<SchemeProductItem>? = null

    constructor()
    constructor(
        programmeBean: ProgrammeDetailBean,
        programmeItemList: List<ProgrammeItemBean>?
    ) : this() {
        schemeId = if (programmeBean.id > 0) programmeBean.id else null
        name = programmeBean.name
        priceRatio = programmeBean.priceRatio
        // clientId stays null unless positive, so a bean clientId of 0 leaves it unset.
        if (programmeBean.clientId > 0) {
            clientId = programmeBean.clientId
        }
        deadlineTime = programmeBean.deadlineTime
        remark = programmeBean.remark

        // A null item list leaves both lists null, while an empty list still sets the chosen list
        // to empty.
        programmeItemList?.let {
            if (schemeId == null) {
                productList = it.map { t -> SchemeProductItem(t) }
            } else {
                productUpdateList = it.map { t -> SchemeProductItem(t) }
            }
        }
    }

    class SchemeProductItem : SchemeItem {
        @SerializedName("schemeItemList")
        var itemList: List<SchemeItem>? = null

        constructor()
        constructor(programmeItemBean: ProgrammeItemBean) : super(programmeItemBean) {
            // A null minorList gives a null itemList, not an empty one.
            itemList = if (programmeItemBean.minorList == null) {
                null
            } else {
                programmeItemBean.minorList!!.map {
                    SchemeItem(it)
                }
            }
        }
    }

    open class SchemeItem {
        var schemeItemId: Long? = null
        var count: Int = 0
        var skuId: Long = 0
        var price: BigDecimal? = null

        constructor()
        constructor(programmeItemBean: ProgrammeItemBean) {
            // Uses the same rule for each item: an id of 0 or less becomes null.
            schemeItemId = if (programmeItemBean.id > 0) programmeItemBean.id else null
            count = programmeItemBean.count
            skuId = programmeItemBean.skuId
            price = programmeItemBean.price
        }
    }
}
