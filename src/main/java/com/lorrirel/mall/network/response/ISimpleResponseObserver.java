/*
 * The same dual subscription contract for raw OkHttp bodies, reporting an untyped ResponseResult.
 */
package com.lorrirel.mall.network.response;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.SingleObserver;

import okhttp3.ResponseBody;

public interface ISimpleResponseObserver extends Observer<ResponseBody>, SingleObserver<ResponseBody>, IResponse {
    void onResponseResult(ResponseResult responseResult);
}
