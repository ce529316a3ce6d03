/*
 * Turns Retrofit responses and errors into ResponseResult values and passes each one to the
 * subclass's onResponseResult. The class works as both an RxJava Observer and a SingleObserver.
 * onNext and onSuccess go through handleResponseData, and onError goes through getErrorResponse.
 * The static helpers map status codes and exceptions to a code and message, and
 * SimpleDataResponseObserver reuses them. A 401 whose body starts with an invalid_token error
 * opens LogoutActivity if isLogoutEnabled() allows it and the app is in the foreground.
 */
package com.lorrirel.mall.network.response;

import android.app.Application;

import com.lorrirel.mall.R;
import com.lorrirel.mall.ui.LogoutActivity;
import com.lorrirel.mall.util.ContextUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;
import retrofit2.Response;

public abstract class DataResponseObserver<DATA> implements IResponseObserver<DATA> {
    /**
     * May be null; every message lookup then falls back to the hard-coded literal instead of the
     * string resource.
     */
    private final Application application;

    public DataResponseObserver(Application application) {
        this.application = application;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // ignore
    }

    @Override
    public void onNext(Response<DATA> response) {
        // Each emitted response is mapped and reported on its own, so an Observable stream
        // produces one onResponseResult call per item.
        this.handleResponseData(response);
    }


    private void handleResponseData(Response<DATA> dataResponse) {
        if (dataResponse != null && dataResponse.isSuccessful()) {
            // Any 2xx response is reported as code 200 with a null message, so a 204 with an empty
            // body also arrives as 200 with null data.
            onResponseResult(new ResponseResult<>(200, null, dataResponse.body()));
        } else {
            if (dataResponse != null) {
                onResponseResult(getResponse(application, dataResponse, this));
            } else {
                // A null response counts as a connection failure and is reported as 500.
                String msg = application != null ? application.getString(R.string.error_network_connection) : "网络连接错误，请重试...";
                onResponseResult(new ResponseResult<>(500, msg));
            }
        }
    }

    @Override
    public void onSuccess(Response<DATA> response) {
        this.handleResponseData(response);
        // SingleObserver has no completion callback, so onComplete is called by hand after the
        // single result to signal the end.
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
        // Exceptions are reported through onResponseResult rather than rethrown, so the subclass
        // sees failures and successes through the same callback.
        onResponseResult(getErrorResponse(this.application, throwable, this));
    }

    /**
     * The checks run in order: Retrofit HttpException, unknown host or timeout, the rxjava3
     * adapter's HttpException, then anything else. An HttpException with a response is sent
     * through getResponse, so 401 logout handling applies. Without a response it keeps its own
     * code and message.
     */
    static <DATA> ResponseResult<DATA> getErrorResponse(Application application, Throwable throwable, IResponse response) {
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            if (httpException.response() != null) {
                return getResponse(application, httpException.response(), response);
            } else {
                return new ResponseResult<>(httpException.code(), httpException.message());
            }
        } else if (throwable instanceof UnknownHostException || throwable instanceof SocketTimeoutException) {
            String msg = application != null ? application.getString(R.string.error_network_connection) : "网络连接错误，请重试...";
            return new ResponseResult<>(500, msg);
        } else if (throwable instanceof retrofit2.adapter.rxjava3.HttpException) {
            retrofit2.adapter.rxjava3.HttpException httpException = (retrofit2.adapter.rxjava3.HttpException) throwable;
            if (httpException.response() != null) {
                return getResponse(application, httpException.response(), response);
            } else {
                return new ResponseResult<>(httpException.code(), httpException.message());
            }
        } else {
            String msg = throwable.getMessage();
            // Any other failure is reported as 500 with the exception's own message, which may be
            // null.
            return new ResponseResult<>(500, msg);
        }
    }

    /**
     * Uses the same exception dispatch as getErrorResponse but returns only the message text.
     */
    public static String getErrorResponseMessage(Application application, Throwable throwable, IResponse response) {
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            if (httpException.response() != null) {
                return getResponseMessage(application, httpException.response(), response);
            } else {
                return httpException.message();
            }
        } else if (throwable instanceof UnknownHostException || throwable instanceof SocketTimeoutException) {
            return application != null ? application.getString(R.string.error_network_connection) : "网络连接错误，请重试...";
        } else if (throwable instanceof retrofit2.adapter.rxjava3.HttpException) {
            retrofit2.adapter.rxjava3.HttpException httpException = (retrofit2.adapter.rxjava3.HttpException) throwable;
            if (httpException.response() != null) {
                return getResponseMessage(application, httpException.response(), response);
            } else {
                return httpException.message();
            }
        } else {
            return throwable.getMessage();
        }
    }

    /**
     * Passes a null IResponse, so a 401 handled through this overload never triggers logout.
     */
    public static <DATA> ResponseResult<DATA> getResponse(Application application, Response dataResponse) {
        return new ResponseResult<>(dataResponse.code(), getResponseMessage(application, dataResponse, null));
    }

    public static <DATA> ResponseResult<DATA> getResponse(Application application, Response dataResponse, IResponse response) {
        return new ResponseResult<>(dataResponse.code(), getResponseMessage(application, dataResponse, response));
    }

    /**
     * For example, a 502 gives the network-error string. A 404 with error body "x" gives "x". A
     * 404 whose error body can't be read and that has no other text falls through to the
     * network-error string.
     */
    public static String getResponseMessage(Application application, Response dataResponse, IResponse response) {
        String returnMsg = null;
        int statusCode = dataResponse.code();
        if (application != null) {
            if (statusCode == 502) {
                returnMsg = application.getString(R.string.error_network_connection);
            } else if (statusCode == 401) {
                String defaultMessage = application.getString(R.string.error_request_unauthorized);
                // The body is read here only to decide whether to log out. It is never returned,
                // because the next step overwrites it.
                if (application != null && response != null && response.isLogoutEnabled()) {
                    if (dataResponse.errorBody() != null) {
                        try {
                            returnMsg = dataResponse.errorBody().string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else if (dataResponse.body() != null) {
                        returnMsg = dataResponse.body().toString();
                    } else {
                        returnMsg = dataResponse.message();
                    }
                    if (returnMsg != null && returnMsg.startsWith("{\"error\":\"invalid_token\"")) {
                        // Logout opens only while the app is in the foreground. In the background
                        // the request still fails with the unauthorized message.
                        if (!ContextUtils.isApplicationBroughtToBackground(application)) {
                            LogoutActivity.startActivity(application);
                        }
                    }
                }
                // A 401 always yields the unauthorized string, whatever the body contains.
                returnMsg = defaultMessage;
            }
        }
        // Fallback order: error body text, then the success body's toString, then the HTTP reason
        // phrase.
        if (returnMsg == null) {
            if (dataResponse.errorBody() != null) {
                try {
                    returnMsg = dataResponse.errorBody().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (dataResponse.body() != null) {
                returnMsg = dataResponse.body().toString();
            } else {
                returnMsg = dataResponse.message();
            }

            // Reached when the error body read throws or the reason phrase is null.
            if (returnMsg == null) {
                returnMsg = application != null ?
                        application.getString(R.string.error_network_connection) : "网络连接错误，请重试...";
            }
        }
        return returnMsg;
    }

    public final Application getApplication() {
        return application;
    }
}
