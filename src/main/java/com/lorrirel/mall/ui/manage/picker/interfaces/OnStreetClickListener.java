/*
 * Single-method callback that receives the AreaBean of a clicked street.
 */
package com.lorrirel.mall.ui.manage.picker.interfaces;

import com.lorrirel.mall.bean.AreaBean;

public interface OnStreetClickListener {
    void onClick(AreaBean area);
}
