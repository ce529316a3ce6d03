package com.lorrirel.mall.bean

/**
 * 授权码
 */
data class AuthCodeBean (
    /**
     * 授权码编码
     */
    val authCode:String
)
