/*
 * Requests Android runtime permissions from a Fragment or a FragmentActivity, asking only for
 * those not yet granted. The Fragment overload passes its host activity to the activity overload,
 * which filters the array through getNoPermissionList. If nothing is missing, the callback gets
 * true and an empty array at once. Otherwise, with no callback the missing permissions go straight
 * to ActivityCompat.requestPermissions, and with a callback they go through the fragment from
 * MXPrivateFragment.getStarterFragment.
 */
package com.mx.dalraria

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * 权限请求相关的类
 */
object MXPermission {

    fun requestPermission(
        fragment: Fragment,
        permissions: Array<String>,
        result: ((Boolean, Array<String>) -> Unit)? = null
    ) {
        // requireActivity throws if the fragment has no host activity, so this overload only works
        // while the fragment is attached.
        val activity = fragment.requireActivity()
        requestPermission(activity, permissions, result)
    }

    fun requestPermission(
        activity: FragmentActivity,
        permissions: Array<String>,
        result: ((Boolean, Array<String>) -> Unit)? = null
    ) {
        val noPermissionList = getNoPermissionList(activity, permissions)
        when {
            noPermissionList.isEmpty() -> {
                //说明都获得了权限
                result?.invoke(true, arrayOf())
                return
            }
            else -> {
                if (result == null) {
                    //如果不需要回调，则单纯的请求权限即可
                    ActivityCompat.requestPermissions(
                        activity,
                        noPermissionList.toTypedArray(),
                        17
                    )
                } else {
                    //如果需要权限的回调，则需要通过fragment来实现实现
                    val starterFragment = MXPrivateFragment.getStarterFragment(activity.supportFragmentManager)
                    starterFragment.requestPermission(noPermissionList.toTypedArray(), result)
                }
            }
        }
    }

    fun getNoPermissionList(context: Context, permissions: Array<String>): List<String> {
        //1.只有23以上才需要
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return emptyList()
        }
        //2.难道没有权限的数组
        val list = ArrayList<String>()
        permissions.forEach {
            if (ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED) {
                list.add(it)
            }
        }

        //3.返回还没有获得的权限，为空说明都获得了
        return list
    }
}
