package com.lorrirel.mall.bean

/**
 * 业务条例更新用到的数据实体类
 */
class ServicesOrdinanceUpdateBean {

    //0-不同意 1-同意
    var isAgree: Int = 0
    //1-用户协议 2-隐私政策
    var type: Int = 1

}
