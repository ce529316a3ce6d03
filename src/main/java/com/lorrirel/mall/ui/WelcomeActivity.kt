/*
 * Runs the splash screen: it shows a full-screen layout, then picks when to start loading, fetches
 * fresh address area data in the background for a logged-in user, and finally opens either the
 * login or the main screen. The call order is fixed: onCreate sets the content, onPostCreate runs
 * the optional one-tap pre-login, startLoad runs loadData on the IO dispatcher, and
 * startMainActivity runs back on the main thread and finishes this activity. Any notification
 * extra passed in is forwarded to whichever screen opens next.
 */
package com.lorrirel.mall.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.lifecycleScope
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jpush.android.api.JPushInterface
import com.lorrirel.mall.bean.NotificationBean
import com.lorrirel.mall.config.Configuration
import com.lorrirel.mall.context.LoginUserManager
import com.lorrirel.mall.data.AddressAreaDataUtils
import com.lorrirel.mall.databinding.ActivityWelcomeBinding
import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.ui.base.ActivityBase
import com.lorrirel.mall.util.SystemBarCompatUtils
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.jessyan.autosize.internal.CancelAdapt

/**
 * Implementing CancelAdapt opts this screen out of the AndroidAutoSize screen adaptation.
 */
class WelcomeActivity : ActivityBase(), CancelAdapt {
    /**
     * Inflated on first access, which is the setContentView call in onCreate, so later uses in
     * this class get the same view tree.
     */
    private val binding by lazy {
        ActivityWelcomeBinding.inflate(
            layoutInflater
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        SystemBarCompatUtils.setFullScreenImmerse(this)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        val userInfo = LoginUserManager.getLoginedUserInfo()
        val config = Configuration.get()
        // Pre-login is skipped, and loading starts at once, when a user is already logged in, on
        // first run, or when the verification SDK reports the environment cannot verify.
        if (userInfo != null || config.isFirstRun || !JVerificationInterface.checkVerifyEnable(this)) {
            startLoad()
        } else {
            // The callback calls startLoad whatever code comes back, so a failed or timed-out
            // pre-login still leads on to the next screen.
            JVerificationInterface.preLogin(this, 5000) { code, message ->
                Log.d(TAG, "[$code]message=$message")
                startLoad()
            }
        }
    }

    private fun startLoad() {
        // Runs in lifecycleScope, so it is cancelled if the activity is destroyed first. The extra
        // one-second sleep keeps the splash visible even when loadData returns at once.
        lifecycleScope.launch(Dispatchers.IO) {
            loadData()
            Thread.sleep(1000)
            withContext(Dispatchers.Main) {
                startMainActivity()
            }
        }
    }

    private fun loadData(): String {
        val userInfo = LoginUserManager.getLoginedUserInfo()
        if (userInfo != null) {
            //每3天更新一次地址列表
            val config = Configuration.get()
            val lastUpdate = config.lastUpdateAreaDate
            // Three days is 3 × 24 × 3600 × 1000 = 259,200,000 ms, which fits in an Int. A missing
            // date means the list was never stored, so it is fetched right away.
            if (lastUpdate == null || lastUpdate.time + 3 * 24 * 3600 * 1000 < System.currentTimeMillis()) {
                try {
                    // execute() is a blocking call, which is why loadData must run off the main
                    // thread.
                    val response = NetWorkManager.getManageService().getAreaList().execute()
                    if (response.isSuccessful) {
                        if (response.body() != null) {
                            val result = AddressAreaDataUtils.updateAreaList(response.body())
                            if (result) {
                                // The date is saved only after a successful update, so a failed
                                // fetch is retried on the next launch.
                                config.lastUpdateAreaDate = Date()
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Network or parse errors are swallowed so that navigation still goes ahead.
                    e.printStackTrace()
                }
            }
        }

        return "fsdgsdgg"
    }

    internal fun startMainActivity() {
        val userInfo = LoginUserManager.getLoginedUserInfo()
        val config = Configuration.get()
        // Push is resumed on every launch except the first run.
        if (!config.isFirstRun) {
            JPushInterface.resumePush(this@WelcomeActivity)
        }
        if (userInfo == null) {
            val intent = Intent(this@WelcomeActivity, LoginActivity::class.java)
            // The notification extra is forwarded under the same key, so the next screen can
            // handle the tap that opened the app.
            val notification = this@WelcomeActivity.intent.getParcelableExtra<NotificationBean>("constant_notification")
            if (notification != null) {
                intent.putExtra("constant_notification", notification)
            }
            startActivity(intent)
        } else {
            val intent = Intent(this@WelcomeActivity, MainActivity::class.java)
            intent.putExtra("constant_type", "SOURCE_TYPE_WELCOME") //标明从欢迎页进入
            val notification = this@WelcomeActivity.intent.getParcelableExtra<NotificationBean>("constant_notification")
            if (notification != null) {
                intent.putExtra("constant_notification", notification)
            }
            startActivity(intent)
        }
        // Finishing removes the splash screen, so Back does not return to it.
        finish()
    }

    companion object {
        private const val TAG = "WelcomeActivity"
    }
}
