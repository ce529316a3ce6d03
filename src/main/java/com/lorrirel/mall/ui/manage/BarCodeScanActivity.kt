/*
 * Scans a code with the camera through CodeScanner and hands the decoded text back to the caller
 * as an activity result. Callers launch it for a result through the companion helpers, and the
 * "constant_flag" extra picks which result keys are filled. The decode callback sets RESULT_OK and
 * finishes on the main dispatcher. The camera preview runs only between onResume and onPause, and
 * only while camera permission is held.
 */
package com.lorrirel.mall.ui.manage

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.budiyev.android.codescanner.CodeScanner
import com.google.zxing.Result
import com.lorrirel.mall.R
import com.lorrirel.mall.databinding.ActivityBarCodeScanBinding
import com.lorrirel.mall.ui.base.BindingActivityBase
import com.lorrirel.mall.util.ToastUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import pub.devrel.easypermissions.EasyPermissions

class BarCodeScanActivity : BindingActivityBase<ActivityBarCodeScanBinding>() {

    /**
     * Read lazily from the launching intent, so a missing extra gives false; the Fragment overload
     * never sets it and so always takes the two-key path.
     */
    private val originCodeEnabled: Boolean by lazy { intent.getBooleanExtra("constant_flag", false) }
    /**
     * Built on first use in onCreate and bound to the layout's scanner view through viewBinding.
     */
    private val mCodeScanner : CodeScanner by lazy{
        CodeScanner(this, viewBinding.scanner)
    }

    companion object {
        const val TAG = "BarCodeScanActivity"

        fun startActivity(activity : Activity, requestCode: Int){
            startActivity(activity, false, requestCode)
        }

        /**
         * With originCode true, the result holds only "constant_data"; with false, it holds both
         * "constant_data" and "constant_data1".
         */
        fun startActivity(activity : Activity, originCode: Boolean, requestCode: Int){
            val intent = Intent(activity, BarCodeScanActivity::class.java)
            intent.putExtra("constant_flag", originCode)
            activity.startActivityForResult(intent, requestCode)
        }
        fun startActivity(fragment : Fragment, requestCode: Int){
            val intent = Intent(fragment.requireActivity(), BarCodeScanActivity::class.java)
            fragment.startActivityForResult(intent, requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mCodeScanner.setDecodeCallback { result: Result ->
            if(originCodeEnabled){
                // Moves to the main thread before setting the result and finishing the activity.
                lifecycleScope.launch(Dispatchers.Main) {
                    val intent = Intent()
                    intent.putExtra("constant_data", result.text)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            } else{
                var content = result.text
                Log.e(TAG, "result.text=${result.text},text=$content")
                lifecycleScope.launch(Dispatchers.Main) {
                    val intent = Intent()

                    // Returns the scanned text under both result keys
                    intent.putExtra("constant_data", content)
                    intent.putExtra("constant_data1", result.text)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }

        }
        mCodeScanner.setErrorCallback { error ->
            lifecycleScope.launch(Dispatchers.Main) {
                ToastUtils.showToast(this@BarCodeScanActivity, getString(R.string.scanner_error, error?.message ?: ""))
            }
        }
        // Only shows a toast here and requests nothing, so until permission exists, onResume skips
        // the preview.
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            ToastUtils.showToast(this, R.string.request_permissions_camera)
        }
    }

    override fun onResume() {
        super.onResume()
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            mCodeScanner.startPreview()
        }
    }

    override fun onPause() {
        // Frees the camera before the pause completes; onResume starts the preview again if
        // permission is still granted.
        mCodeScanner.releaseResources()
        super.onPause()
    }
}
