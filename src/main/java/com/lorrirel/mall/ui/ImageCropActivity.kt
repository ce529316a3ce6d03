/*
 * Crops an image to a fixed 1:1 rectangle, uploads the cropped file and returns the upload result
 * to the caller. The caller passes the source Uri under "constant_url", and onInitView loads it
 * into the crop view and sets it up. Tapping right_text starts an async crop, and the crop view
 * calls back onCropImageComplete, which leads to handleCropResult and then uploadAvatar. The
 * upload runs on IO, and the outcome is applied on Main, either as RESULT_OK with "constant_data"
 * or as a toast.
 */
package com.lorrirel.mall.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageView
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.RemoteFileBean
import com.lorrirel.mall.databinding.ActivityImageCropBinding
import com.lorrirel.mall.ui.base.BindingActivityBase
import com.lorrirel.mall.ui.base.VoucherUploadActivityHelper
import com.lorrirel.mall.util.SystemBarCompatUtils
import com.lorrirel.mall.util.ToastUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.jessyan.autosize.internal.CancelAdapt

/**
 * 图片裁剪
 */
class ImageCropActivity: BindingActivityBase<ActivityImageCropBinding>(),
  CropImageView.OnCropImageCompleteListener, CancelAdapt, View.OnClickListener {

  companion object {

    /**
     * The caller gets the result in onActivityResult with this requestCode, and on success the
     * intent carries a RemoteFileBean under "constant_data".
     */
    fun startActivity(activity: Activity, fileUri: Uri, requestCode: Int) {
      val intent = Intent(activity, ImageCropActivity::class.java)
      intent.putExtra("constant_url", fileUri)
      activity.startActivityForResult(intent, requestCode)
    }

  }

  /**
   * Lazy, so the extra is first read in onInitView, and the !! throws if the activity was started
   * without "constant_url".
   */
  private val fileUri: Uri by lazy {
    intent.getParcelableExtra<Uri>("constant_url")!!
  }

  /**
   * Both title-bar views route their clicks to onClick.
   */
  override fun onInitView(viewBinding: ActivityImageCropBinding) {
    super.onInitView(viewBinding)
    viewBinding.rightText.setOnClickListener(this)
    viewBinding.back.setOnClickListener(this)
    viewBinding.cropImageView
      .setImageUriAsync(fileUri)
    onInitCropImageView(viewBinding.cropImageView)
    viewBinding.titleBarLayout.setPadding(0, SystemBarCompatUtils.getStatusBarPaddingTop(this), 0, 0)
  }

  /**
   * 初始化裁剪控件
   */
  private fun onInitCropImageView(cropImageView: CropImageView) {
    // 一个回调，一旦图像已被剪切
    cropImageView.setOnCropImageCompleteListener(this)
    // 在执行设置命令时重置裁剪矩形。
    cropImageView.resetCropRect()
    // 设置自定义裁剪矩形
    cropImageView.cropRect = Rect(100, 300, 500, 1200)
    // 设置裁剪图像的初始缩放类型
    cropImageView.scaleType = CropImageView.ScaleType.FIT_CENTER
    // 设置裁剪形状
    cropImageView.cropShape = CropImageView.CropShape.RECTANGLE
    // 是否应该显示指南
    cropImageView.guidelines = CropImageView.Guidelines.ON
    // 设置指定裁剪的固定纵横比
    cropImageView.setFixedAspectRatio(true)
    // 纵横比 1:1
    cropImageView.setAspectRatio(1, 1)
    // 允许拖动裁剪框中心移动
    cropImageView.setCenterMoveEnabled(true)
    // 允许同时缩放多个裁剪区域的手指（否：一次仅一个）
    cropImageView.setMultiTouchEnabled(true)
    // 是否在开头显示裁剪覆盖
    cropImageView.isShowCropOverlay = true
    // 是否显示旋转进度条(仅在加载和异步裁剪时适用。)
    cropImageView.isShowProgressBar = true
    // 启用自动缩放
    cropImageView.isAutoZoomEnabled = true
    // Caps auto-zoom at twice the fitted size.
    cropImageView.maxZoom = 2
    // With both flips off, the crop keeps the source image's orientation.
    cropImageView.isFlippedHorizontally = false
    cropImageView.isFlippedVertically = false
  }

  /**
   * Called by the crop view once croppedImageAsync from onClick finishes.
   */
  override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) {
    handleCropResult(result)
  }

  /**
   * A null result or an error only logs and toasts, so the screen stays open and the user can tap
   * crop again.
   */
  private fun handleCropResult(result: CropImageView.CropResult?) {
    if (result == null || result.error != null) {
      Log.e("AIC", "Failed to crop image", result?.error)
      ToastUtils.showToastNormal(this, "裁剪图片失败，请重试")
      return
    }

    // The shape is set to RECTANGLE in onInitCropImageView, so the else branch is taken unless the
    // shape is changed elsewhere.
    val bitmap = if (viewBinding.cropImageView.cropShape == CropImageView.CropShape.OVAL) {
      result.bitmap?.let { CropImage.toOvalBitmap(it) }
    } else {
      result.bitmap
    }

    // Takes the path of the cropped output file, which uploadAvatar then uploads and deletes.
    val uriFilePath = result.getUriFilePath(this, true)!!
    uploadAvatar(uriFilePath)
  }

  /**
   * 上传头像
   */
  private fun uploadAvatar(uriFilePath: String) {
    // Every path through the coroutine below dismisses this dialog on Main.
    showLoadingDialog(getString(R.string.handling))
    // lifecycleScope cancels the upload if the activity is destroyed.
    lifecycleScope.launch(Dispatchers.IO) {
      var bean: RemoteFileBean? = null
      val file = File(uriFilePath)
      // An exception leaves bean null, which counts as a failed upload below.
      try {
        bean = VoucherUploadActivityHelper.uploadFile(File(uriFilePath))
      } catch (e: Exception) {
        e.printStackTrace()
      }
      // The cropped file is deleted whether or not the upload worked, so a retry crops again and
      // writes a new file.
      file.delete()
      // The dialog, the result and finish must run on the main thread.
      withContext(Dispatchers.Main) {
        dismissLoadingDialog()
        if (bean != null) {
          val resultIntent = Intent()
          resultIntent.putExtra("constant_data", bean)
          setResult(Activity.RESULT_OK, resultIntent)
          finish()
        } else {
          ToastUtils.showToastNormal(this@ImageCropActivity, R.string.upload_file_failed)
        }
      }
    }

  }

  /**
   * Back finishes without setResult, so the caller gets RESULT_CANCELED.
   */
  override fun onClick(v: View) {
    when (v.id) {
      R.id.right_text -> viewBinding.cropImageView.croppedImageAsync()
      R.id.back -> finish()
    }
  }


}
