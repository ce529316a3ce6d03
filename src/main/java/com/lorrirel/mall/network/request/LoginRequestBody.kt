/*
 * Login payload that combines the credentials passed to the constructor with app and device
 * details. Those details stay null until updateAppInfo runs.
 */
package com.lorrirel.mall.network.request

import android.content.Context
import android.os.Build
import android.provider.Settings

import com.lorrirel.mall.util.ContextUtils

/**
 * 登录请求体
 */
class LoginRequestBody(
    mobile: String?,
    verificationCode: String?,
    loginToken: String?,
    deviceToken: String?
) {
    var mobile: String? = mobile //手机号
    var verificationCode: String? = verificationCode //验证码
    var loginToken: String? = loginToken //登录令牌
    var deviceToken: String? = deviceToken //设备令牌(推送标识)
    var appVersion: String? = null //app版本
    var deviceId: String? = null //设备id(应用程序唯一码)
    var deviceName: String? = null //设备名称
    var deviceType: String? = null // Android/iOS
    var OsVersion: String? = null //系统版本
    var appKey: String = "xinli" //应用标识

    /**
     * Appends "_Build001" to the version name from ContextUtils, takes the device model and OS
     * release from Build, and sets deviceType to "Android".
     */
    fun updateAppInfo(context: Context) {
        this.appVersion = ContextUtils.getVersionName(context) + "_Build001"
        this.deviceId = Settings.System.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        this.deviceName = Build.MODEL
        this.deviceType = "Android"
        this.OsVersion = Build.VERSION.RELEASE

    }
}
