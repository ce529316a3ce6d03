/*
 * Loads the detail of one order, fixed by the id given at construction, from the order service and
 * delivers it on the main thread to the observer supplied by ResponseViewModelBase.
 */
package com.lorrirel.mall.ui.order.model;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorrirel.mall.bean.OrderDetailBean;
import com.lorrirel.mall.network.NetWorkManager;
import com.lorrirel.mall.network.request.OrderIdRequestBody;
import com.lorrirel.mall.network.response.IResponseObserver;
import com.lorrirel.mall.ui.base.ResponseViewModelBase;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class OrderPaymentViewModel extends ResponseViewModelBase<OrderDetailBean> {
    /**
     * Sent as the order id in every load, so one instance serves only one order.
     */
    private final long id;

    public OrderPaymentViewModel(@NonNull Application application, long id) {
        super(application);
        this.id = id;
    }

    @Override
    protected void onLoadData(@NonNull IResponseObserver<OrderDetailBean> responseObserver) {
        OrderIdRequestBody body = new OrderIdRequestBody();
        body.setOrderId(id);
        NetWorkManager.getOrderService().getOrderInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseObserver);
    }
}
