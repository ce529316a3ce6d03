/*
 * Ends the user session and sends the user back to login. It is started from an Application with a
 * type that picks the title text. onCreate logs out locally at once. The button or Back stops
 * push, fires a server logout in the background and opens LoginActivity in a cleared task.
 */
package com.lorrirel.mall.ui

import android.app.Application
import android.content.Intent
import android.os.Bundle
import cn.jpush.android.api.JPushInterface
import com.lorrirel.mall.context.LoginUserManager
import com.lorrirel.mall.databinding.ActivityLogoutBinding
import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.ui.base.ActivityBase
import com.lorrirel.mall.util.SystemBarCompatUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 用户登出
 */
class LogoutActivity: ActivityBase() {

  companion object {

    /**
     * Keeps the layout's default title.
     */
    const val TYPE_TOKEN_VALID = 0

    /**
     * Shows the changed-mobile message instead.
     */
    const val TYPE_CHANGE_MOBILE = 1

    @JvmStatic
    fun startActivity(application: Application) {
      startActivity(application, TYPE_TOKEN_VALID)
    }

    @JvmStatic
    fun startActivity(application: Application, type: Int) {
      val intent = Intent(application, LogoutActivity::class.java)
      intent.putExtra("constant_type", type)
      // NEW_TASK is required because an Application context, not an Activity, starts it.
      intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
      application.startActivity(intent)
    }

  }

  private val binding: ActivityLogoutBinding by lazy {
    ActivityLogoutBinding.inflate(layoutInflater)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    SystemBarCompatUtils.setScreenImmerse(this)

    // Any other value, including a missing extra (default 0), keeps the layout's title.
    if (intent.getIntExtra("constant_type", 0) == TYPE_CHANGE_MOBILE) {
      binding.titleText.text = "您已修改手机号，请重新登录"
    }

    binding.logoutButton.setOnClickListener {
      startLoginActivity()
    }
    // Runs on every creation, before the user taps anything.
    LoginUserManager.logout(false)
  }

  /**
   * Back does not simply close but goes to login like the button.
   */
  override fun onBackPressed() {
    startLoginActivity()
  }

  private fun startLoginActivity() {
    JPushInterface.stopPush(this)
    // GlobalScope lets the request outlive this activity, which finishes right after, and failures
    // are only printed.
    GlobalScope.launch(Dispatchers.IO) {
      try {
        NetWorkManager.getUserService().logout().execute()
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
    val intent = Intent(this, LoginActivity::class.java)
    // CLEAR_TASK removes the existing activities so login is the only screen left.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    startActivity(intent)
    finish()
  }

}
