// Stand-in for JVerification's AuthPageEventListener: events of the login page (none here).
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {
    public abstract void onEvent(int code, String message);
}
