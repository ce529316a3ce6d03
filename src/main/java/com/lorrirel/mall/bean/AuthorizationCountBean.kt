package com.lorrirel.mall.bean

/**
 * 授权数量
 */
class AuthorizationCountBean {
    /**
     * 即将过期
     */
    var beAboutToExpireCount = 0
    /**
     * 失效
     */
    var failureOverdueCount = 0
    /**
     * 时间授权
     */
    var timeToUseCount = 0
    /**
     * 永久授权
     */
    var permanentUseCount = 0
    /**
     * 试用授权
     */
    var trialCount = 0
}
