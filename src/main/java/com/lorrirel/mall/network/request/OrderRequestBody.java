/*
 * Order submission body serialized with Gson. The annotated fields use the JSON names given in
 * @SerializedName. The body can carry a single buy-now item, a list of basket selections, or a
 * list of scheme items. Each item is an OrderProductRequestParam holding a SKU id, a count and
 * optional nested accessories of the same type.
 */
package com.lorrirel.mall.network.request;

import com.google.gson.annotations.SerializedName;
import com.lorrirel.mall.bean.BasketSelectedItemBean;
import com.lorrirel.mall.bean.ProductSkuCountBean;

import java.util.List;

public class OrderRequestBody extends OrderIdRequestBody {
    @SerializedName("buyNowProdParam")
    private OrderProductRequestParam productRequestParam;
    @SerializedName("basketProdParamList")
    private List<BasketSelectedItemBean> basketRequestParamList;
    /**
     * Has no annotation, so its JSON key is the field name, voucherImgList.
     */
    private List<String> voucherImgList;
    @SerializedName("schemeProdParamList")
    private List<OrderProductRequestParam> schemeProductParamList;

    public OrderRequestBody() {
    }

    public OrderProductRequestParam getProductRequestParam() {
        return productRequestParam;
    }

    public void setProductRequestParam(OrderProductRequestParam productRequestParam) {
        this.productRequestParam = productRequestParam;
    }

    public List<BasketSelectedItemBean> getBasketRequestParamList() {
        return basketRequestParamList;
    }

    public void setBasketRequestParamList(List<BasketSelectedItemBean> basketRequestParamList) {
        this.basketRequestParamList = basketRequestParamList;
    }

    public List<String> getVoucherImgList() {
        return voucherImgList;
    }

    public void setVoucherImgList(List<String> voucherImgList) {
        this.voucherImgList = voucherImgList;
    }

    public List<OrderProductRequestParam> getSchemeProductParamList() {
        return schemeProductParamList;
    }

    public void setSchemeProductParamList(List<OrderProductRequestParam> schemeProductParamList) {
        this.schemeProductParamList = schemeProductParamList;
    }

    //region OrderProductRequestParam
    public static class OrderProductRequestParam {
        private long skuId;
        private int prodCount;
        /**
         * Recursive: each accessory is itself an OrderProductRequestParam and may list its own
         * accessories.
         */
        private List<OrderProductRequestParam> accessories;

        public OrderProductRequestParam() {
        }

        /**
         * Copies only the SKU id and the count, leaving accessories null. The argument must not be
         * null.
         */
        public OrderProductRequestParam(ProductSkuCountBean productSkuCountBean) {
            this.skuId = productSkuCountBean.getSkuId();
            this.prodCount = productSkuCountBean.getCount();
        }

        public long getSkuId() {
            return skuId;
        }

        public void setSkuId(long skuId) {
            this.skuId = skuId;
        }

        public int getProdCount() {
            return prodCount;
        }

        public void setProdCount(int prodCount) {
            this.prodCount = prodCount;
        }

        public List<OrderProductRequestParam> getAccessories() {
            return accessories;
        }

        public void setAccessories(List<OrderProductRequestParam> accessories) {
            this.accessories = accessories;
        }
    }
    //endregion
}
