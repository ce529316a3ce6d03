/*
 * Describes one module entry by key, drawable and string resource ids, with mutable visibility,
 * notification count and reminder flags defaulting to off or zero.
 */
package com.lorrirel.mall.ui.tab.adapter

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class MineManagerModule(
        val key: String,
        @DrawableRes val resImageId: Int,
        @StringRes val resTextId: Int,
        var visible: Boolean,
        var notificationCount: Int = 0,
        var remindFlag: Boolean = false,
        var pendingRemind: Boolean = false,
        val agentVisible: Boolean = false
)
