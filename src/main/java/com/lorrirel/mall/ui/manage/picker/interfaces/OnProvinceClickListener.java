/*
 * Single-method callback that receives the AreaBean of a clicked province.
 */
package com.lorrirel.mall.ui.manage.picker.interfaces;

import com.lorrirel.mall.bean.AreaBean;

public interface OnProvinceClickListener {
    void onClick(AreaBean area);
}
