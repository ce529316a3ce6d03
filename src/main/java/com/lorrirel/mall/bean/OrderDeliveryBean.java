/*
 * Holds an order's delivery record as parsed by Gson and passed between Android components as a
 * Parcelable, with a nested DeliveryDynamicBean for each tracking step. The @SerializedName keys
 * map the server's JSON names onto the fields, while orderDeliveryId has none and so is read from
 * a key of the same name. Both classes write their fields to the parcel in a fixed order and read
 * them back in that same order.
 */
package com.lorrirel.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 订单物流实体bean
 */
public class OrderDeliveryBean implements Parcelable {

    /**
     * 物流追踪编号
     */
    @SerializedName("dvyFlowId")
    private String trackingCode;
    /**
     * 动态集合
     */
    @SerializedName("deliveryOrderDynamicDtos")
    private List<DeliveryDynamicBean> dynamicList;
    /**
     * 物流Id值
     */
    @SerializedName("dvyId")
    private long logisticsId;
    /**
     * 物流名称
     */
    @SerializedName("dvyName")
    private String logisticsName;
    /**
     * 物流状态，0.启用，1.为禁用
     */
    @SerializedName("dvyStatus")
    private int status;
    /**
     * 订单物流Id值
     */
    private long orderDeliveryId;

    /**
     * Gson and callers use this no-argument constructor; every field starts as null or 0 until it
     * is set.
     */
    public OrderDeliveryBean() {
    }

    /**
     * Reads in the order writeToParcel writes, which differs from the field declaration order
     * because dynamicList comes last. A new field must be added at the same position in both
     * methods, or every later value is read from the wrong bytes.
     */
    protected OrderDeliveryBean(Parcel in) {
        trackingCode = in.readString();
        logisticsId = in.readLong();
        logisticsName = in.readString();
        status = in.readInt();
        orderDeliveryId = in.readLong();
        // A null list written by writeTypedList is read back here as null, not as an empty list.
        dynamicList = in.createTypedArrayList(DeliveryDynamicBean.CREATOR);
    }

    public static final Creator<OrderDeliveryBean> CREATOR = new Creator<OrderDeliveryBean>() {
        @Override
        public OrderDeliveryBean createFromParcel(Parcel in) {
            return new OrderDeliveryBean(in);
        }

        @Override
        public OrderDeliveryBean[] newArray(int size) {
            return new OrderDeliveryBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(trackingCode);
        dest.writeLong(logisticsId);
        dest.writeString(logisticsName);
        dest.writeInt(status);
        dest.writeLong(orderDeliveryId);
        dest.writeTypedList(dynamicList);
    }

    /**
     * 物流追踪编号
     */
    public String getTrackingCode() {
        return trackingCode;
    }

    /**
     * 物流追踪编号
     */
    public void setTrackingCode(String trackingCode) {
        this.trackingCode = trackingCode;
    }

    /**
     * 动态集合
     */
    public List<DeliveryDynamicBean> getDynamicList() {
        return dynamicList;
    }

    /**
     * 动态集合
     */
    public void setDynamicList(List<DeliveryDynamicBean> dynamicList) {
        this.dynamicList = dynamicList;
    }

    /**
     * 物流Id值
     */
    public long getLogisticsId() {
        return logisticsId;
    }

    /**
     * 物流Id值
     */
    public void setLogisticsId(long logisticsId) {
        this.logisticsId = logisticsId;
    }

    /**
     * 物流名称
     */
    public String getLogisticsName() {
        return logisticsName;
    }

    /**
     * 物流名称
     */
    public void setLogisticsName(String logisticsName) {
        this.logisticsName = logisticsName;
    }

    /**
     * 物流状态，0.启用，1.为禁用
     */
    public int getStatus() {
        return status;
    }

    /**
     * 物流状态，0.启用，1.为禁用
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * 订单物流Id值
     */
    public long getOrderDeliveryId() {
        return orderDeliveryId;
    }

    /**
     * 订单物流Id值
     */
    public void setOrderDeliveryId(long orderDeliveryId) {
        this.orderDeliveryId = orderDeliveryId;
    }

    public static class DeliveryDynamicBean implements Parcelable {
        /**
         * 物流动态
         */
        private String dynamic;
        /**
         * 时间
         */
        private String time;

        public DeliveryDynamicBean() {
        }

        /**
         * Must read dynamic before time to match writeToParcel.
         */
        protected DeliveryDynamicBean(Parcel in) {
            dynamic = in.readString();
            time = in.readString();
        }

        public static final Creator<DeliveryDynamicBean> CREATOR = new Creator<DeliveryDynamicBean>() {
            @Override
            public DeliveryDynamicBean createFromParcel(Parcel in) {
                return new DeliveryDynamicBean(in);
            }

            @Override
            public DeliveryDynamicBean[] newArray(int size) {
                return new DeliveryDynamicBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The outer bean's writeTypedList writes each step through this method, in the order
            // the reading constructor expects.
            dest.writeString(dynamic);
            dest.writeString(time);
        }

        /**
         * 物流动态
         */
        public String getDynamic() {
            return dynamic;
        }

        /**
         * 物流动态
         */
        public void setDynamic(String dynamic) {
            this.dynamic = dynamic;
        }

        /**
         * 时间
         */
        public String getTime() {
            return time;
        }

        /**
         * 时间
         */
        public void setTime(String time) {
            this.time = time;
        }
    }
}
