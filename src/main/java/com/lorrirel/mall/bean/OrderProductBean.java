/*
 * Holds one product line of an order, with its amounts, count, cart id and nested accessory and
 * shared-part lists, as parsed by Gson and passed between Android components as a Parcelable. The
 * parcel starts with the base class's fields. Each nullable amount or id follows as a presence
 * byte and then its value, then come model, the count and the two lists. Accessories are
 * themselves OrderProductBeans, so each one is written and read through these same two methods,
 * with its own accessories nested inside.
 */
package com.lorrirel.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

/**
 * 订单商品实体Bean
 */
public class OrderProductBean extends ProductBaseBean {
    /**
     * 实际总额
     */
    private BigDecimal actualTotal;
    /**
     * 代理商运营区域id
     */
    private Long agencyAreaId;
    /**
     * 运营区域加价，这里是指NCI上浮之后的加价
     */
    private BigDecimal areaPrice;
    /**
     * 购物车id
     */
    private Long basketId;
    /**
     * sku型号
     */
    private String model;
    /**
     * 商品数量
     */
    @SerializedName("prodCount")
    private int productCount;
    /**
     * 商品金额(不含运费)
     */
    private BigDecimal productTotalAmount;
    /**
     * 分享人返现
     */
    private BigDecimal shareReduce;

    /**
     * 总金额（含运费）
     */
    private BigDecimal totalPrice;

    /**
     * 配件对象列表
     */
    @SerializedName("accessories")
    private List<OrderProductBean> partList;

    /**
     * 商品绑定的配件公共配件列表
     */
    @SerializedName("basicPartsList")
    private List<ProductPartBean> basicPartList;

    /**
     * Used by Gson and by callers that build a line by hand; amounts and ids start as null and the
     * count starts at 0.
     */
    public OrderProductBean() {
    }

    protected OrderProductBean(Parcel in) {
        // The base class reads its part first, matching super.writeToParcel at the start of
        // writeToParcel, so the bytes that follow begin with this class's fields.
        super(in);
        // A presence byte of 0 means the value was null and nothing follows; any other byte is
        // followed by the value, and BigDecimal amounts are stored as doubles.
        if (in.readByte() == 0) {
            actualTotal = null;
        } else {
            // Amounts are rebuilt from a double, so their scale can change across a parcel round
            // trip: 12.50 is written as 12.5 and read back as 12.5.
            actualTotal = BigDecimal.valueOf(in.readDouble());
        }
        if (in.readByte() == 0) {
            agencyAreaId = null;
        } else {
            agencyAreaId = in.readLong();
        }
        if (in.readByte() == 0) {
            areaPrice = null;
        } else {
            areaPrice = BigDecimal.valueOf(in.readDouble());
        }
        if (in.readByte() == 0) {
            basketId = null;
        } else {
            basketId = in.readLong();
        }
        // model and productCount have no presence byte; readString itself returns null for a null
        // written by writeString.
        model = in.readString();
        productCount = in.readInt();
        if (in.readByte() == 0) {
            productTotalAmount = null;
        } else {
            productTotalAmount = BigDecimal.valueOf(in.readDouble());
        }
        if (in.readByte() == 0) {
            shareReduce = null;
        } else {
            shareReduce = BigDecimal.valueOf(in.readDouble());
        }
        if (in.readByte() == 0) {
            totalPrice = null;
        } else {
            totalPrice = BigDecimal.valueOf(in.readDouble());
        }
        // Each accessory is read with this same CREATOR, so nested accessory lists are rebuilt
        // level by level until a null or empty list ends the chain.
        partList = in.createTypedArrayList(OrderProductBean.CREATOR);
        setBasicPartList(in.createTypedArrayList(ProductPartBean.CREATOR));
    }

    public static final Parcelable.Creator<OrderProductBean> CREATOR = new Parcelable.Creator<OrderProductBean>() {
        @Override
        public OrderProductBean createFromParcel(Parcel in) {
            return new OrderProductBean(in);
        }

        @Override
        public OrderProductBean[] newArray(int size) {
            return new OrderProductBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each null field writes byte 0; each present field writes byte 1 and then its value. The
        // constructor reads them in exactly this order, so adding or moving a field means changing
        // both places together.
        if (actualTotal == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(actualTotal.doubleValue());
        }
        // For example, an agencyAreaId of 42 writes byte 1 and then the long 42, while a null
        // writes only byte 0.
        if (agencyAreaId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(agencyAreaId);
        }
        if (areaPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(areaPrice.doubleValue());
        }
        if (basketId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(basketId);
        }
        dest.writeString(model);
        dest.writeInt(productCount);
        if (productTotalAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(productTotalAmount.doubleValue());
        }
        if (shareReduce == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(shareReduce.doubleValue());
        }
        if (totalPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(totalPrice.doubleValue());
        }
        // The accessory list is written before basicPartList, the same order in which the
        // constructor rebuilds them.
        dest.writeTypedList(partList);
        dest.writeTypedList(getBasicPartList());
    }

    /**
     * 实际总额
     */
    public BigDecimal getActualTotal() {
        return actualTotal;
    }

    /**
     * 实际总额
     */
    public void setActualTotal(BigDecimal actualTotal) {
        this.actualTotal = actualTotal;
    }

    /**
     * 代理商运营区域id
     */
    public Long getAgencyAreaId() {
        return agencyAreaId;
    }

    /**
     * 代理商运营区域id
     */
    public void setAgencyAreaId(Long agencyAreaId) {
        this.agencyAreaId = agencyAreaId;
    }

    /**
     * 运营区域加价，这里是指NCI上浮之后的加价
     */
    public BigDecimal getAreaPrice() {
        return areaPrice;
    }

    /**
     * 运营区域加价，这里是指NCI上浮之后的加价
     */
    public void setAreaPrice(BigDecimal areaPrice) {
        this.areaPrice = areaPrice;
    }

    /**
     * 购物车id
     */
    public Long getBasketId() {
        return basketId;
    }

    /**
     * 购物车id
     */
    public void setBasketId(Long basketId) {
        this.basketId = basketId;
    }

    /**
     * sku型号
     */
    public String getModel() {
        return model;
    }

    /**
     * sku型号
     */
    public void setModel(String model) {
        this.model = model;
    }

    /**
     * 商品金额(不含运费)
     */
    public BigDecimal getProductTotalAmount() {
        return productTotalAmount;
    }

    /**
     * 商品金额(不含运费)
     */
    public void setProductTotalAmount(BigDecimal productTotalAmount) {
        this.productTotalAmount = productTotalAmount;
    }

    /**
     * 分享人返现
     */
    public BigDecimal getShareReduce() {
        return shareReduce;
    }

    /**
     * 分享人返现
     */
    public void setShareReduce(BigDecimal shareReduce) {
        this.shareReduce = shareReduce;
    }

    /**
     * 总金额（含运费）
     */
    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    /**
     * 总金额（含运费）
     */
    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * 配件对象列表
     */
    public List<OrderProductBean> getPartList() {
        return partList;
    }

    /**
     * 配件对象列表
     */
    public void setPartList(List<OrderProductBean> partList) {
        this.partList = partList;
    }

    /**
     * 商品数量
     */
    public int getProductCount() {
        return productCount;
    }

    /**
     * 商品数量
     */
    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    /**
     * 购物车绑定的公共配件集合
     */
    public List<ProductPartBean> getBasicPartList() {
        return basicPartList;
    }

    /**
     * 购物车绑定的公共配件集合
     */
    public void setBasicPartList(List<ProductPartBean> basicPartList) {
        this.basicPartList = basicPartList;
    }
}
