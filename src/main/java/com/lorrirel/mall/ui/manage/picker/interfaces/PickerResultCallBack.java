/*
 * Delivers the three chosen areas together once picking is complete.
 */
package com.lorrirel.mall.ui.manage.picker.interfaces;

import com.lorrirel.mall.bean.AreaBean;

public interface PickerResultCallBack {
    void onResult(AreaBean province, AreaBean city, AreaBean country);
}
