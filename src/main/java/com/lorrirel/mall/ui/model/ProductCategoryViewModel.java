/*
 * Loads the product category list through the shared response base class. The request runs on an
 * IO thread, and its result is delivered to the base class observer on the Android main thread.
 */
package com.lorrirel.mall.ui.model;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorrirel.mall.bean.ProductCategoryBean;
import com.lorrirel.mall.network.NetWorkManager;
import com.lorrirel.mall.network.response.IResponseObserver;
import com.lorrirel.mall.ui.base.ResponseViewModelBase;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class ProductCategoryViewModel extends ResponseViewModelBase<List<ProductCategoryBean>> {

    public ProductCategoryViewModel(@NonNull Application application) {
        super(application);
        // Triggers the inherited refresh during construction, before any view has attached an
        // observer.
        super.refreshData();
    }

    @Override
    protected void onLoadData(IResponseObserver<List<ProductCategoryBean>> observer) {
        NetWorkManager.getProductService()
                .getCategoryList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
