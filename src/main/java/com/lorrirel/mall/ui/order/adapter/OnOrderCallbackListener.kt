/*
 * Callback that passes a tapped order's OrderBean back to its listener.
 */
package com.lorrirel.mall.ui.order.adapter

import com.lorrirel.mall.bean.OrderBean

interface OnOrderCallbackListener {
    fun onOrderClick(orderBean: OrderBean)
}
