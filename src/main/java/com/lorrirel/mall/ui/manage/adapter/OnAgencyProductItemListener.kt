/*
 * Callbacks fired when an agency product row's remove or price-confirm button is tapped.
 */
package com.lorrirel.mall.ui.manage.adapter

import com.lorrirel.mall.bean.AgencyProductBean

interface OnAgencyProductItemListener {
    fun onProductItemRemoveClick(productBean: AgencyProductBean)
    fun onProductItemPriceClick(productBean: AgencyProductBean)
}
