// Stand-in for JVerification's VerifyListener: result of one-tap login (on success content is the token).
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
