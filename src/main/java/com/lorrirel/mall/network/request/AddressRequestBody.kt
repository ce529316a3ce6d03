/*
 * Request body that identifies a delivery address and its label by ID.
 */
package com.lorrirel.mall.network.request

/**
 * 地址请求体
 */
class AddressRequestBody {
    var addrId: Long? = null //收货地址ID
    var userAddrLabelId: Long? = null //收货地址标签ID
}
