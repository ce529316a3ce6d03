/*
 * Defines the event payloads that NewPowerEventManager posts on the default EventBus and that
 * subscribers receive through NewPowerEventSubscriber.onMessageEvent. The outer interface only
 * marks a class as one of these events. Each nested class is implicitly public and static. Its
 * fields are set once in the constructor and read through getters, so a subscriber tells events
 * apart by type and then reads the bean that changed. Beans are stored as passed, with no null
 * checks.
 */
package com.lorrirel.mall.context;

import android.text.TextUtils;

import com.lorrirel.mall.bean.AddressLabelBean;
import com.lorrirel.mall.bean.AgencyBean;
import com.lorrirel.mall.bean.AgencyProductBean;
import com.lorrirel.mall.bean.BillRepaymentBean;
import com.lorrirel.mall.bean.OrderSimpleBean;
import com.lorrirel.mall.bean.ProductBaseBean;
import com.lorrirel.mall.bean.ProgrammeDetailBean;
import com.lorrirel.mall.bean.SaleServiceDetailBean;

public interface NewPowerEventEntity {


    /**
     * 方案状态改变事件
     */
    class OnProgrammeChangedEventEntity implements NewPowerEventEntity {

        private final ProgrammeDetailBean programmeDetailBean;

        public OnProgrammeChangedEventEntity(ProgrammeDetailBean bean) {
            this.programmeDetailBean = bean;
        }

        public ProgrammeDetailBean getProgrammeDetail() {
            return programmeDetailBean;
        }
    }


    /**
     * 售服状态改变事件
     */
    class OnSaleServiceStatusChangedEventEntity implements NewPowerEventEntity {

        private final SaleServiceDetailBean saleServiceBean;

        public OnSaleServiceStatusChangedEventEntity(SaleServiceDetailBean bean) {
            this.saleServiceBean = bean;
        }

        public SaleServiceDetailBean getSaleServiceDetail() {
            return saleServiceBean;
        }
    }


    /**
     * 订单已创建事件
     */
    class OnOrderCreateSuccessEventEntity implements NewPowerEventEntity {

        private final OrderSimpleBean orderBean;

        /**
         * 产品id
         */
        private final long productId;

        /**
         * The product id is carried separately from the order bean; notifyOrderCreateSuccess
         * passes both straight through.
         */
        public OnOrderCreateSuccessEventEntity(OrderSimpleBean orderBean, long productId) {
            this.orderBean = orderBean;
            this.productId = productId;
        }

        public OrderSimpleBean getOrderBean() {
            return orderBean;
        }

        public long getProductId() {
            return productId;
        }
    }


    /**
     * 账单还款成功事件
     */
    class OnBillRepaymentSuccessEventEntity implements NewPowerEventEntity {

        private final BillRepaymentBean billRepayment;

        public OnBillRepaymentSuccessEventEntity(BillRepaymentBean bean) {
            this.billRepayment = bean;
        }

        public BillRepaymentBean getBillRepayment() {
            return billRepayment;
        }
    }


    /**
     * 地址标签删除事件
     */
    class OnAddressLabelRemovedEventEntity implements NewPowerEventEntity {

        private final AddressLabelBean addressLabel;

        public OnAddressLabelRemovedEventEntity(AddressLabelBean bean) {
            this.addressLabel = bean;
        }

        public AddressLabelBean getAddressLabel() {
            return addressLabel;
        }
    }


    /**
     * 产品取消收藏
     */
    class OnProductCollectionCanceledEventEntity implements NewPowerEventEntity {

        private final ProductBaseBean productBean;

        public OnProductCollectionCanceledEventEntity(ProductBaseBean productBean) {
            this.productBean = productBean;
        }

        public ProductBaseBean getProductBean() {
            return productBean;
        }
    }


    /**
     * 支付成功
     */
    class OnOrderPaymentSuccessEventEntity implements NewPowerEventEntity {

        /**
         * Source prefix of the id passed in, taken from the text before the first underscore.
         */
        private final String from;

        private final String orderId;

        /**
         * @param orderId 格式为 "来源_订单id"
         */
        public OnOrderPaymentSuccessEventEntity(String orderId) {
            // The id is split on underscores, so "cart_1024" gives from "cart" and orderId "1024".
            // With more parts, as in "a_b_c", everything after the second part is dropped. Without
            // an underscore, arr has fewer than two entries and arr[1] throws
            // ArrayIndexOutOfBoundsException, which reaches the caller of
            // notifyOrderPaymentSuccess before anything is posted.
            String[] arr = TextUtils.split(orderId, "_");
            this.from = arr[0];
            this.orderId = arr[1];
        }

        public String getOrderId() {
            return orderId;
        }

        public String getFrom() {
            return from;
        }
    }


    /**
     * 被代理款更新
     */
    class OnAgencyProductChangedEventEntity implements NewPowerEventEntity {

        /**
         * Only the agency is carried, unlike the removal event below, which also names the
         * product.
         */
        private final AgencyBean agencyBean;


        public OnAgencyProductChangedEventEntity(AgencyBean bean) {
            this.agencyBean = bean;
        }

        public AgencyBean getAgencyBean() {
            return agencyBean;
        }

    }

    /**
     * 被代理款被删除
     */
    class OnAgencyProductRemovedEventEntity implements NewPowerEventEntity {

        private final AgencyBean agencyBean;

        private final AgencyProductBean productBean;

        /**
         * Carries both the agency and the product that was removed from it.
         */
        public OnAgencyProductRemovedEventEntity(AgencyBean agencyBean, AgencyProductBean productBean) {
            this.agencyBean = agencyBean;
            this.productBean = productBean;
        }

        public AgencyProductBean getProductBean() {
            return productBean;
        }

        public AgencyBean getAgencyBean() {
            return agencyBean;
        }

    }


    /**
     * 代理列表数据更新
     */
    class OnAgencyUpdatedEventEntity implements NewPowerEventEntity {

        /**
         * Same payload shape as OnAgencyProductChangedEventEntity, but a separate type, so a
         * subscriber checking types sees it as a different event.
         */
        private final AgencyBean agencyBean;


        public OnAgencyUpdatedEventEntity(AgencyBean bean) {
            this.agencyBean = bean;
        }

        public AgencyBean getAgencyBean() {
            return agencyBean;
        }

    }




}
