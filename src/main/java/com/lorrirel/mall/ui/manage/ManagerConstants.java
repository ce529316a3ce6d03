/*
 * Shared integer constants for the manage screens: request codes, list modes such as TYPE_PICKUP,
 * which CustomerListAdapter compares with its mType, a label count limit, and modify modes.
 */
package com.lorrirel.mall.ui.manage;

public class ManagerConstants {
    public static final int REQUEST_CODE_ADD     = 1001;
    public static final int REQUEST_CODE_EDIT    = 1002;

    public static final int TYPE_EDIT = 0;
    public static final int TYPE_PICKUP = 1;
    public static final int TYPE_FILTER = 2;

    public static final int MAX_ADDRESS_LABEL_COUNT = 20;

    public static final int MODIFY_MODE_NONE = 0;
    public static final int MODIFY_MODE_EDIT = 1;
    public static final int MODIFY_MODE_APPEND = 2;
}
