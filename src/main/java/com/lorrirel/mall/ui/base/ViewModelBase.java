/*
 * Root view model for the screens: it holds the shared loading flag as LiveData and declares
 * refreshData plus the first-load spinner switch that the paging and single-response bases
 * consult.
 */
package com.lorrirel.mall.ui.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public abstract class ViewModelBase extends AndroidViewModel {

    /**
     * The subclass bases may set this true when a request starts and set it false when its result
     * arrives.
     */
    protected final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public ViewModelBase(@NonNull Application application) {
        super(application);
    }

    /**
     * 获取当前的loading 状态
     *
     * @return
     */
    public final LiveData<Boolean> getLoading() {
        return loading;
    }

    public final boolean isLoading() {
        final Boolean loading = getLoading().getValue();
        // The flag starts unset, so a null value before any request counts as not loading.
        return loading != null && loading;
    }

    /**
     * 开始刷新数据
     */
    public abstract boolean refreshData();

    /**
     * 是否显示首次加载，默认为false，即首次加载不显示，需要跟ActivityBase配置一致
     * @return
     */
    protected boolean isFirstTimeLoadingEnabled(){
        return false;
    }

}
