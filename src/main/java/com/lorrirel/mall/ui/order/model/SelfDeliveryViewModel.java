/*
 * Loads the list of pick-up stations from the order service. It sends no request parameters and
 * delivers the list on the main thread to the base class's observer.
 */
package com.lorrirel.mall.ui.order.model;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorrirel.mall.bean.SelfDeliveryBean;
import com.lorrirel.mall.network.NetWorkManager;
import com.lorrirel.mall.network.response.IResponseObserver;
import com.lorrirel.mall.ui.base.ResponseViewModelBase;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class SelfDeliveryViewModel extends ResponseViewModelBase<List<SelfDeliveryBean>> {

    public SelfDeliveryViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void onLoadData(@NonNull IResponseObserver<List<SelfDeliveryBean>> responseObserver) {
        // The request takes no arguments, so every refresh asks for the same full station list.
        NetWorkManager.getOrderService().getStationList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseObserver);
    }
}
