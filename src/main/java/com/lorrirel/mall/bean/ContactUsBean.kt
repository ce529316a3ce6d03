/*
 * Contact phone, email and company address, each a nullable string.
 */
package com.lorrirel.mall.bean

class ContactUsBean {
    /**
     * 联系电话
     */
    var contactPhone: String? = null

    /**
     * 联系邮箱
     */
    var contactMail: String? = null

    /**
     * 公司地址
     */
    var companyAddress: String? = null
}
