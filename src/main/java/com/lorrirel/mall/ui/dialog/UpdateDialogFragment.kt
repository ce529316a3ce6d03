/*
 * Shows an app-update prompt built from a VersionBean and, on confirm, downloads the new APK
 * through the appupdate library's DownloadManager while showing progress in the dialog. showDialog
 * stores the bean and a force flag in the fragment arguments, and the lazy properties read them
 * back. isForceUpdate combines that flag with the installed version code and decides whether the
 * close control is offered. Pressing confirm sets updateStarted and calls updateApp. The download
 * listener then drives the progress views and clears updateStarted when the download finishes, is
 * cancelled or fails.
 */
package com.lorrirel.mall.ui.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.azhon.appupdate.config.UpdateConfiguration
import com.azhon.appupdate.listener.OnDownloadListener
import com.azhon.appupdate.manager.DownloadManager
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.VersionBean
import com.lorrirel.mall.databinding.FragmentUpdateBinding
import com.lorrirel.mall.ui.base.DialogFragmentBase
import com.lorrirel.mall.util.ContextUtils
import com.lorrirel.mall.util.ToastUtils
import java.io.File

class UpdateDialogFragment : DialogFragmentBase<FragmentUpdateBinding>(), View.OnClickListener {
    companion object {
        @JvmStatic
        fun showDialog(activity: AppCompatActivity, versionBean: VersionBean, forceUpdate: Boolean): UpdateDialogFragment {
            val dialog = UpdateDialogFragment()
            val arg = Bundle()
            arg.putParcelable("constant_data", versionBean)
            arg.putBoolean("constant_flag", forceUpdate)
            dialog.arguments = arg
            val fragmentManager = activity.supportFragmentManager
            dialog.show(fragmentManager, "UpdateDialog")
            return dialog
        }
    }

    private val versionBean: VersionBean by lazy {
        // Throws if the arguments hold no bean under this key, so the dialog must be created
        // through showDialog or with the same keys.
        requireArguments().getParcelable("constant_data")!!
    }
    private val forceUpdateEnabled: Boolean by lazy {
        requireArguments().getBoolean("constant_flag")
    }
    private val isForceUpdate: Boolean by lazy {
        // Forced only when the caller asked for it and the installed build is older. For example,
        // with the flag set, forceVersionCode 12 and installed code 10, it is forced; with
        // installed code 12, it is not.
        forceUpdateEnabled && versionBean.forceVersionCode > ContextUtils.getVersionCode(requireContext())
    }
    /**
     * True from the confirm click until done, cancel or error resets it. The close handler reads
     * it to tell the user the download continues.
     */
    private var updateStarted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // requestWindowFeature must run before the content view is added, so this configuration
        // comes before super inflates the layout.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.setCancelable(false)
        dialog!!.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (isForceUpdate || updateStarted) {
                    } else {
                    }
                }
                // Returning false leaves the key to the dialog's default handling, which does not
                // dismiss it because it was made non-cancelable above.
                return false
            }
        })
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onInitView(viewBinding: FragmentUpdateBinding) {
        super.onInitView(viewBinding)
        val window = dialog!!.window!!
        // Zero decor padding lets the dimension-based width below apply to the layout itself, and
        // the transparent background leaves only the layout's own drawing visible.
        window.decorView.setPadding(0, 0, 0, 0)
        val params = window.attributes
        params.width = resources.getDimensionPixelOffset(R.dimen.login_error_dialog_width)
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = params
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        viewBinding.progressBar.max = 100
        viewBinding.progressBar.progress = 0
        viewBinding.progressText.text = "0%"
        viewBinding.contentText.text = versionBean.remark
        viewBinding.versionText.text = getString(R.string.version, versionBean.versionName)
        // A forced update offers no way to close the prompt.
        if (isForceUpdate) {
            viewBinding.closeLayout.visibility = View.GONE
        } else {
            viewBinding.closeLayout.visibility = View.VISIBLE
        }
    }

    override fun onInitListener(viewBinding: FragmentUpdateBinding) {
        super.onInitListener(viewBinding)
        viewBinding.closeLayout.setOnClickListener(this)
        viewBinding.confirmButton.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.confirm_button -> {
                updateStarted = true
                viewBinding.confirmButton.visibility = View.GONE
                viewBinding.updateInfoText.visibility = View.VISIBLE
                viewBinding.progressBar.visibility = View.VISIBLE
                viewBinding.progressText.visibility = View.VISIBLE
                // Hiding the close control again keeps a forced update from being dismissed once
                // the download runs.
                if (isForceUpdate) {
                    viewBinding.closeLayout.visibility = View.GONE
                }
                updateApp()
            }
            R.id.close_layout -> {
                // The dialog closes either way. The toast only tells the user that a started
                // download keeps going without the dialog.
                if (updateStarted) {
                    ToastUtils.showToast(requireContext(), R.string.download_in_background)
                }
                dismiss()
            }
            else -> {}
        }
    }

    private fun updateApp() {
        val configuration = UpdateConfiguration()
            .setEnableLog(false)
            .setJumpInstallPage(true)
            .setDialogButtonTextColor(Color.WHITE)
            .setShowNotification(true)
            .setShowBgdToast(false)
            .setForcedUpgrade(isForceUpdate)
            .setOnDownloadListener(object : OnDownloadListener {
                override fun start() {
                }

                override fun downloading(max: Int, progress: Int) {
                    // Converts raw byte counts to a percentage. For example, max 2048 and progress
                    // 512 give 25.0, which shows as progress 25 and "25%".
                    val percent = progress.toDouble() / max.toDouble() * 100.0
                    // Callbacks can arrive after the fragment is detached, so views are touched
                    // only while it is added, and view errors are caught and printed.
                    if (isAdded) {
                        try {
                            viewBinding.progressBar.progress = percent.toInt()
                            viewBinding.progressText.text = percent.toInt().toString() + "%"
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun done(apk: File?) {
                    if (isAdded) {
                        updateStarted = false
                        try {
                            // A finished download closes the prompt.
                            dismiss()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun cancel() {
                    if (isAdded) {
                        updateStarted = false
                        try {
                            viewBinding.updateInfoText.text = "下载已经停止"
                            // Bringing back the confirm button lets the user start the download
                            // again after it stops.
                            viewBinding.confirmButton.visibility = View.VISIBLE
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun error(e: Exception?) {
                    if (isAdded) {
                        updateStarted = false
                        try {
                            viewBinding.updateInfoText.text = "下载错误"
                            // Unlike a cancel, an error also recolors the status text.
                            viewBinding.updateInfoText.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_9c2016))
                            viewBinding.confirmButton.visibility = View.VISIBLE
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            })
        val manager = DownloadManager.getInstance(context)
        // Every download is saved under this fixed file name, with the URL taken from the version
        // bean.
        manager.setApkName("newpower.apk")
            .setApkUrl(versionBean.downloadUrl)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setConfiguration(configuration)
            .download()
    }
}
