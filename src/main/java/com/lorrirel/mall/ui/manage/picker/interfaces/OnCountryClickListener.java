/*
 * Single-method callback that receives the AreaBean of a clicked country.
 */
package com.lorrirel.mall.ui.manage.picker.interfaces;

import com.lorrirel.mall.bean.AreaBean;

public interface OnCountryClickListener {
    void onClick(AreaBean area);
}
