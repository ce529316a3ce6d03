package com.lorrirel.mall.network.request

/**
 * 创建订单请求体. deliveryType 1 is express to addressId, 2 is self-pick at selfStationId by
 * receiverName/receiverMobile.
 */
class CreateOrderRequestBody {
    var submitProductInfoId: String? = null //确认订单的商品信息id
    var deliveryType: Int? = null //配送方式
    var addressId: Long? = null //收货地址ID
    var selfStationId: Long? = null //自提点ID
    var receiverName: String? = null //自提联系人
    var receiverMobile: String? = null //自提联系电话
    var remarks: String? = null //备注
}
