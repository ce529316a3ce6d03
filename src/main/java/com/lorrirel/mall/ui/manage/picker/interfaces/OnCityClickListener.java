/*
 * Single-method callback that receives the AreaBean of a clicked city.
 */
package com.lorrirel.mall.ui.manage.picker.interfaces;

import com.lorrirel.mall.bean.AreaBean;

public interface OnCityClickListener {
    void onClick(AreaBean area);
}
