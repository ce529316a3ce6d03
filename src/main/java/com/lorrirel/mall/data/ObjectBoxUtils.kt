/*
 * Keeps a single process-wide ObjectBox store built from the MyObjectBox model. Call init before
 * getBoxStore.
 */
package com.lorrirel.mall.data

import android.app.Application

import com.lorrirel.mall.bean.MyObjectBox

import io.objectbox.BoxStore

import kotlin.jvm.JvmStatic

object ObjectBoxUtils {

    private var boxStore: BoxStore? = null

    @JvmStatic
    fun init(application: Application) {
        boxStore = MyObjectBox.builder()
            .androidContext(application)
            .build()
    }

    @JvmStatic
    fun getBoxStore(): BoxStore {
        // If init has not run yet, this throws a NullPointerException.
        return boxStore!!
    }

}
