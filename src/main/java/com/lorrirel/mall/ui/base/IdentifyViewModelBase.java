/*
 * View model base that carries a fixed identifier, set once in the constructor and read back
 * through getId.
 */
package com.lorrirel.mall.ui.base;

import android.app.Application;

import androidx.annotation.NonNull;

/**
 * 有唯一标识符的ViewModel基类
 */
public abstract class IdentifyViewModelBase extends ViewModelBase{

    private final long id;

    public IdentifyViewModelBase(@NonNull Application application,long id) {
        super(application);
        this.id = id;
    }

    public long getId(){
        return id;
    }
}
