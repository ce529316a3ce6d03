/*
 * Loads the list of payment vouchers for one order, fixed at construction, and delivers it on the
 * main thread to the base class's observer.
 */
package com.lorrirel.mall.ui.order.model;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorrirel.mall.bean.OrderVoucherBean;
import com.lorrirel.mall.network.NetWorkManager;
import com.lorrirel.mall.network.request.OrderIdRequestBody;
import com.lorrirel.mall.network.response.IResponseObserver;
import com.lorrirel.mall.ui.base.ResponseViewModelBase;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

/**
 * 订单支付凭证列表ViewModel
 */
public class OrderVoucherListViewModel extends ResponseViewModelBase<List<OrderVoucherBean>> {
    private final long orderId;

    public OrderVoucherListViewModel(@NonNull Application application, long orderId) {
        super(application);
        this.orderId = orderId;
    }

    @Override
    protected void onLoadData(@NonNull IResponseObserver<List<OrderVoucherBean>> responseObserver) {
        OrderIdRequestBody body = new OrderIdRequestBody();
        // The same order id is sent on every refresh.
        body.setOrderId(orderId);
        NetWorkManager.getOrderService().getVoucherList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseObserver);
    }
}
