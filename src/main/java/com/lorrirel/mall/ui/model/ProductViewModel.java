/*
 * Holds the product home screen data: tags, root categories and banners, on top of the paged
 * product list inherited from ProductListPageViewModel. Each refresh method fires its own network
 * request on an IO thread and, on success, sets the result into its MutableLiveData on the main
 * thread, so the three lists can arrive in any order. Views observe the read-only LiveData
 * getters. The plain getters return the current snapshot, which stays null until the first
 * successful response.
 */
package com.lorrirel.mall.ui.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lorrirel.mall.bean.ProductBannerBean;
import com.lorrirel.mall.bean.ProductCategoryBean;
import com.lorrirel.mall.bean.ProductTagBean;
import com.lorrirel.mall.network.NetWorkManager;
import com.lorrirel.mall.network.request.ProductBannerRequestBody;
import com.lorrirel.mall.network.response.DataResponseObserver;
import com.lorrirel.mall.network.response.ResponseResult;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class ProductViewModel extends ProductListPageViewModel {

    /**
     * Written only from main-thread callbacks through setValue. Exposed read-only through
     * getTagListData.
     */
    private final MutableLiveData<List<ProductTagBean>> tagListData = new MutableLiveData<>();
    private final MutableLiveData<List<ProductCategoryBean>> categoryListData = new MutableLiveData<>();
    private final MutableLiveData<List<ProductBannerBean>> bannerListData = new MutableLiveData<>();

    public ProductViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Starts the three side requests without waiting for them, then returns whatever the inherited
     * page refresh returns. The boolean therefore says nothing about the tag, category or banner
     * requests.
     */
    public boolean refreshAllData() {
        refreshProductTagListData();
        refreshCategoryListData();
        refreshBannerListData();
        return super.refreshData();
    }

    public final LiveData<List<ProductTagBean>> getTagListData() {
        return tagListData;
    }

    public final LiveData<List<ProductCategoryBean>> getCategoryListData() {
        return categoryListData;
    }

    public final LiveData<List<ProductBannerBean>> getBannerListData() {
        return bannerListData;
    }

    /**
     * Returns a snapshot rather than a live stream; null before the first successful tag response.
     */
    public final List<ProductTagBean> getTagList() {
        return tagListData.getValue();
    }

    public final List<ProductCategoryBean> getCategoryList() {
        return categoryListData.getValue();
    }

    public final List<ProductBannerBean> getBannerList() {
        return bannerListData.getValue();
    }

    /**
     * True only when all four lists are null or empty, including the inherited product list. For
     * example, a screen with banners loaded but no products still counts as non-empty.
     */
    public boolean isEmptyData() {
        List<ProductTagBean> tagList = tagListData.getValue();
        List<ProductCategoryBean> categoryList = categoryListData.getValue();
        List<ProductBannerBean> bannerList = bannerListData.getValue();
        return (tagList == null || tagList.isEmpty()) &&
                (categoryList == null || categoryList.isEmpty()) &&
                (bannerList == null || bannerList.isEmpty()) &&
                (getListData() == null || getListData().isEmpty());
    }

    public final void refreshProductTagListData() {
        NetWorkManager.getProductService()
                .getProductTagList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DataResponseObserver<List<ProductTagBean>>(getApplication()) {
                    @Override
                    public void onResponseResult(@NonNull ResponseResult<List<ProductTagBean>> responseResult) {
                        // A failed response leaves the previous list in place instead of clearing
                        // it.
                        if(responseResult.isSuccess()) {
                            tagListData.setValue(responseResult.getData());
                        }
                    }
                });
    }

    public final void refreshCategoryListData() {
        NetWorkManager.getProductService()
                .getCategoryRootList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DataResponseObserver<List<ProductCategoryBean>>(getApplication()) {
                    @Override
                    public void onResponseResult(@NonNull ResponseResult<List<ProductCategoryBean>> responseResult) {
                        if(responseResult.isSuccess()) {
                            categoryListData.setValue(responseResult.getData());
                        }
                    }
                });
    }

    public final void refreshBannerListData() {
        // The body is freshly constructed and no fields are set on it here.
        ProductBannerRequestBody requestBody = new ProductBannerRequestBody();

        NetWorkManager.getProductService()
                .getIndexImages(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DataResponseObserver<List<ProductBannerBean>>(getApplication()) {
                    @Override
                    public void onResponseResult(@NonNull ResponseResult<List<ProductBannerBean>> responseResult) {
                        if(responseResult.isSuccess()) {
                            bannerListData.setValue(responseResult.getData());
                        }
                    }
                });
    }
}
