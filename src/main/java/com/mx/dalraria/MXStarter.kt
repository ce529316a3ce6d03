/*
 * Launches an activity from a Fragment or a FragmentActivity, given either a Class or an Intent,
 * with an optional callback that receives an Int and an Intent. Every overload ends in the
 * activity-and-Intent overload. Without a callback, that overload calls startActivity directly.
 * With a callback, it hands the intent to the fragment from MXPrivateFragment.getStarterFragment.
 */
package com.mx.dalraria

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlin.jvm.JvmStatic

/**
 * 简单的模拟实现一个 fragment.StartAcitvityForResult.
 * 需要结合androidx开发使用
 *
 *
 */
object MXStarter {

    /**
     * fragment.start
     */
    fun start(
        fragment: Fragment,
        clazz: Class<out Activity>,
        result: ((Int, Intent) -> Unit)? = null
    ) {
        // Builds an explicit Intent that targets clazz, using the host activity as context;
        // requireActivity throws if the fragment is detached.
        val intent = Intent(fragment.requireActivity(), clazz)
        val activity = fragment.requireActivity()
        start(activity, intent, result)
    }

    /**
     * fragment.start
     */
    @JvmStatic
    fun start(fragment: Fragment, intent: Intent, result: ((Int, Intent) -> Unit)? = null) {
        val activity = fragment.requireActivity()
        start(activity, intent, result)
    }

    /**
     * activity.start
     */
    @JvmStatic
    fun start(
        activity: FragmentActivity,
        clazz: Class<out Activity>,
        result: ((Int, Intent) -> Unit)? = null
    ) {
        val intent = Intent(activity, clazz)
        start(activity, intent, result)
    }

    /**
     * activity.start
     */
    @JvmStatic
    fun start(
        activity: FragmentActivity,
        intent: Intent,
        result: ((Int, Intent) -> Unit)? = null
    ) {
        //默认直接使用失败,会直接出现在startActivity附近
        if (result == null) {
            // Here no result is delivered back to the caller.
            activity.startActivity(intent)
        } else {
            //需要回调时，通过fragment来启动并接收结果
            val starterFragment = MXPrivateFragment.getStarterFragment(activity.supportFragmentManager)
            starterFragment.startActivity(intent, result)
        }
    }

}
