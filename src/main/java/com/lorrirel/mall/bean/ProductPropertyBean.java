/*
 * Holds one product property, with its id, name and list of values, parsed by Gson from the
 * propId, propName and prodPropValues keys and passed between Android components as a Parcelable.
 */
package com.lorrirel.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 商品属性对象实体Bean
 */
public class ProductPropertyBean implements Parcelable {

    @SerializedName("propId")
    private long id;
    @SerializedName("propName")
    private String name;
    /**
     * 属性值列表
     */
    @SerializedName("prodPropValues")
    private List<ProductPropertyValueBean> valueList;

    /**
     * Gson and callers create empty instances through this constructor; id starts at 0 and the
     * name and list start as null.
     */
    public ProductPropertyBean() {
    }

    /**
     * Reads id, name and the value list in the order writeToParcel writes them. Each value is
     * rebuilt through ProductPropertyValueBean.CREATOR, and a null list comes back as null.
     */
    protected ProductPropertyBean(Parcel in) {
        id = in.readLong();
        name = in.readString();
        valueList = in.createTypedArrayList(ProductPropertyValueBean.CREATOR);
    }

    public static final Creator<ProductPropertyBean> CREATOR = new Creator<ProductPropertyBean>() {
        @Override
        public ProductPropertyBean createFromParcel(Parcel in) {
            return new ProductPropertyBean(in);
        }

        @Override
        public ProductPropertyBean[] newArray(int size) {
            return new ProductPropertyBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any change to this order needs the same change in the reading constructor.
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeTypedList(valueList);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * 属性值列表
     */
    public List<ProductPropertyValueBean> getValueList() {
        return valueList;
    }

    /**
     * 属性值列表
     */
    public void setValueList(List<ProductPropertyValueBean> valueList) {
        this.valueList = valueList;
    }
}
