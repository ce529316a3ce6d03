package com.lorrirel.mall.network.request

/**
 * 授权经销商编辑请求体; agencyId is null when creating.
 */
class AgencyEditRequestBody : AgencyIdRequestBody() {
    var name: String? = null //公司名称
    var taxNumber: String? = null //纳税人识别号
    var areaName: String? = null //区域
    var priceRatio: Double? = null //供货价比率
    var autoProdAuthCode: Int? = null //是否自动生成授权码
    var remark: String? = null
    var pic: String? = null
    var businessLicenseUrl: String? = null
    var idCardFrontUrl: String? = null
    var idCardBackUrl: String? = null
    var realName: String? = null //管理员姓名
    var phone: String? = null //管理员电话
    var position: String? = null //管理员职位
}
