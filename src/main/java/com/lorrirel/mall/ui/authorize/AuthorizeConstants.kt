package com.lorrirel.mall.ui.authorize

/**
 * 授权相关常量。
 */
object AuthorizeConstants {

    // 授权状态
    const val STATUS_UNAUTHORIZED_OVERDUE = 0 // 未授权/已过期
    const val STATUS_PERMANENT = 1 // 永久授权
    const val STATUS_TIME_LIMITED = 2 // 限时授权
    const val STATUS_TRIAL = 3 // 试用
    /**
     * The will-overdue list sets this status on its view model.
     */
    const val STATUS_ABOUT_TO_EXPIRE = 4 // 即将过期

}
