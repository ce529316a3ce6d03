/*
 * Settings screen that sends row taps to other screens, shows and clears the on-device cache size,
 * checks for a newer app version and logs the user out. View tags carry state between methods.
 * When a newer version is found, the version check stores the VersionBean on newVersionText, so a
 * later tap opens the update dialog instead of querying again. setCacheSize stores the raw byte
 * total on cacheSizeText, and the clean action only offers to run when that tag is a Long. Cache
 * clearing and logout do their work on the IO dispatcher and switch back to Main for UI changes.
 */
package com.lorrirel.mall.ui.manage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.bumptech.glide.Glide
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.VersionBean
import com.lorrirel.mall.context.LoginUserManager
import com.lorrirel.mall.databinding.ActivitySettingBinding
import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.network.request.VersionRequestBody
import com.lorrirel.mall.network.response.DataResponseObserver
import com.lorrirel.mall.network.response.ResponseResult
import com.lorrirel.mall.ui.LoginActivity
import com.lorrirel.mall.ui.base.BindingActivityBase
import com.lorrirel.mall.ui.dialog.ConfirmDialog
import com.lorrirel.mall.ui.dialog.UpdateDialogFragment
import com.lorrirel.mall.util.ContextUtils
import com.lorrirel.mall.util.ToastUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 设置
 */
class SettingActivity : BindingActivityBase<ActivitySettingBinding>() , View.OnClickListener{

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Background check with no loading dialog; its only visible effect is showing the
        // new-version text when an update exists.
        checkNewVersion()
    }

    override fun onInitListener(viewBinding: ActivitySettingBinding) {
        super.onInitListener(viewBinding)

        // All seven rows share this activity as their listener, and onClick tells them apart by
        // view id.
        viewBinding.logoutButton.setOnClickListener (this)
        viewBinding.aboutLayout.setOnClickListener(this)
        viewBinding.profileLayout.setOnClickListener(this)
        viewBinding.permissionLayout.setOnClickListener(this)
        viewBinding.messageSettingLayout.setOnClickListener(this)
        viewBinding.cleanCacheLayout.setOnClickListener(this)
        viewBinding.versionLayout.setOnClickListener(this)
    }

    override fun onInitView(viewBinding: ActivitySettingBinding) {
        super.onInitView(viewBinding)

        // Runs on the main thread and walks every file under the measured folders, so its cost
        // grows with the cache contents.
        setCacheSize(viewBinding.cacheSizeText)
    }

    override fun onClick(v: View) {
        when(v.id) {
            R.id.logout_button -> {
                ConfirmDialog.showConfirm(
                    this,
                    getString(R.string.logout_confirm)
                ) { confirmDialog ->
                    confirmDialog.dismiss()
                    logoutFinish()
                }
            }

            R.id.about_layout -> {
                AboutActivity.startActivity(this)
            }

            R.id.profile_layout -> {
                ProfileActivity.startActivity(this)
            }

            R.id.permission_layout -> {
                SystemPermissionActivity.startActivity(this)
            }

            R.id.message_setting_layout -> {
                MessageSettingActivity.startActivity(this)
            }

            R.id.clean_cache_layout -> {
                // The tag is set only when the total is above zero, so with an empty cache this
                // tap does nothing.
                val cacheSize = viewBinding.cacheSizeText.tag
                if(cacheSize is Long) {
                    ConfirmDialog.showConfirm(
                        this,
                        getString(R.string.setting_clean_cache_confirm)
                    ) { confirmDialog ->
                        confirmDialog.dismiss()
                        clearCacheFile()
                    }
                }
            }

            R.id.version_layout -> {
                // Holds a VersionBean only after a check found a newer version; otherwise a fresh
                // check runs with a loading dialog.
                val versionBean = viewBinding.newVersionText.tag
                if(versionBean is VersionBean) {
                    UpdateDialogFragment.showDialog(
                        this,
                        versionBean,
                        false
                    )
                }
                else {
                    startCheckNewVersion()
                }
            }
        }
    }

    /**
     * Adds up the external files folder, the external cache folder and Glide's image disk cache
     * folder, then writes a whole-unit label and the raw byte total as the tag.
     */
    fun setCacheSize(textView: TextView) {

        var cacheSize: Long = 0
        // Returns null when external storage is unavailable, and that folder is then skipped.
        val filesDir = this.getExternalFilesDir(null)
        if(filesDir != null) {
            cacheSize += getFileSize(filesDir)
        }

        val cacheDir = this.getExternalCacheDir()
        if (cacheDir != null) {
            cacheSize += getFileSize(cacheDir)
        }

        // If this folder does not exist, File.length returns 0, so nothing is added.
        val imageCacheFile = File(this.cacheDir, "image_manager_disk_cache")
        cacheSize += getFileSize(imageCacheFile)

        //更新标识，方面清理时计算
        textView.tag =  null

        // Integer division truncates: 5,000,000 bytes becomes 4882 KB and then "4MB", while the
        // tag keeps 5000000 for the clean check.
        if (cacheSize > 0) {
            textView.tag = cacheSize
            if (cacheSize < 1024) {
                textView.text = "${cacheSize}B"
            }
            else {
                cacheSize /= 1024
                if (cacheSize < 1024) {
                    textView.text =  "${cacheSize}KB"
                }
                else {
                    cacheSize /= 1024
                    textView.text =  "${cacheSize}MB"
                }
            }
        }
        else {
            // Only a zero total reaches here; the tag stays null, so the clean row stays inactive.
            textView.text =  "0KB"
        }
    }

    /**
     * Recursive size of files only; an empty or unlistable directory (listFiles returns null)
     * counts as 0, and the directory entries themselves add nothing.
     */
    private fun getFileSize(file: File): Long {
        if(file.isDirectory) {
            val files =  file.listFiles()
            return if(files.isNullOrEmpty()) {
                0L
            } else {
                files.sumOf { getFileSize(it) }
            }
        }
        return file.length()
    }

    private fun clearCacheFile() {
        // Each of the four cleanup steps has its own try, so a failure in one does not skip the
        // others.
        showLoadingDialog(getString(R.string.handling))
        lifecycleScope.launch(Dispatchers.IO){
            try {
                getExternalFilesDir(null)?.let {
                    clearCacheFile(it)
                }
            }
            catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                getExternalCacheDir()?.let {
                    clearCacheFile(it)
                }
            }
            catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                // Internal cache gets narrower cleanup: only top-level .apk files are removed
                // here, and Glide's folder is left to its own call below.
                cacheDir?.let {
                    clearCacheFile(it, ".apk")
                }
            }
            catch (e: Exception) {
                e.printStackTrace()
            }
            //图片缓存框架的清理
             try {
                // Glide requires clearDiskCache to run off the main thread, which the IO
                // dispatcher provides.
                Glide.get(this@SettingActivity).clearDiskCache()
             }
             catch (e: Exception) {
                 e.printStackTrace()
             }
            withContext(Dispatchers.Main) {
                dismissLoadingDialog()
                // Recomputes the label and tag so the row reflects what the deletions actually
                // left.
                setCacheSize(viewBinding.cacheSizeText)
            }
        }
    }

    /**
     * Depth-first so children are gone before their directory's delete, which fails on a non-empty
     * directory; the root folder is also deleted, and delete failures are ignored.
     */
    private fun clearCacheFile(file: File) {
        if(file.isDirectory) {
            val files =  file.listFiles()
            if(!files.isNullOrEmpty()) {
                for(subFile in files) {
                    clearCacheFile(subFile)
                }
            }
        }

        file.delete()
    }

    /**
     * Not recursive: only direct children whose names end in fileExt are removed, and directories
     * with such names are skipped by the isFile test.
     */
    private fun clearCacheFile(file: File, fileExt: String) {
        if(file.isDirectory) {
            val files =  file.listFiles { dir, name -> name.endsWith(fileExt) }
            if(!files.isNullOrEmpty()) {
                for(subFile in files) {
                    if(subFile.isFile) {
                        subFile.delete()
                    }
                }
            }
        }
    }

    /**
     * Called from onCreate, so AutoDispose disposes the subscription at the matching ON_DESTROY.
     */
    private fun checkNewVersion() {
        NetWorkManager.getCommonService().getLatestVersion(VersionRequestBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(object : DataResponseObserver<VersionBean>(application) {
                override fun onResponseResult(responseResult: ResponseResult<VersionBean>) {
                    val versionInfo = responseResult.data
                    // Example: installed versionCode 12 and server 13 shows the text; an equal or
                    // lower server code leaves it hidden and the tag unset.
                    if (responseResult.isSuccess &&
                        versionInfo != null &&
                        ContextUtils.getVersionCode(this@SettingActivity) < versionInfo.versionCode
                    ) {
                        viewBinding.newVersionText.visibility = View.VISIBLE
                        viewBinding.newVersionText.tag = versionInfo
                    }
                }
            })
    }

    private fun startCheckNewVersion() {
        showLoadingDialog(getString(R.string.handling))
        // ON_DESTROY is given explicitly because this starts from a click while resumed, where the
        // default scope would dispose at ON_PAUSE and could leave the loading dialog open.
        NetWorkManager.getCommonService().getLatestVersion(VersionRequestBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : DataResponseObserver<VersionBean>(application) {
                override fun onResponseResult(responseResult: ResponseResult<VersionBean>) {
                    // Dismissed first so each branch below, whether error, missing data, up to
                    // date or update, closes the loading dialog.
                    dismissLoadingDialog()

                    if (!responseResult.isSuccess) {
                        ToastUtils.showToast(
                            this@SettingActivity,
                            responseResult.msg
                        )
                        // A failed request shows the server message and leaves the version row
                        // unchanged.
                        return
                    }

                    val versionInfo = responseResult.data

                    if (versionInfo == null) {
                        ToastUtils.showToast(
                            this@SettingActivity,
                            R.string.no_version_info
                        )
                    }
                    else {
                        if(ContextUtils.getVersionCode(this@SettingActivity) < versionInfo.versionCode) {
                            //添加图标标识
                            viewBinding.newVersionText.visibility = View.VISIBLE
                            // Stored as in checkNewVersion, so later taps reopen the dialog
                            // without another request.
                            viewBinding.newVersionText.tag = versionInfo

                            UpdateDialogFragment.showDialog(
                                this@SettingActivity,
                                versionInfo,
                                false
                            )
                        }
                        else {
                            ToastUtils.showToast(
                                this@SettingActivity,
                                R.string.is_newest_version
                            )
                        }
                    }
                }
            })
    }

    fun logoutFinish() {
        showLoadingDialog(getString(R.string.handling))
        lifecycleScope.launch (Dispatchers.IO){

            try {
                // execute() blocks, which is acceptable here only because this runs on the IO
                // dispatcher.
                NetWorkManager.getUserService().logout().execute()
            }
            catch (e: Exception) {
                e.printStackTrace()
            }
            // Local login state is cleared after the server call, so logout completes even if the
            // request fails.
            LoginUserManager.logout(false)

            // Stops push delivery for this device once the local session is cleared.
            cn.jpush.android.api.JPushInterface.stopPush(this@SettingActivity)

            withContext(Dispatchers.Main) {
                //跳转到登录
                val intent = Intent(
                    this@SettingActivity,
                    LoginActivity::class.java
                )
                // Clearing the task removes settings and every earlier screen, so Back from login
                // cannot return into the logged-out app.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                finish()
            }
        }
    }

    companion object {
        @JvmStatic
        fun startActivity(
            activity: Activity
        ) {
            // Plain launcher with no extras; the screen loads all of its state itself.
            activity.startActivity(
                Intent(activity, SettingActivity::class.java)
            )
        }
    }
}
