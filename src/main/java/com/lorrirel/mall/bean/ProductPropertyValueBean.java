/*
 * Holds one value of a product property, with its id, the owning property id, the text and a
 * selection flag, and moves them through a Parcel. writeToParcel and the protected Parcel
 * constructor, used by CREATOR, handle the four fields in the same order.
 */
package com.lorrirel.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商品属性值; propertyId is the property it belongs to. selected is local filter state and is
 * parcelled with the rest.
 */
public class ProductPropertyValueBean implements Parcelable {
    private long id;
    private Long propertyId;
    private String value;
    private boolean selected;

    public ProductPropertyValueBean() {
    }

    protected ProductPropertyValueBean(Parcel in) {
        id = in.readLong();
        // readValue pairs with writeValue, which tags each entry with its type, so a null
        // propertyId comes back as null instead of failing when it is unboxed.
        propertyId = (Long) in.readValue(Long.class.getClassLoader());
        value = in.readString();
        // selected travels as a single byte: 1 is written for true, and any nonzero byte reads
        // back as true.
        selected = in.readByte() != 0;
    }

    public static final Creator<ProductPropertyValueBean> CREATOR = new Creator<ProductPropertyValueBean>() {
        @Override
        public ProductPropertyValueBean createFromParcel(Parcel in) {
            return new ProductPropertyValueBean(in);
        }

        @Override
        public ProductPropertyValueBean[] newArray(int size) {
            return new ProductPropertyValueBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeValue(propertyId);
        dest.writeString(value);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    public long getId() {
        return id;
    }

    public Long getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(Long propertyId) {
        this.propertyId = propertyId;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
