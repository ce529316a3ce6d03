/*
 * Carries one cart entry's id plus the ids of its accessory entries that count as selected, and
 * passes them between Android components as a Parcelable. The array is written as a length
 * followed by the longs, and a null or empty array is written as length 0.
 */
package com.lorrirel.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 根据是否选中过滤后的购物车基本信息（购物车Id值和配件购物车Id值列表）
 */
public class BasketSelectedItemBean implements Parcelable {

    private long basketId;
    private long[] accessoriesBasketIds;


    protected BasketSelectedItemBean(Parcel in) {
        basketId = in.readLong();
        int size = in.readInt();
        // A length of 0 leaves the array null, so an empty array written by writeToParcel comes
        // back as null after a round trip.
        if (size > 0) {
            accessoriesBasketIds = new long[size];
            in.readLongArray(accessoriesBasketIds);
        } else {
            accessoriesBasketIds = null;
        }

    }

    public BasketSelectedItemBean() {
    }

    public BasketSelectedItemBean(BasketItemBean basketItemBean) {
        this.basketId = basketItemBean.getBasketId();
        // Accessories are kept only when their status is 1 and they are selected. For parts
        // (status 1, selected), (status 0, selected) and (status 1, not selected), only the first
        // part's basket id ends up in the array. With a null or empty part list the array stays
        // null.
        if (basketItemBean.getPartList() != null && !basketItemBean.getPartList().isEmpty()) {
            this.accessoriesBasketIds = basketItemBean.getPartList().stream()
                    .filter(productBean -> productBean.getStatus() == 1 && productBean.getSelected())
                    .mapToLong(BasketProductBean::getBasketId).toArray();
        }
    }

    public static final Creator<BasketSelectedItemBean> CREATOR = new Creator<BasketSelectedItemBean>() {
        @Override
        public BasketSelectedItemBean createFromParcel(Parcel in) {
            return new BasketSelectedItemBean(in);
        }

        @Override
        public BasketSelectedItemBean[] newArray(int size) {
            return new BasketSelectedItemBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(basketId);
        if (accessoriesBasketIds == null || accessoriesBasketIds.length == 0) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(accessoriesBasketIds.length);
            parcel.writeLongArray(accessoriesBasketIds);
        }
    }

    /**
     * 购物车Id值
     */
    public long getBasketId() {
        return basketId;
    }

    /**
     * 购物车Id值
     */
    public void setBasketId(long basketId) {
        this.basketId = basketId;
    }

    /**
     * 配件购物车Id值列表
     */
    public long[] getAccessoriesBasketIds() {
        return accessoriesBasketIds;
    }

    /**
     * 配件购物车Id值列表
     */
    public void setAccessoriesBasketIds(long[] accessoriesBasketIds) {
        this.accessoriesBasketIds = accessoriesBasketIds;
    }
}
