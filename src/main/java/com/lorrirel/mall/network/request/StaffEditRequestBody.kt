/*
 * Copies a staff detail bean into an editable request body: eleven authority flags, the inherited
 * userId and status, and the profile fields. The no-argument constructor leaves every field
 * declared here null for callers to fill.
 */
package com.lorrirel.mall.network.request

import com.lorrirel.mall.bean.StaffDetailBean

class StaffEditRequestBody : StaffRequestBody {
    var billAuthority: Int? = null
    var clientAuthority: Int? = null
    var createOrderAuthority: Int? = null
    var creditAuthority: Int? = null
    var subAgencyAuthority: Int? = null
    var orderAuthority: Int? = null
    var payOrderAuthority: Int? = null
    var prodAuthorizationAuthority: Int? = null
    var purchasePriceAuthority: Int? = null
    var schemeAuthority: Int? = null
    var staffAuthority: Int? = null

    var realName: String? = null
    var position: String? = null
    var pic: String? = null
    var roleId: Int? = null
    var userMobile: String? = null
    var userMemo: String? = null

    constructor() {}

    /**
     * Requires staffDetailBean.staffAuthority to be non-null. Otherwise the first !! throws
     * NullPointerException before any field is assigned.
     */
    constructor(staffDetailBean: StaffDetailBean) {
        billAuthority = staffDetailBean.staffAuthority!!.billAuthority
        clientAuthority = staffDetailBean.staffAuthority!!.clientAuthority
        createOrderAuthority = staffDetailBean.staffAuthority!!.createOrderAuthority
        creditAuthority = staffDetailBean.staffAuthority!!.creditAuthority
        subAgencyAuthority = staffDetailBean.staffAuthority!!.subAgencyAuthority
        orderAuthority = staffDetailBean.staffAuthority!!.orderAuthority
        payOrderAuthority = staffDetailBean.staffAuthority!!.payOrderAuthority
        prodAuthorizationAuthority = staffDetailBean.staffAuthority!!.prodAuthorizationAuthority
        purchasePriceAuthority = staffDetailBean.staffAuthority!!.purchasePriceAuthority
        schemeAuthority = staffDetailBean.staffAuthority!!.schemeAuthority
        staffAuthority = staffDetailBean.staffAuthority!!.staffAuthority

        // userId and status are inherited from StaffRequestBody and are filled here alongside this
        // class's own fields.
        userId = staffDetailBean.userId
        status = staffDetailBean.status

        // Profile fields are copied as they are, so a null in the bean stays null here.
        realName = staffDetailBean.realName
        position = staffDetailBean.position
        pic = staffDetailBean.pic
        roleId = staffDetailBean.roleId
        userMobile = staffDetailBean.userMobile
        userMemo = staffDetailBean.userMemo
    }
}
