/*
 * Shared int codes for the bill screens: filters for the bill list, the kind of result being shown
 * (bill or repayment), and the payment method (bank transfer or WeChat Pay).
 */
package com.lorrirel.mall.ui.bill;

public class BillConstants {

    public static final int BILL_LIST_ALL = 0x00;
    public static final int BILL_LIST_OVERDUE_SOON = 0x02;
    public static final int BILL_LIST_OVERDUE = 0x03;
    public static final int BILL_LIST_BE_PAID = 0x04;
    public static final int BILL_LIST_CHECKING = 0x05;
    public static final int BILL_LIST_PAID_OFF = 0x06;
    public static final int BILL_LIST_CLOSED = 0x07;

    public static final int RESULT_TYPE_BILL = 0x00;
    public static final int RESULT_TYPE_REPAYMENT = 0x01;

    public static final int PAYMENT_TYPE_BANK_TRANSFER = 0x02;
    public static final int PAYMENT_TYPE_WECHAT_PAY = 0x03;

}
