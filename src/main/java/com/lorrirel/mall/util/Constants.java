/*
 * Collects shared string constants: key names, each beginning with constant_ and each distinct,
 * plus one URL query suffix. The code that writes a value under one of these keys and the code
 * that reads it back must use the same constant. Two constants with equal strings would collide
 * under one key.
 */
package com.lorrirel.mall.util;

/**
 * 常量
 */
public class Constants {
    /** id */
    public static final String ID = "constant_id";
    /** 类型 */
    public static final String TYPE = "constant_type";
    /** 状态 */
    public static final String STATUS = "constant_status";
    /** 城市 */
    public static final String CITY = "constant_city";
    /** 省份 */
    public static final String PROVINCE = "constant_province";
    /** 国家 */
    public static final String COUNTRY = "constant_country";
    /** 数量 */
    public static final String COUNT = "constant_count";
    /** 分类 */
    public static final String CATEGORY = "constant_category";
    /** 标题 */
    public static final String TITLE = "constant_title";
    /** 通知 */
    public static final String NOTIFICATION = "constant_notification";
    /** 消息 */
    public static final String MESSAGE = "constant_message";
    /**
     * Key for a flag value; its string must stay unique among these keys.
     */
    public static final String FLAG = "constant_flag";
    /** 地址 */
    public static final String URL = "constant_url";
    /** 数据 */
    public static final String DATA = "constant_data";
    /** 数据1 */
    public static final String DATA1 = "constant_data1";
    /** 数据2 */
    public static final String DATA2 = "constant_data2";
    /** 数据3 */
    public static final String DATA3 = "constant_data3";
    /** 数据集合 */
    public static final String LIST_DATA = "constant_list_data";
    /** 数据集合2 */
    public static final String LIST_DATA2 = "constant_list_data2";
    /** 记录 */
    public static final String RECORD = "constant_record";
    /** 来源 */
    public static final String SOURCE = "constant_source";
    /**
     * Key for a tag value; it is only a key string and is not related to view tags.
     */
    public static final String TAG = "constant_tag";
    /** 状态码 */
    public static final String CODE = "constant_code";
    /**
     * Kept apart from the general ID key, so a SKU id and an id can be carried side by side.
     */
    public static final String SKU_ID = "constant_sku_id";
    /**
     * Separate key, so an order id can travel together with ID and SKU_ID without overwriting
     * them.
     */
    public static final String ORDER_ID = "constant_order_id";
    /** 位置 */
    public static final String INDEX = "constant_index";
    /**
     * Key for a view type value.
     */
    public static final String VIEW_TYPE = "constant_view_type";
    /**
     * Key for a product value.
     */
    public static final String PRODUCT = "constant_product";

    /** 阿里云OSS视频截图 */
    public static final String ALIYUN_VIDEO_TO_IMAGE_POSTFIX = "?x-oss-process=video/snapshot,t_0,f_jpg,w_0,h_0,m_fast,ar_auto";
}
