/*
 * An observer for calls whose response body is ignored. Every emission or single success is
 * reported as the shared ResponseResult.successResponse. Errors go through DataResponseObserver's
 * mapping, so status handling and 401 logout behave the same as for typed calls.
 */
package com.lorrirel.mall.network.response;

import android.app.Application;

import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.ResponseBody;

public abstract class SimpleDataResponseObserver implements ISimpleResponseObserver {
    private final Application application;

    public SimpleDataResponseObserver(Application application) {
        this.application = application;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // ignore
    }

    @Override
    public void onNext(ResponseBody dataResponse) {
        // The body's content is never read; only the fact that a body arrived matters.
        onResponseResult(ResponseResult.successResponse);
    }

    @Override
    public void onSuccess(ResponseBody response) {
        onResponseResult(ResponseResult.successResponse);
        // Completion is signalled by hand because SingleObserver has no onComplete callback.
        this.onComplete();
    }

    @Override
    public void onComplete() {
        // ignore
    }

    @Override
    public boolean isLogoutEnabled() {
        return true;
    }

    @Override
    public void onError(Throwable throwable) {
        throwable.printStackTrace();
        onResponseResult(DataResponseObserver.getErrorResponse(this.application, throwable, this));
    }

    public final Application getApplication() {
        return application;
    }
}
