/*
 * Adds a nullable status field to PageRequestBody; it stays null until a caller sets it.
 */
package com.lorrirel.mall.network.request

class StatusPageRequestBody : PageRequestBody() {
    /**
     * 状态
     */
    var status: Int? = null
}
