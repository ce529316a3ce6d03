// Stand-in for JVerification (carrier one-tap sign-in, a remote service): init (8000) and pre-login
// (7000) succeed, verification is available, and loginAuth hands back 6000 with the token
// "jv-token-<n>" (n counts from 1 in the process), which the backend replacement accepts.
// Callbacks come later on the main thread, as the SDK's are asynchronous. No login page is shown.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JVerificationInterface {
    private static int tokens;

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void setDebugMode(boolean debug) {}

    public static void init(Context context, int timeout, RequestCallback<String> callback) {
        post(() -> callback.onResult(8000, "init success"));
    }

    public static boolean checkVerifyEnable(Context context) { return true; }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        post(() -> listener.onResult(7000, "preLogin success"));
    }

    public static void clearPreLoginCache() {}

    public static void setCustomUIWithConfig(JVerifyUIConfig portraitConfig, JVerifyUIConfig landscapeConfig) {}

    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener, AuthPageEventListener eventListener) {
        String token = "jv-token-" + (++tokens);
        post(() -> listener.onResult(6000, token, "CM"));
    }

    public static void dismissLoginAuthActivity() {}
}
