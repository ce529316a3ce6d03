package com.lorrirel.mall.network.response;

/**
 * Outcome of one request: the HTTP code, a message on failure and the parsed body on success.
 * success follows the code (2xx), so a result rebuilt from code and message keeps it.
 */
public class ResponseResult<T> {
    /**
     * Shared result of calls whose body is not read.
     */
    public static final ResponseResult successResponse = new ResponseResult(200, null);

    private int code;
    private String msg;
    private T data;
    private boolean success;
    private boolean userChanged;

    public ResponseResult() {
    }

    public ResponseResult(int code, String msg) {
        this.code = code;
        this.msg = msg;
        this.success = code >= 200 && code < 300;
    }

    public ResponseResult(int code, String msg, T data) {
        this(code, msg);
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * True when the result only republishes data the user changed locally.
     */
    public boolean isUserChanged() {
        return userChanged;
    }

    public void setUserChanged(boolean userChanged) {
        this.userChanged = userChanged;
    }
}
