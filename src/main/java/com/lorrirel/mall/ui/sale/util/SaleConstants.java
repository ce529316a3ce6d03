/*
 * Shared integer codes for the after-sale screens: a product count, the after-sale order status
 * codes and the service types return, exchange and repair.
 */
package com.lorrirel.mall.ui.sale.util;

public class SaleConstants {

    public static final int SALE_DETAIL_PRODUCT_LESS_COUNT = 1;

    /**
     待确认	1
     买家待寄出	2
     平台待签收	3
     平台寄回	4
     待支付	5
     待确认已付款	6
     待退款	7
     已完成	8
     已关闭	9
     售后中	10 有维修的
     收到返件	11 有维修的
     */
    public static final int ORDER_STATUS_TO_BE_CHECKED = 1;
    /**
     * Each of the codes 1 to 11 belongs to exactly one constant, but they are declared out of
     * numeric order, with 10 and 11 placed after 4. Compare statuses by constant, not by position
     * in this list.
     */
    public static final int ORDER_STATUS_BUYER_BE_SHIPPED = 2;
    public static final int ORDER_STATUS_PLATFORM_TO_BE_RECEIVED = 3;
    public static final int ORDER_STATUS_PLATFORM_BE_SHIPPED = 4;
    public static final int ORDER_STATUS_REPAIRING = 10;
    public static final int ORDER_STATUS_REPAIR_EVALUATION = 11;
    public static final int ORDER_STATUS_TO_BE_PAID = 5;
    public static final int ORDER_STATUS_TO_PAID_CHECKED = 6;
    public static final int ORDER_STATUS_TO_BE_REFUND = 7;
    public static final int ORDER_STATUS_COMPLETED = 8;
    public static final int ORDER_STATUS_CLOSED = 9;

    /**
     * Service types are a separate set of numbers from statuses: 1 means return here but
     * to-be-checked as a status, so the two must not be compared with each other.
     */
    public static final int SALE_SERVICE_TYPE_RETURN = 1;
    public static final int SALE_SERVICE_TYPE_EXCHANGE = 2;
    public static final int SALE_SERVICE_TYPE_REPAIR = 3;

}
