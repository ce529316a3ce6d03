/*
 * A single callback type that can subscribe as an Observer or a SingleObserver to Retrofit
 * responses and reports every outcome as a ResponseResult.
 */
package com.lorrirel.mall.network.response;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.SingleObserver;

import retrofit2.Response;

public interface IResponseObserver<DATA> extends Observer<Response<DATA>>, SingleObserver<Response<DATA>>, IResponse {
    void onResponseResult(ResponseResult<DATA> responseResult);
}
