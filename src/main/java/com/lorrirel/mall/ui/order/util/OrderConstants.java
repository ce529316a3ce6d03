/*
 * Integer codes for the order screens, grouped by name prefix: list filters, order statuses,
 * payment types, voucher image sizes, order view modes, confirm sources and result kinds. Codes
 * within one group are distinct. The status codes skip some numbers, so code should test them by
 * constant and not by numeric range.
 */
package com.lorrirel.mall.ui.order.util;

public class OrderConstants {

    /**
     * ORDER_LIST_ALL is 0, a value that no status constant below uses, so it cannot be confused
     * with a real status.
     */
    public static final int ORDER_LIST_ALL = 0;
    public static final int ORDER_STATUS_TO_BE_PAID = 1;
    public static final int ORDER_STATUS_TO_BE_SHIPPED = 2;
    public static final int ORDER_STATUS_TO_BE_RECEIVED = 3;
    public static final int ORDER_STATUS_COMPLETED = 5;
    public static final int ORDER_STATUS_CANCELED = 6;
    public static final int ORDER_STATUS_TO_BE_CHECKED = 8;
    public static final int ORDER_STATUS_CLOSED = 9;
    public static final int ORDER_STATUS_TO_BE_CONFIRMED = 10;

    public static final int ORDER_LIST_COUNT = 5;

    /**
     * 1000 is far outside the 0 to 3 range of the other payment types, so it never equals one of
     * them.
     */
    public static final int PAYMENT_TYPE_NO_AUTHORITY = 1000;
    public static final int PAYMENT_TYPE_NONE = 0;
    public static final int PAYMENT_TYPE_CREDIT_LIMIT = 1;
    public static final int PAYMENT_TYPE_BANK_TRANSFER = 2;
    public static final int PAYMENT_TYPE_WECHAT_PAY = 3;

    /**
     * The sizes run from 0 for the largest to 2 for the smallest.
     */
    public static final int VOUCHER_IMAGE_SIZE_BIG = 0;
    public static final int VOUCHER_IMAGE_SIZE_NORMAL = 1;
    public static final int VOUCHER_IMAGE_SIZE_SMALL = 2;

    public static final int ORDER_VIEW_TYPE_DETAIL = 0;
    public static final int ORDER_VIEW_TYPE_CONFIRM = 1;

    public static final int ORDER_CONFIRM_TYPE_DETAIL = 1;
    public static final int ORDER_CONFIRM_TYPE_BASKET = 2;

    public static final int RESULT_TYPE_ORDER = 0;
    public static final int RESULT_TYPE_PRODUCT = 1;

}
