/*
 * Base for view models that load a single result instead of pages. refreshData refuses while a
 * load runs, raises the loading flag under the same first-load rule as the paged base, and passes
 * a new observer to the subclass's onLoadData. The observer's result clears the flag, runs the
 * hooks and is published on mResponseData, from which getEntityData reads the payload.
 */
package com.lorrirel.mall.ui.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lorrirel.mall.network.response.DataResponseObserver;
import com.lorrirel.mall.network.response.IResponseObserver;
import com.lorrirel.mall.network.response.ResponseResult;

public abstract class ResponseViewModelBase<T> extends ViewModelBase {
    protected final MutableLiveData<ResponseResult<T>> mResponseData = new MutableLiveData<>();

    /**
     * 是否是首次加载数据
     */
    private boolean firstTimeLoad = true;

    public ResponseViewModelBase(@NonNull Application application) {
        super(application);
    }

    /**
     * 开始刷新数据
     * @return 是否成功发起刷新数据
     */
    public boolean refreshData(){
       return refreshData(true);
    }

    /**
     * Makes the next refresh count as the first load again, so the first-load spinner rule in
     * refreshData applies anew.
     */
    public void setFirstTimeLoad(){
        firstTimeLoad = true;
    }

    /**
     * 开始刷新数据
     * @return 是否成功发起刷新数据
     */
    public boolean refreshData(boolean showLoading) {
        if (isLoading()) {
            return false;
        }

        if (showLoading && (isFirstTimeLoadingEnabled() || !firstTimeLoad)) {
            loading.setValue(true);
        }
        firstTimeLoad = false;
        onLoadData(onCreateResponseObserver());
        return true;
    }

    /**
     * 查询数据
     */
    protected abstract void onLoadData(IResponseObserver<T> responseObserver);

    /**
     * 获取响应结果
     */
    public MutableLiveData<ResponseResult<T>> getResponseData() {
        return mResponseData;
    }

    /**
     * 获取数据实体
     * @return
     */
    public T getEntityData(){
        ResponseResult<T> responseResult = mResponseData.getValue();
        // Null before any response has arrived or when the latest result carries no data.
        return responseResult != null ? responseResult.getData() : null;
    }

    /**
     * 创建响应结果观察者
     *
     * @return
     */
    protected DataResponseObserver<T> onCreateResponseObserver() {
        return new DataResponseObserver<T>(getApplication()) {
            @Override
            public void onResponseResult(ResponseResult<T> result) {
                onDataResponseResult(result);
            }
        };
    }

    /**
     * 处理响应结果
     * @param result
     */
    protected void onDataResponseResult(ResponseResult<T> result){
        loading.setValue(false);
        updateResponseResult(result);
        // The before-publish hook needs a non-null payload, while the after-publish hook runs on
        // any success, even with null data.
        if (result.isSuccess() && result.getData() != null) {
            updateSuccessResponseData(result.getData());
        }
        // Published after the before-hook, so observers see whatever that hook updated.
        mResponseData.setValue(result);
        if (result.isSuccess()) {
            updateSuccessResponseDataAfterUpdateResponseData(result.getData());
        }
    }

    protected void updateResponseResult(ResponseResult<T> result) {

    }

    /**
     * 成功响应的数据，更新数据，在mResponseData 更新之前
     * @param data
     */
    protected void updateSuccessResponseData(T data){

    }

    /**
     * 成功响应的数据，更新数据，在mResponseData 更新之后
     * @param data
     */
    protected void updateSuccessResponseDataAfterUpdateResponseData(T data){

    }
}
