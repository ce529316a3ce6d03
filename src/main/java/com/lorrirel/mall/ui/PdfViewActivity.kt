/*
 * Shows a PDF whose URL arrives in the launching intent, and lets the user share it. On creation
 * the file is fetched on an IO thread into the app's external "pdf" folder, named by the MD5 of
 * the URL so that later opens reuse it, then handed to the viewer on the main thread. The
 * resulting file is kept in pdfDownloadFile, which gates sharing. Sharing first needs
 * WRITE_EXTERNAL_STORAGE, then copies the file into a public Downloads subfolder under a
 * title-based name and sends it through a FileProvider URI in a chooser.
 */
package com.lorrirel.mall.ui

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.view.View

import androidx.core.content.FileProvider

import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider

import com.lorrirel.mall.R
import com.lorrirel.mall.bean.FileInfo
import com.lorrirel.mall.databinding.ActivityPdfViewBinding
import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.ui.base.BindingActivityBase
import com.lorrirel.mall.ui.dialog.ConfirmDialog
import com.lorrirel.mall.util.MD5Util
import com.lorrirel.mall.util.SystemBarCompatUtils
import com.lorrirel.mall.util.ToastUtils
import com.rajat.pdfviewer.PdfQuality

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File
import java.io.FileInputStream
import java.io.IOException

import me.jessyan.autosize.internal.CancelAdapt

import pub.devrel.easypermissions.EasyPermissions

class PdfViewActivity : BindingActivityBase<ActivityPdfViewBinding>(), EasyPermissions.PermissionCallbacks, CancelAdapt,
    View.OnClickListener {
    /**
     * Read lazily from the extra that the companion startActivity always sets; a launch without it
     * throws at first access, which is during onCreate.
     */
    private val pdfUrl by lazy {
        intent.getStringExtra("constant_url")!!
    }
    private val pdfTitle by lazy {
        intent.getStringExtra("constant_title") ?: ""
    }
    /**
     * Stays null while downloading and after a failed download, so onClick can refuse to share.
     */
    private var pdfDownloadFile: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startDownloadFile()
    }

    override fun onInitView(viewBinding: ActivityPdfViewBinding) {
        super.onInitView(viewBinding)
        // A missing or empty title falls back to the generic share-and-preview caption.
        if (pdfTitle.isEmpty()) viewBinding.titleText.text = getString(R.string.share_and_preview) else viewBinding.titleText.text = pdfTitle
        viewBinding.rightText.setText(R.string.share)
        // Pads the title bar by the status bar height so its content sits below the status bar.
        val statusBarHeight = SystemBarCompatUtils.getStatusBarPaddingTop(this)
        viewBinding.titleBarLayout.setPadding(0, statusBarHeight, 0, 0)
    }

    override fun onInitListener(viewBinding: ActivityPdfViewBinding) {
        super.onInitListener(viewBinding)
        viewBinding.back.setOnClickListener(this)
        viewBinding.rightText.setOnClickListener(this)
    }

    override fun onCreateViewBinding(): ActivityPdfViewBinding = ActivityPdfViewBinding.inflate(layoutInflater)

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        when (requestCode) {
            REQUEST_CODE_PERMISSION -> {
                // Only WRITE_EXTERNAL_STORAGE is requested under this code, so one granted entry
                // means it was granted; the share path only requests it once pdfDownloadFile is
                // non-null.
                if (perms.size == 1) startSharePdfFile(pdfDownloadFile!!)
            }
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        when (requestCode) {
            REQUEST_CODE_PERMISSION -> {
                // On denial the dialog offers to open this app's system settings page, where the
                // permission can be turned on by hand; a failure to start that screen is only
                // printed.
                ConfirmDialog.showConfirm(this, getString(R.string.request_permissions_reject), getString(R.string.to_setup)) {
                    it.dismiss()
                    try {
                        val intent = Intent().apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            data = Uri.fromParts("package", packageName, null)
                        }
                        this.startActivity(intent)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    private fun startDownloadFile() {
        showLoadingDialog(getString(R.string.downloading))
        // The map step runs on Schedulers.io() and the result arrives on the main thread;
        // AutoDispose drops the subscription when the lifecycle ends, so a late result never
        // reaches a destroyed activity.
        Single.just(pdfUrl)
            .map {
                val externalFilesDir = getExternalFilesDir("pdf")
                val outFile = File(externalFilesDir, MD5Util.MD5Encode(it) + ".pdf")
                // An existing file with this URL hash is reused without any network access.
                var fileInfo = if (outFile.exists()) {
                    FileInfo(outFile, outFile.length(), "")
                } else {
                    val downloadFile = NetWorkManager.downloadFile(it, outFile)
                    // On failure the partly written file is removed, so the next launch does not
                    // mistake it for a cached copy.
                    if (downloadFile == null) {
                        if (outFile.exists()) {
                            outFile.delete()
                        }
                        // A FileInfo with a null file is how failure reaches the subscriber.
                        FileInfo(null, 0L, "")
                    } else downloadFile
                }
                fileInfo
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe { fileInfo ->
                dismissLoadingDialog()
                // Assigned even when null, so a failed download leaves sharing disabled.
                pdfDownloadFile = fileInfo.file
                if (fileInfo.file == null) {
                    ToastUtils.showToastNormal(this, R.string.download_file_failed)
                } else {
                    initPdfViewerWithPath(fileInfo.file!!)
                }
            }
    }

    private fun initPdfViewerWithPath(filePath: File) {
        try {
            // Any error while opening the file is reported with a toast instead of crashing.
            viewBinding.pdfView.initWithFile(filePath, PdfQuality.NORMAL)
        } catch (e: Exception) {
            ToastUtils.showToastNormal(this, R.string.open_file_failed)
        }
    }

    override fun onClick(v: View) {
        // Only back and rightText get this listener, so every other click is the share button.
        if (v.id == R.id.back) {
            finish()
        } else {
            if (pdfDownloadFile == null) {
                ToastUtils.showToastNormal(this, R.string.download_file_failed)
            } else {
                sharePdfFile()
            }
        }
    }

    private fun downloadFile() {
        val fileName = pdfTitle + ".pdf"
        // Hands the URL to the system DownloadManager, which saves "<title>.pdf" in public
        // Downloads and shows a notification when done.
        val downloadManager = this.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val uri = Uri.parse(pdfUrl)
        val request = DownloadManager.Request(uri)
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setTitle("下载方案文件$fileName")
        request.setMimeType("application/pdf")
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        downloadManager.enqueue(request)
        // The toast confirms only that the request was queued, not that the download finished.
        ToastUtils.showToastNormal(this, getString(R.string.download_execute, fileName))
    }

    private fun sharePdfFile() {
        // If the permission is missing, an explanation dialog comes first; the answer returns
        // through onRequestPermissionsResult to onPermissionsGranted or onPermissionsDenied.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            startSharePdfFile(pdfDownloadFile!!)
        } else {
            ConfirmDialog.showConfirm(this, getString(R.string.request_permissions_storage_info)) {
                it.dismiss()
                EasyPermissions.requestPermissions(this, getString(R.string.request_permissions_storage), REQUEST_CODE_PERMISSION, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }

    private fun startSharePdfFile(file: File) {
        try {
            val shareIntent = Intent(Intent.ACTION_SEND)
            // The read grant lets the receiving app open the content URI.
            shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
            val shareFile = getShareFile(file)
            // The authority must match a FileProvider declared for this package whose paths cover
            // the copied file; otherwise getUriForFile throws and the catch below shows the
            // share-failed toast.
            val fileUri: Uri = FileProvider.getUriForFile(this, "$packageName.fileProvider", shareFile)
            if (pdfTitle.isNotEmpty()) {
                shareIntent.putExtra("Kdescription", pdfTitle)
            }
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
            shareIntent.type = "application/pdf"
            startActivity(Intent.createChooser(shareIntent, "分享文件"))
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showToastNormal(this, R.string.share_file_failed)
        }
    }

    /**
     * 将给到的外部私有文件复制为同名文件或者指定名文件，然后将该文件的获取
     */
    private fun getShareFile(file: File): File {
        // Copies go into a subfolder of public Downloads, created on first use.
        val downloadDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "NewPower")
        if (!downloadDir.exists()) downloadDir.mkdirs()
        // Without a title, the copy keeps the cached MD5 name and overwrites any earlier copy.
        if (pdfTitle.isEmpty()) {
            val copyFile = File(downloadDir, file.name)
            file.copyTo(copyFile, true)
            return copyFile
        }
        val rawCopyFile = File(downloadDir, "$pdfTitle.pdf")
        if (!rawCopyFile.exists()) {
            file.copyTo(rawCopyFile, true)
            return rawCopyFile
        }
        // When "<title>.pdf" is taken, a three-digit counter is appended: 5 gives
        // "<title>005.pdf", 42 gives "<title>042.pdf", and from 100 on the digits are used as they
        // are, such as "<title>150.pdf".
        var num = 1
        while (true) {
            val numStr = when {
                num < 10 -> "00${num}"
                num < 100 -> "0${num}"
                else -> num.toString()
            }
            val numCopyFile = File(downloadDir, "${pdfTitle}$numStr.pdf")
            if (!numCopyFile.exists()) {
                file.copyTo(numCopyFile, true)
                return numCopyFile
            } else {
                // After number 1999 is also taken, it falls back to the cached MD5 name and
                // overwrites it.
                if (++num > 1999) {
                    val nonRepeatFile = File(downloadDir, file.name)
                    file.copyTo(nonRepeatFile, true)
                    return nonRepeatFile
                }
            }
        }
    }

    /**
     * 检查两个文件是否相同
     */
    @Throws(IOException::class)
    private fun checkFileSame(file1: File, file2: File): Boolean {
        // Different lengths settle the result at once; with equal lengths the second stream cannot
        // end before the first.
        if (file1.length() != file2.length()) return false
        FileInputStream(file1).use { bis1 ->
            FileInputStream(file2).use { bis2 ->
                var byte1 = bis1.read()
                var isSame = true
                // Compares one byte at a time and stops at the first mismatch; for example, files
                // "abc" and "abd" differ at the third read.
                while (byte1 != -1) {
                    if (byte1 != bis2.read()) {
                        isSame = false
                        break
                    }
                    byte1 = bis1.read()
                }
                return isSame
            }
        }
    }

    /** 查询图片文件在媒体库中的 content Uri，查不到时插入一条记录 */
    fun getImageContentUri(context: Context, imageFile: File): Uri? {
        val filePath = imageFile.absolutePath
        // Looks up the MediaStore image row whose DATA column equals this absolute path.
        val cursor: Cursor? = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.Media._ID), MediaStore.Images.Media.DATA + "=? ",
            arrayOf(filePath), null)
        if (cursor != null && cursor.moveToFirst()) {
            // The first matching row's id is appended to the external images base URI, for example
            // id 57 gives ".../images/media/57".
            val id: Int = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
            cursor.close()
            val baseUri = Uri.parse("content://media/external/images/media")
            return Uri.withAppendedPath(baseUri, "" + id)
        } else {
            cursor?.close()
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DATA, filePath)
            // With no match, a new row holding only the path is inserted; the URI returned by
            // insert, which may be null, is the result.
            return context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        }
    }

    companion object {
        private const val REQUEST_CODE_PERMISSION = 10188

        /**
         * A null title leaves the extra unset, so the screen shows the default caption and the
         * share intent carries no description.
         */
        fun startActivity(activity: Activity, pdfTitle: String?, url: String) {
            val intent = Intent(activity, PdfViewActivity::class.java)
            intent.putExtra("constant_url", url)
            if (pdfTitle != null) intent.putExtra("constant_title", pdfTitle)
            activity.startActivity(intent)
        }
    }
}
