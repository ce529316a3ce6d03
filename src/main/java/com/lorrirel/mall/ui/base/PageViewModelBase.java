/*
 * Base for paged list view models. refreshData or loadNextPageData builds a request body, stamps
 * the paging fields, records the load type and hands off to the subclass's onLoadData with a fresh
 * observer. When the result comes back, onDataResponseResult clears the loading flag, merges the
 * page into mList through setPageData, which also updates lastId and hasNextPage, and then
 * publishes the result on mResponseData, with hooks before and after publishing. Each next page is
 * keyed by the last id of the previous one, with 20 items per page.
 */
package com.lorrirel.mall.ui.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lorrirel.mall.bean.PageListDataBean;
import com.lorrirel.mall.network.request.PageRequestBody;
import com.lorrirel.mall.network.response.DataResponseObserver;
import com.lorrirel.mall.network.response.IResponseObserver;
import com.lorrirel.mall.network.response.ResponseResult;

import java.util.List;

import kotlin.collections.ArrayDeque;

/**
 * 分页接口的基础
 *
 */
public abstract class PageViewModelBase<T> extends ViewModelBase {

    protected static final int PAGE_SIZE = 20;

    public final static int LOAD_TYPE_REFRESH = 0;
    public final static int LOAD_TYPE_LOAD_MORE = 1;

    /**
     * kotlin ArrayDeque implements a mutable List; it holds every item loaded since the last
     * refresh and is handed out as-is by getListData.
     */
    protected final List<T> mList = new ArrayDeque<>();
    /**
     * Carries each response, success or failure, and is set only after mList has been updated for
     * it.
     */
    protected final MutableLiveData<ResponseResult<PageListDataBean<T>>> mResponseData = new MutableLiveData<>();

    /**
     * 最后一条的id
     */
    protected Long lastId;

    /**
     * 是否有下一页
     */
    protected boolean hasNextPage;

    /**
     * Set by each refresh or load-more request and read when the response arrives, so setPageData
     * knows whether to replace the list or append to it.
     */
    protected int mLoadType;

    /**
     * 是否是首次加载数据
     */
    private boolean firstTimeLoad = true;

    public PageViewModelBase(@NonNull Application application) {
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
     * 开始刷新数据
     * @return 是否成功发起刷新数据
     */
    public boolean refreshData(boolean showLoading) {
        // Returns false without sending anything while the loading flag is set.
        if (isLoading()) {
            return false;
        }
        PageRequestBody pageRequestBody = onBuildRequestBody(LOAD_TYPE_REFRESH);
        // The paging fields are set after the subclass builds the body, so they override anything
        // onBuildRequestBody put there; a refresh always starts with no last id and 20 items.
        pageRequestBody.setLastId(null);
        pageRequestBody.setPageSize(PAGE_SIZE);
        mLoadType = LOAD_TYPE_REFRESH;
        lastId = null;
        // With the default isFirstTimeLoadingEnabled of false, the first refresh runs without
        // raising the loading flag and later ones raise it when showLoading is true.
        if (showLoading && (isFirstTimeLoadingEnabled() || !firstTimeLoad)) {
            loading.setValue(true);
        }
        firstTimeLoad = false;
        onLoadData(pageRequestBody, onCreateResponseObserver(), LOAD_TYPE_REFRESH);
        return true;
    }

    /**
     * 加载下一页数据
     * @return 是否成功发起加载下一页数据
     */
    public boolean loadNextPageData() {
        if (!isLoadMoreEnabled()) {
            return false;
        }
        PageRequestBody pageRequestBody = onBuildRequestBody(LOAD_TYPE_LOAD_MORE);
        pageRequestBody.setLastId(lastId != null ? lastId : 0);
        pageRequestBody.setPageSize(PAGE_SIZE);
        mLoadType = LOAD_TYPE_LOAD_MORE;
        onLoadData(pageRequestBody, onCreateResponseObserver(), LOAD_TYPE_LOAD_MORE);
        return true;
    }

    /**
     * 构建请求参数
     *
     * @param loadType
     * @return
     */
    public PageRequestBody onBuildRequestBody(int loadType) {
        return new PageRequestBody();
    }

    /**
     * 是否允许了加载更多
     *
     * @return
     */
    public final boolean isLoadMoreEnabled() {
        // Example: lastId 57, hasNextPage true and no load running allows it; a null or
        // non-positive lastId, a short last page or a running load blocks it.
        return lastId != null && lastId > 0 && hasNextPage && !isLoading();
    }

    /**
     * 获取加载类型
     *
     * @return
     */
    public final int getLoadType() {
        return mLoadType;
    }

    /**
     * 是否有下一页
     * @return
     */
    public final boolean hasNextPage() {
        return hasNextPage;
    }

    /**
     * 设置分页数据
     */
    public void setPageData(PageListDataBean<T> data) {
        // Reset first so a null response or a null list leaves paging stopped.
        hasNextPage = false;
        if (mLoadType == LOAD_TYPE_REFRESH) {
            mList.clear();
        }
        if (data != null && data.getList() != null) {
            mList.addAll(data.getList());
            // A full page means more may follow: 20 items sets true, 7 items sets false.
            hasNextPage = data.getList().size() >= PAGE_SIZE;
        }
        // Only a positive last id is kept; anything else becomes null, which also disables
        // isLoadMoreEnabled.
        if (data != null && data.getLastId() != null && data.getLastId() > 0) {
            lastId = data.getLastId();
        } else {
            lastId = null;
        }

    }

    /**
     * 查询数据
     */
    public abstract void onLoadData(PageRequestBody pageRequestBody, IResponseObserver<PageListDataBean<T>> responseObserver, int loadType);

    public final List<T> getListData() {
        return mList;
    }

    /**
     * 获取响应结果
     */
    public LiveData<ResponseResult<PageListDataBean<T>>> getResponseData() {
        return mResponseData;
    }


    /**
     * 创建响应结果观察者
     *
     * @return
     */
    protected DataResponseObserver<PageListDataBean<T>> onCreateResponseObserver() {
        // A new observer for each request; every one routes its result to onDataResponseResult.
        return new DataResponseObserver<PageListDataBean<T>>(getApplication()) {
            @Override
            public void onResponseResult(ResponseResult<PageListDataBean<T>> result) {
                onDataResponseResult(result);
            }
        };
    }

    /**
     * 成功处理列表数据，更新分页结果
     * @param result
     */
    private void onDataResponseResult(ResponseResult<PageListDataBean<T>> result){
        // Order matters: the flag is cleared and mList updated before mResponseData publishes, so
        // observers read the new list, and the after-hook runs once observers have been notified.
        // LiveData setValue requires the main thread, so the observer must deliver results there.
        loading.setValue(false);
        updateResponseResult(result);
        if (result.isSuccess()) {
            setPageData(result.getData());
            updateSuccessResponseData(result.getData(),mLoadType);
        }
        mResponseData.setValue(result);
        if (result.isSuccess()) {
            updateSuccessResponseDataAfterUpdateResponseData(result.getData());
        }
    }

    /**
     * 清空数据
     */
    public void clearData() {
        // hasNextPage is left as it is, but the null lastId alone keeps load-more disabled until a
        // refresh succeeds.
        mList.clear();
        lastId = null;
        mLoadType = LOAD_TYPE_REFRESH;
    }

    /**
     * 更新Response结果
     * @param result
     */
    protected void updateResponseResult(ResponseResult<PageListDataBean<T>> result){

    }

    /**
     * 成功响应的数据，更新数据，在mResponseData 更新之前
     * @param data
     */
    protected void updateSuccessResponseData(PageListDataBean<T> data,int loadType){

    }

    /**
     * 成功响应的数据，更新数据，在mResponseData 更新之后
     * @param data
     */
    protected void updateSuccessResponseDataAfterUpdateResponseData(PageListDataBean<T> data){

    }
}
