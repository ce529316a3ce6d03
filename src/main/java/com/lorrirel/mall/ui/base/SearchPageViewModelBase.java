/*
 * Paging view model base that also remembers a search string; starting a search stores the text,
 * then refreshes the first page.
 */
package com.lorrirel.mall.ui.base;

import android.app.Application;

import androidx.annotation.NonNull;

/**
 * 有查询的列表接口基础类
 *
 */
public abstract class SearchPageViewModelBase<T> extends PageViewModelBase<T> {

    protected String searchText;

    public SearchPageViewModelBase(@NonNull Application application) {
        super(application);
    }

    /**
     * 开始查询数据
     */
    public void startSearch(String searchText) {
        // Stored before refreshing, so it is kept even when refresh is rejected by a running load.
        this.searchText = searchText;
        super.refreshData();
    }

    public String getSearchText() {
        return searchText;
    }

}
