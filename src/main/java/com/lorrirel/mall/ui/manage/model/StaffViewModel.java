/*
 * Fetches the staff list for the manage screens through the base view model's onLoadData hook. It
 * sends one unpaged request to the manage service and receives the paged reply on the main thread.
 * It strips the reply down to its list and reports that as a list result through
 * onDataResponseResult.
 */
package com.lorrirel.mall.ui.manage.model;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorrirel.mall.bean.PageListDataBean;
import com.lorrirel.mall.bean.StaffBean;
import com.lorrirel.mall.network.NetWorkManager;
import com.lorrirel.mall.network.request.PageRequestBody;
import com.lorrirel.mall.network.response.DataResponseObserver;
import com.lorrirel.mall.network.response.IResponseObserver;
import com.lorrirel.mall.network.response.ResponseResult;
import com.lorrirel.mall.ui.base.ResponseViewModelBase;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class StaffViewModel extends ResponseViewModelBase<List<StaffBean>> {

    public StaffViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void onLoadData(IResponseObserver<List<StaffBean>> responseObserver) {
        // Paging is turned off and page number 1 is set, so this single call is the only request
        // made for the list.
        PageRequestBody pageRequestBody = new PageRequestBody();
        pageRequestBody.setPage(false);
        pageRequestBody.setPageNo(1);
        DataResponseObserver<PageListDataBean<StaffBean>> staffResponseObserver = new DataResponseObserver<PageListDataBean<StaffBean>>
                (getApplication()) {
            @Override
            public void onResponseResult(ResponseResult<PageListDataBean<StaffBean>> result) {
                // The status code and message always carry over, while the list is pulled out of
                // the page wrapper only on success, so getData() is never touched for a failed
                // reply.
                ResponseResult<List<StaffBean>> staffResult = new ResponseResult<>(result.getCode(), result.getMsg());
                if (result.isSuccess()) {
                    staffResult.setData(result.getData().getList());
                }
                onDataResponseResult(staffResult);
            }
        };
        // The IO scheduler does the network work and the main thread receives the result, which
        // keeps onDataResponseResult on the UI thread.
        NetWorkManager.getManageService().getStaffList(pageRequestBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(staffResponseObserver);
    }

    @Override
    protected DataResponseObserver<List<StaffBean>> onCreateResponseObserver() {
        return null;
    }
}
