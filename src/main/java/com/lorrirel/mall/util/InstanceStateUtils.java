/*
 * Defines string key constants, each beginning with state_ and each distinct, grouped by the kind
 * of value their comments name: lists, numbers, strings, booleans, an image address and a page
 * index. Keys are matched as strings, so two constants with equal values would overwrite each
 * other's entries.
 */
package com.lorrirel.mall.util;

public class InstanceStateUtils {

    /**
     * Key for an id value.
     */
    public static final String STATE_ID = "state_id";

    /** list数据 */
    public static final String STATE_LISTDATA = "state_listdata";
    /** number数据 */
    public static final String STATE_NUMBER = "state_number";
    /**
     * Generic data keys, the unnumbered one plus 1 to 4, so up to five such values can be kept
     * side by side.
     */
    public static final String STATE_DATA = "state_data";
    public static final String STATE_DATA1 = "state_data1";
    public static final String STATE_DATA2 = "state_data2";
    public static final String STATE_DATA3 = "state_data3";
    public static final String STATE_DATA4 = "state_data4";

    /** list数据 */
    public static final String STATE_LISTDATA1 = "state_listdata1";
    /** list数据 */
    public static final String STATE_LISTDATA2 = "state_listdata2";
    /** list数据 */
    public static final String STATE_LISTDATA3 = "state_listdata3";
    /** list数据 */
    public static final String STATE_LISTDATA4 = "state_listdata4";

    /** string数据 */
    public static final String STATE_NAME = "state_name";
    /** string数据 */
    public static final String STATE_TYPE = "state_type";
    /** string数据 */
    public static final String STATE_TIME = "state_time";
    /** string数据 */
    public static final String STATE_LOCATION = "state_location";

    /** boolean数据 */
    public static final String STATE_STATE = "state_state";
    /** boolean数据 */
    public static final String STATE_STATE1 = "state_state1";
    /** boolean数据 */
    public static final String STATE_STATE2 = "state_state2";
    /** boolean数据 */
    public static final String STATE_STATE3 = "state_state3";
    /** boolean数据 */
    public static final String STATE_STATE4 = "state_state4";

    /** 图片地址 */
    public static final String STATE_URI = "state_uri";
    /** 分页 */
    public static final String STATE_PAGE_INDEX = "state_pageIndex";
}
