/*
 * Base request body that carries an agency ID string; other request bodies extend it.
 */
package com.lorrirel.mall.network.request

open class AgencyIdRequestBody {
    var agencyId: String? = null //授权经销商id
}
