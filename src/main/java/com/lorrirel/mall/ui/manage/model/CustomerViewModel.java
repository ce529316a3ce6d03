/*
 * Loads the complete customer list for the manage screens through the base view model's onLoadData
 * hook. The request goes to the manage service on an IO thread, and the reply comes back on the
 * main thread. There the paged envelope is unwrapped, and a plain list result is passed to
 * onDataResponseResult.
 */
package com.lorrirel.mall.ui.manage.model;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorrirel.mall.bean.CustomerBean;
import com.lorrirel.mall.bean.PageListDataBean;
import com.lorrirel.mall.network.NetWorkManager;
import com.lorrirel.mall.network.request.PageRequestBody;
import com.lorrirel.mall.network.response.DataResponseObserver;
import com.lorrirel.mall.network.response.IResponseObserver;
import com.lorrirel.mall.network.response.ResponseResult;
import com.lorrirel.mall.ui.base.ResponseViewModelBase;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class CustomerViewModel extends ResponseViewModelBase<List<CustomerBean>> {

    public CustomerViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void onLoadData(IResponseObserver<List<CustomerBean>> responseObserver) {
        // The request has paging switched off and page number 1, and nothing later asks for
        // further pages.
        PageRequestBody pageRequestBody = new PageRequestBody();
        pageRequestBody.setPage(false);
        pageRequestBody.setPageNo(1);
        DataResponseObserver<PageListDataBean<CustomerBean>> customerResponseObserver =
                new DataResponseObserver<PageListDataBean<CustomerBean>>(getApplication()) {
                    @Override
                    public void onResponseResult(ResponseResult<PageListDataBean<CustomerBean>> result) {
                        // Code and message are copied on every outcome, but getData() is read only
                        // when the call succeeded, so a failed reply passes on a result with no
                        // data set.
                        ResponseResult<List<CustomerBean>> customerResult = new ResponseResult<>(result.getCode(),
                                result.getMsg());
                        if (result.isSuccess()) {
                            customerResult.setData(result.getData().getList());
                        }
                        onDataResponseResult(customerResult);
                    }
                };
        // The request runs on the IO scheduler and the observer on the Android main thread, so
        // onDataResponseResult is always reached on the UI thread.
        NetWorkManager.getManageService().getClientList(pageRequestBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(customerResponseObserver);
    }
}
