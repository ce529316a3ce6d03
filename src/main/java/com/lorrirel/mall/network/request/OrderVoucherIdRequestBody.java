/*
 * Gson body holding one order payment voucher id; if never set, it stays 0.
 */
package com.lorrirel.mall.network.request;

public class OrderVoucherIdRequestBody {
    private long orderPayVoucherId;

    public long getOrderPayVoucherId() {
        return orderPayVoucherId;
    }

    public void setOrderPayVoucherId(long orderPayVoucherId) {
        this.orderPayVoucherId = orderPayVoucherId;
    }
}
