/*
 * Holds one order's detail in the base class's response LiveData. It can seed that detail from a
 * list item, overwrite fields from a simpler order bean, or reload it by id from the order
 * service. It does not load through onLoadData. Callers use loadOrderInfo, loadOrderInfoById or
 * setOrderInfo instead.
 */
package com.lorrirel.mall.ui.order.model;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorrirel.mall.bean.OrderBean;
import com.lorrirel.mall.bean.OrderDetailBean;
import com.lorrirel.mall.bean.OrderSimpleBean;
import com.lorrirel.mall.network.NetWorkManager;
import com.lorrirel.mall.network.request.OrderIdRequestBody;
import com.lorrirel.mall.network.response.DataResponseObserver;
import com.lorrirel.mall.network.response.IResponseObserver;
import com.lorrirel.mall.network.response.ResponseResult;
import com.lorrirel.mall.ui.base.ResponseViewModelBase;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 订单ViewModel
 */
public class OrderViewModel extends ResponseViewModelBase<OrderDetailBean> {
    public OrderViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void onLoadData(@NonNull IResponseObserver<OrderDetailBean> responseObserver) {
        // Data is loaded through loadOrderInfoById rather than through this hook.
        throw new UnsupportedOperationException("未实现");
    }

    /**
     * 加载订单信息
     */
    public OrderDetailBean loadOrderInfo(OrderBean order) {
        // An existing detail object is updated in place. Otherwise a new one is published with
        // setValue as a code-200 result, which must happen on the main thread.
        OrderDetailBean data = getEntityData();
        if (data != null) {
            data.copyFrom(order);
        } else {
            data = new OrderDetailBean();
            data.copyFrom(order);
            mResponseData.setValue(new ResponseResult<>(200, null, data));
        }
        // 如果有订单id，通过id再次加载数据
        if (order.getId() > 0) {
            loadOrderInfoById(order.getId());
        }
        return data;
    }

    /**
     * 设置订单信息
     */
    public OrderDetailBean setOrderInfo(OrderDetailBean order) {
        // When no detail exists yet, copyOrderInfo returns null, and a result with null data is
        // posted. postValue lets this be called from any thread.
        OrderDetailBean data = copyOrderInfo(order);
        mResponseData.postValue(new ResponseResult<>(200, null, data));
        return data;
    }

    /**
     * 复制订单信息
     */
    public OrderDetailBean copyOrderInfo(OrderSimpleBean order) {
        // Only updates the current detail; it never creates one.
        OrderDetailBean data = getEntityData();
        if (data != null) {
            data.copySimpleFrom(order);
        }
        return data;
    }

    /**
     * 加载订单详情
     */
    public void loadOrderInfo() {
        OrderDetailBean data = getEntityData();
        // Reloads only when a detail with a positive id is already present; otherwise it does
        // nothing.
        if (data != null && data.getId() > 0) {
            loadOrderInfoById(data.getId());
        }
    }

    /**
     * 通过订单号加载
     */
    public void loadOrderInfoById(long id) {
        OrderIdRequestBody orderPageRequestBody = new OrderIdRequestBody();
        orderPageRequestBody.setOrderId(id);
        // The base class supplies the observer that receives the detail response.
        DataResponseObserver<OrderDetailBean> responseObserver = onCreateResponseObserver();
        NetWorkManager.getOrderService().getOrderInfo(orderPageRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseObserver);
    }
}
