// Stand-in for the JPush SDK (a remote push service): init makes a registration id once and keeps it in
// the app's preferences; debug mode and smart push are accepted; stop/resume (kept there too) set
// whether JPushMessageReceiver passes messages on. Messages come as broadcasts with the actions below and the
// message object (NotificationMessage or CustomMessage) in EXTRA_MESSAGE.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("jpush", Context.MODE_PRIVATE);
    }

    public static void setDebugMode(boolean debug) {}

    public static void setSmartPushEnable(Context context, boolean enable) {}

    public static void init(Context context) {
        if (!prefs(context).contains("rid")) prefs(context).edit().putString("rid", UUID.randomUUID().toString()).apply();
    }

    /** "" until init has run once on this install. */
    public static String getRegistrationID(Context context) {
        return prefs(context).getString("rid", "");
    }

    public static void stopPush(Context context) { prefs(context).edit().putBoolean("stopped", true).apply(); }

    public static void resumePush(Context context) { prefs(context).edit().putBoolean("stopped", false).apply(); }

    public static boolean isPushStopped(Context context) { return prefs(context).getBoolean("stopped", false); }
}
