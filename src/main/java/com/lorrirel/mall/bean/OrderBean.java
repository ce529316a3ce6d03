package com.lorrirel.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.List;

/**
 * 订单: a row of the order lists and the answer of order/confirm (a not yet created order, id 0,
 * identified by submitProductInfoId). Its parcel holds the OrderSimpleBean fields first.
 */
public class OrderBean extends OrderSimpleBean {
    /**
     * 商品总额
     */
    private BigDecimal total;
    /**
     * 运费
     */
    private BigDecimal freightAmount;
    /**
     * 等级折扣
     */
    private BigDecimal levelDiscountAmount;
    /**
     * 优惠金额
     */
    private BigDecimal reduceAmount;
    private int productCount;
    /**
     * 1 express, 2 self-pick
     */
    private int deliveryType;
    private int hasPayVoucher;
    private int hasAuthorizationCode;
    private String submitProductInfoId;
    private List<OrderProductBean> productList;
    /**
     * Server clock (ms) when the answer was made, and the unpaid order's payment deadline on it.
     */
    private long systemTime;
    private long payEndTime;
    /**
     * Local clock (ms) taken with systemTime: stamped when the bean is built, which is when Gson
     * parses the server's answer through this no-arg constructor, and carried along by parcels
     * and copyFrom. systemTime + (now - localTime) is the server's time now.
     */
    private long localTime = System.currentTimeMillis();

    public OrderBean() {
    }

    protected OrderBean(Parcel in) {
        super(in);
        total = readDecimal(in);
        freightAmount = readDecimal(in);
        levelDiscountAmount = readDecimal(in);
        reduceAmount = readDecimal(in);
        productCount = in.readInt();
        deliveryType = in.readInt();
        hasPayVoucher = in.readInt();
        hasAuthorizationCode = in.readInt();
        submitProductInfoId = in.readString();
        productList = in.createTypedArrayList(OrderProductBean.CREATOR);
        systemTime = in.readLong();
        payEndTime = in.readLong();
        localTime = in.readLong();
    }

    public static final Parcelable.Creator<OrderBean> CREATOR = new Parcelable.Creator<OrderBean>() {
        @Override
        public OrderBean createFromParcel(Parcel in) {
            return new OrderBean(in);
        }

        @Override
        public OrderBean[] newArray(int size) {
            return new OrderBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        writeDecimal(dest, total);
        writeDecimal(dest, freightAmount);
        writeDecimal(dest, levelDiscountAmount);
        writeDecimal(dest, reduceAmount);
        dest.writeInt(productCount);
        dest.writeInt(deliveryType);
        dest.writeInt(hasPayVoucher);
        dest.writeInt(hasAuthorizationCode);
        dest.writeString(submitProductInfoId);
        dest.writeTypedList(productList);
        dest.writeLong(systemTime);
        dest.writeLong(payEndTime);
        dest.writeLong(localTime);
    }

    /**
     * A flag byte 0 means null; 1 is followed by the amount as a double.
     */
    private static void writeDecimal(Parcel dest, BigDecimal value) {
        dest.writeByte((byte) (value == null ? 0 : 1));
        if (value != null) {
            dest.writeDouble(value.doubleValue());
        }
    }

    private static BigDecimal readDecimal(Parcel in) {
        return in.readByte() == 0 ? null : BigDecimal.valueOf(in.readDouble());
    }

    /**
     * Copies every field of an OrderBean, so a detail bean shows what a list row or a confirm
     * answer holds; its own detail fields are left as they are.
     */
    public void copyFrom(OrderBean order) {
        copySimpleFrom(order);
        total = order.total;
        freightAmount = order.freightAmount;
        levelDiscountAmount = order.levelDiscountAmount;
        reduceAmount = order.reduceAmount;
        productCount = order.productCount;
        deliveryType = order.deliveryType;
        hasPayVoucher = order.hasPayVoucher;
        hasAuthorizationCode = order.hasAuthorizationCode;
        submitProductInfoId = order.submitProductInfoId;
        productList = order.productList;
        systemTime = order.systemTime;
        payEndTime = order.payEndTime;
        localTime = order.localTime;
    }

    public BigDecimal getTotal() {
        return total;
    }

    public BigDecimal getFreightAmount() {
        return freightAmount;
    }

    public void setFreightAmount(BigDecimal freightAmount) {
        this.freightAmount = freightAmount;
    }

    public BigDecimal getLevelDiscountAmount() {
        return levelDiscountAmount;
    }

    public BigDecimal getReduceAmount() {
        return reduceAmount;
    }

    public int getProductCount() {
        return productCount;
    }

    public int getDeliveryType() {
        return deliveryType;
    }

    public int getHasPayVoucher() {
        return hasPayVoucher;
    }

    public int getHasAuthorizationCode() {
        return hasAuthorizationCode;
    }

    public String getSubmitProductInfoId() {
        return submitProductInfoId;
    }

    public void setSubmitProductInfoId(String submitProductInfoId) {
        this.submitProductInfoId = submitProductInfoId;
    }

    public List<OrderProductBean> getProductList() {
        return productList;
    }

    public long getSystemTime() {
        return systemTime;
    }

    public long getPayEndTime() {
        return payEndTime;
    }

    public long getLocalTime() {
        return localTime;
    }
}
