/*
 * Shows whether storage, camera and notifications are allowed for the app, and sends the user to
 * the system settings to change them. All three status texts are worked out again in onResume, so
 * coming back from the settings shows the current state. Runtime permission results are passed to
 * EasyPermissions, which calls back into onPermissionsGranted or onPermissionsDenied. A grant
 * marks the row that matches the request code. A denial offers a dialog that opens the app details
 * settings page.
 */
package com.lorrirel.mall.ui.manage

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View

import androidx.core.app.NotificationManagerCompat

import com.lorrirel.mall.R
import com.lorrirel.mall.databinding.ActivitySettingPermissionBinding
import com.lorrirel.mall.ui.base.ActivityBase
import com.lorrirel.mall.ui.dialog.ConfirmDialog
import com.lorrirel.mall.util.PermissionUtils
import com.lorrirel.mall.util.SystemBarCompatUtils

import pub.devrel.easypermissions.EasyPermissions

/**
 * @desc 系统权限设置
 *
 */
class SystemPermissionActivity: ActivityBase(), View.OnClickListener,
    EasyPermissions.PermissionCallbacks{

    companion object {
        @JvmStatic
        fun startActivity(activity: Activity) {
            val intent = Intent(activity, SystemPermissionActivity::class.java)
            activity.startActivity(intent)
        }
        /**
         * These codes let onPermissionsGranted tell which row a permission result belongs to.
         */
        private const val REQUEST_CODE_PERMISSION_STORAGE = 1000
        private const val REQUEST_CODE_PERMISSION_NOTIFICATION = 1001
        private const val REQUEST_CODE_PERMISSION_CAMERA = 1002
    }

    /**
     * Inflated on first access, which happens at setContentView in onCreate.
     */
    private val binding: ActivitySettingPermissionBinding
    by lazy { ActivitySettingPermissionBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        SystemBarCompatUtils.setScreenImmerse(this)
        binding.permissionAlbumLayout.setOnClickListener(this)
        binding.permissionCameraLayout.setOnClickListener(this)
        binding.permissionMessageLayout.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // The three status texts are computed here each time the screen resumes. In between, only
        // onPermissionsGranted changes them.
        if (EasyPermissions.hasPermissions(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            binding.permissionAlbumText.setText(R.string.permission_enabled)
        } else {
            binding.permissionAlbumText.setText(R.string.permission_disabled)
        }
        if (EasyPermissions.hasPermissions(this,
                Manifest.permission.CAMERA)) {
            binding.permissionCameraText.setText(R.string.permission_enabled)
        } else {
            binding.permissionCameraText.setText(R.string.permission_disabled)
        }
        val managerCompat = NotificationManagerCompat.from(this)
        // This reads the app-wide notification switch, which is not a runtime permission, so it is
        // checked through NotificationManagerCompat.
        if (managerCompat.areNotificationsEnabled()) {
            binding.permissionMessageText.setText(R.string.permission_enabled)
        } else {
            binding.permissionMessageText.setText(R.string.permission_disabled)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passing this activity lets EasyPermissions call onPermissionsGranted and
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // Request codes other than the three constants are ignored.
        when(requestCode) {
            REQUEST_CODE_PERMISSION_STORAGE -> {
                binding.permissionAlbumText.setText(R.string.permission_enabled)
            }
            REQUEST_CODE_PERMISSION_CAMERA -> {
                binding.permissionCameraText.setText(R.string.permission_enabled)
            }
            REQUEST_CODE_PERMISSION_NOTIFICATION -> {
                binding.permissionMessageText.setText(R.string.permission_enabled)
            }
        }
    }
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Every denial, whatever its request code, shows the same dialog. Its confirm button leads
        // to the app details settings page.
        ConfirmDialog.showConfirm(
            this,
            getString(R.string.request_permissions_go_to_setting),
            getString(R.string.to_setup)
        ) {
            it.dismiss()
            // The Boolean result is ignored, so a failed launch only leaves a printed stack trace.
            openApplicationSettingPage()
        }
    }
    /**
     * @desc 打开应用设置界面
     *
     */
    private fun openApplicationSettingPage(): Boolean {
        return try {
            val intent = Intent()
            // NEW_TASK lets the settings page start as its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // Gives a "package:<packageName>" URI, which tells the details page which app to show.
            val packageURI = Uri.fromParts("package", packageName, null)
            intent.data = packageURI
            startActivity(intent)
            true
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }
    }


    /**
     * @desc 打开系统设置界面
     *
     */
    private fun openSettingPage(action: String?): Boolean {
        return try {
            val intent = Intent(action)
            // EXTRA_APP_PACKAGE tells the notification settings page which app to open.
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            startActivity(intent)
            true
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }
    }

    override fun onClick(v: View) {
        when(v.id) {
            R.id.permission_album_layout -> {
                // The album and camera rows make the same call.
                PermissionUtils.gotoPermission(this)
            }
            R.id.permission_camera_layout -> {
                PermissionUtils.gotoPermission(this)
            }
            R.id.permission_message_layout -> {
                // ACTION_APP_NOTIFICATION_SETTINGS does not exist before Android 8.0. When it
                // cannot be started, the app details page is opened instead.
                if (!openSettingPage(Settings.ACTION_APP_NOTIFICATION_SETTINGS)) {
                    openApplicationSettingPage()
                }

            }
        }

    }
}
