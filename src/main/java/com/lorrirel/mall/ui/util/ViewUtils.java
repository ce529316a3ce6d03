package com.lorrirel.mall.ui.util;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.jakewharton.rxbinding4.view.RxView;

import java.util.concurrent.TimeUnit;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.Unit;

public class ViewUtils {

    /**
     * Clicks reach the consumer at most once every 2 seconds, so a double tap acts once; the
     * subscription ends with the owner's lifecycle.
     */
    public static void setRxViewClick(LifecycleOwner owner, View view, Consumer<Unit> onClick) {
        RxView.clicks(view)
                .throttleFirst(2, TimeUnit.SECONDS)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)))
                .subscribe(onClick);
    }
}
