/*
 * Loads one payment voucher's detail from the order service and starts that load as soon as the
 * view model is constructed.
 */
package com.lorrirel.mall.ui.order.model;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorrirel.mall.bean.OrderVoucherDetailBean;
import com.lorrirel.mall.network.NetWorkManager;
import com.lorrirel.mall.network.request.OrderVoucherIdRequestBody;
import com.lorrirel.mall.network.response.IResponseObserver;
import com.lorrirel.mall.ui.base.ResponseViewModelBase;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 订单支付凭证详情
 */
public class OrderVoucherViewModel extends ResponseViewModelBase<OrderVoucherDetailBean> {
    /**
     * Sent as the pay voucher id in the detail request.
     */
    private final long orderId;

    public OrderVoucherViewModel(@NonNull Application application, long orderId) {
        super(application);
        // Assigned before refreshData runs on the next line, because onLoadData reads it.
        this.orderId = orderId;
        // 加载数据
        super.refreshData();
    }

    @Override
    protected void onLoadData(@NonNull IResponseObserver<OrderVoucherDetailBean> responseObserver) {
        OrderVoucherIdRequestBody body = new OrderVoucherIdRequestBody();
        body.setOrderPayVoucherId(orderId);
        NetWorkManager.getOrderService().getVoucherDetail(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseObserver);
    }
}
