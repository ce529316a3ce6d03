/*
 * Receives a NotificationBean under "constant_notification", logs it and closes at once without
 * showing any layout.
 */
package com.lorrirel.mall.ui

import android.app.Activity
import android.os.Bundle
import android.util.Log
import com.lorrirel.mall.bean.NotificationBean

/**
 * 通知中转界面，记录通知内容后关闭
 */
class NotificationActivity: Activity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // 获取通知内容
    val notificationBean = intent.getParcelableExtra<NotificationBean>("constant_notification")
    // A missing extra gives null, which is logged as "null".
    Log.e("NotificationActivity", "notificationBean=$notificationBean")

    finish()
  }

}
