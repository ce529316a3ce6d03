// Stand-in for JVerification's PreLoginListener: result of pre-login.
package cn.jiguang.verifysdk.api;

public interface PreLoginListener {
    void onResult(int code, String content);
}
