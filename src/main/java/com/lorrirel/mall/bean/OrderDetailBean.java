/*
 * Extends OrderBean with delivery, payment and closing details. Its parcel layout is the inherited
 * fields, then remarks through deliveryList in declaration order. The Parcel constructor reads
 * them back in the same sequence after super(in). Only getters are exposed, so the fields are
 * filled through the Parcel constructor or by reflection-based parsing.
 */
package com.lorrirel.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 订单详情: an OrderBean with delivery, payment and closing details. Its parcel holds the
 * OrderBean fields first.
 */
public class OrderDetailBean extends OrderBean {
    private String remarks;
    private String payTime;
    private String deliveryTime;
    /**
     * 收货时间
     */
    private String finallyTime;
    private String closeTime;
    /**
     * 1 overtime, 2 refund, 4 cancelled, 15 deal closed, 16 forced
     */
    private int closeType;
    /**
     * Null when the administrator paid.
     */
    private String payUserId;
    private String payUserName;
    /**
     * 快递收货地址 (deliveryType 1)
     */
    private AddressBean receiverInfo;
    /**
     * 自提点与自提人 (deliveryType 2)
     */
    private SelfDeliveryBean selfDeliveryStation;
    private String receiverName;
    private String receiverMobile;
    /**
     * 包裹列表
     */
    private List<OrderDeliveryBean> deliveryList;

    public OrderDetailBean() {
    }

    protected OrderDetailBean(Parcel in) {
        // Must come first: OrderBean's constructor consumes its own fields from the parcel, with
        // OrderSimpleBean's before them, and leaves the read position at remarks.
        super(in);
        remarks = in.readString();
        payTime = in.readString();
        deliveryTime = in.readString();
        finallyTime = in.readString();
        closeTime = in.readString();
        closeType = in.readInt();
        payUserId = in.readString();
        payUserName = in.readString();
        // When writeParcelable was given null, readParcelable returns null, so an order without
        // express or self-pick details rebuilds with that field null. The class loader lets the
        // reader find the nested bean's CREATOR.
        receiverInfo = in.readParcelable(AddressBean.class.getClassLoader());
        selfDeliveryStation = in.readParcelable(SelfDeliveryBean.class.getClassLoader());
        receiverName = in.readString();
        receiverMobile = in.readString();
        // Paired with writeTypedList; a null list is written as a count of -1 and comes back as
        // null.
        deliveryList = in.createTypedArrayList(OrderDeliveryBean.CREATOR);
    }

    /**
     * Hides OrderBean.CREATOR, so a parcel reader looking up CREATOR on this class rebuilds an
     * OrderDetailBean. Without it, the reader would build a plain OrderBean and leave the detail
     * bytes unread.
     */
    public static final Parcelable.Creator<OrderDetailBean> CREATOR = new Parcelable.Creator<OrderDetailBean>() {
        @Override
        public OrderDetailBean createFromParcel(Parcel in) {
            return new OrderDetailBean(in);
        }

        @Override
        public OrderDetailBean[] newArray(int size) {
            return new OrderDetailBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The inherited fields are written first, matching the read order in the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(remarks);
        dest.writeString(payTime);
        dest.writeString(deliveryTime);
        dest.writeString(finallyTime);
        dest.writeString(closeTime);
        dest.writeInt(closeType);
        dest.writeString(payUserId);
        dest.writeString(payUserName);
        // flags are passed on so the nested bean writes itself under the same conditions.
        dest.writeParcelable(receiverInfo, flags);
        dest.writeParcelable(selfDeliveryStation, flags);
        dest.writeString(receiverName);
        dest.writeString(receiverMobile);
        dest.writeTypedList(deliveryList);
    }

    public String getRemarks() {
        return remarks;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getFinallyTime() {
        return finallyTime;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public int getCloseType() {
        return closeType;
    }

    public String getPayUserId() {
        return payUserId;
    }

    public String getPayUserName() {
        return payUserName;
    }

    public AddressBean getReceiverInfo() {
        return receiverInfo;
    }

    public SelfDeliveryBean getSelfDeliveryStation() {
        return selfDeliveryStation;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public List<OrderDeliveryBean> getDeliveryList() {
        return deliveryList;
    }
}
