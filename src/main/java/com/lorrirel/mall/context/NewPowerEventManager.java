/*
 * Wraps the default EventBus. Subscribers register and unregister here, and each notify method
 * wraps its arguments in the matching NewPowerEventEntity class and posts it. The manager holds no
 * state beyond its lazily created singleton, so every call goes straight to EventBus.getDefault().
 * Delivery follows that bus's rules, with the event type deciding which subscriber methods run.
 */
package com.lorrirel.mall.context;

import com.lorrirel.mall.bean.AddressLabelBean;
import com.lorrirel.mall.bean.AgencyBean;
import com.lorrirel.mall.bean.AgencyProductBean;
import com.lorrirel.mall.bean.BillRepaymentBean;
import com.lorrirel.mall.bean.OrderSimpleBean;
import com.lorrirel.mall.bean.ProductBaseBean;
import com.lorrirel.mall.bean.ProgrammeDetailBean;
import com.lorrirel.mall.bean.SaleServiceDetailBean;

import org.greenrobot.eventbus.EventBus;

public class NewPowerEventManager {

    private static NewPowerEventManager instance;

    /**
     * Synchronized so that two threads racing on first use still get one instance.
     */
    public static synchronized NewPowerEventManager getInstance() {
        if (instance == null) {
            instance = new NewPowerEventManager();
        }
        return instance;
    }

    private NewPowerEventManager() {

    }

    /**
     * 注销监听事件
     */
    public void unregisterEventSubscriber(NewPowerEventSubscriber subscriber) {
        // Checking first makes a second unregister call a no-op.
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /**
     * 注册监听事件
     */
    public void registerEventSubscriber(NewPowerEventSubscriber subscriber) {
        // EventBus throws EventBusException when an object is registered twice, and this check
        // makes repeated registration a no-op. Registration still fails if the subscriber's class
        // has no @Subscribe method.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    /**
     * With EventBus's default event inheritance, a subscriber method that takes
     * NewPowerEventEntity receives this event and every other event posted here.
     */
    public void notifyProgrammeChangedChanged(ProgrammeDetailBean bean) {
        EventBus.getDefault().post(new NewPowerEventEntity.OnProgrammeChangedEventEntity(bean));
    }


    public void notifySaleServiceStatusChanged(SaleServiceDetailBean bean) {
        EventBus.getDefault().post(new NewPowerEventEntity.OnSaleServiceStatusChangedEventEntity(bean));
    }

    public void notifyOrderCreateSuccess(OrderSimpleBean orderSimpleBean, long productId) {
        EventBus.getDefault().post(new NewPowerEventEntity.OnOrderCreateSuccessEventEntity(orderSimpleBean, productId));
    }

    public void notifyBillRepaymentSuccess(BillRepaymentBean bean) {
        EventBus.getDefault().post(new NewPowerEventEntity.OnBillRepaymentSuccessEventEntity(bean));
    }

    public void notifyAddressLabelRemoved(AddressLabelBean bean) {
        EventBus.getDefault().post(new NewPowerEventEntity.OnAddressLabelRemovedEventEntity(bean));
    }

    public void notifyProductCollectionCanceled(ProductBaseBean bean) {
        EventBus.getDefault().post(new NewPowerEventEntity.OnProductCollectionCanceledEventEntity(bean));
    }


    public void notifyOrderPaymentSuccess(String orderId) {
        // The entity constructor parses the id on the calling thread, so a malformed id throws
        // here and nothing is posted.
        EventBus.getDefault().post(new NewPowerEventEntity.OnOrderPaymentSuccessEventEntity(orderId));
    }

    public void notifyAgencyProductChanged(AgencyBean agencyBean) {
        EventBus.getDefault().post(new NewPowerEventEntity.OnAgencyProductChangedEventEntity(agencyBean));
    }

    public void notifyAgencyProductRemoved(AgencyBean agencyBean,AgencyProductBean productBean) {
        EventBus.getDefault().post(new NewPowerEventEntity.OnAgencyProductRemovedEventEntity(agencyBean,productBean));
    }

    public void notifyAgencyUpdated(AgencyBean agencyBean) {
        EventBus.getDefault().post(new NewPowerEventEntity.OnAgencyUpdatedEventEntity(agencyBean));
    }


}
