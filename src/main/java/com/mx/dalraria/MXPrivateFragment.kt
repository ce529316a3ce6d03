/*
 * Attached once per FragmentManager under a fixed tag, the fragment hands out request codes from a
 * single counter for both activity and permission requests. It keeps each callback in a map under
 * its code and removes it when the matching result arrives. Callbacks live only in memory, so a
 * result delivered to a recreated fragment finds no entry and is dropped.
 */
package com.mx.dalraria

import android.content.Intent
import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * 无界面的fragment，用于启动activity和请求权限并回调结果
 */
class MXPrivateFragment : Fragment() {
    private val activityResults = HashMap<Int, (Int, Intent) -> Unit>()
    private val permissionResults = HashMap<Int, (Boolean, Array<String>) -> Unit>()
    /**
     * Starts at 1 and is shared by both maps, so codes of pending requests never collide.
     */
    private var nextRequestCode = 1

    fun startActivity(intent: Intent, result: (Int, Intent) -> Unit) {
        val requestCode = nextRequestCode++
        activityResults[requestCode] = result
        startActivityForResult(intent, requestCode)
    }

    fun requestPermission(permissions: Array<String>, result: (Boolean, Array<String>) -> Unit) {
        val requestCode = nextRequestCode++
        permissionResults[requestCode] = result
        requestPermissions(permissions, requestCode)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A null result Intent is replaced by an empty one, so the callback never receives null.
        activityResults.remove(requestCode)?.invoke(resultCode, data ?: Intent())
    }

    // The callback gets whether all were granted, and the denied ones.
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        val denied = permissions.filterIndexed { i, _ -> grantResults[i] != PackageManager.PERMISSION_GRANTED }
        // An empty grant array reports false with nothing denied.
        permissionResults.remove(requestCode)?.invoke(denied.isEmpty() && grantResults.isNotEmpty(), denied.toTypedArray())
    }

    companion object {
        private const val TAG = "MXPrivateFragment"

        fun getStarterFragment(fragmentManager: FragmentManager): MXPrivateFragment {
            // commitNow adds the fragment synchronously, so it is attached before the caller
            // starts a request on it.
            return fragmentManager.findFragmentByTag(TAG) as MXPrivateFragment?
                ?: MXPrivateFragment().also { fragmentManager.beginTransaction().add(it, TAG).commitNow() }
        }
    }
}
