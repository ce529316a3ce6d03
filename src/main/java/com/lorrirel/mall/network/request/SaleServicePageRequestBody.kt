/*
 * Extends PageRequestBody with one nullable orderNumber field, which is null until set.
 */
package com.lorrirel.mall.network.request

class SaleServicePageRequestBody : PageRequestBody() {
    var orderNumber: String? = null /*订单编号*/
}
