// Stand-in for JPush's JPushMessageReceiver: a BroadcastReceiver that turns the JPushInterface.ACTION_*
// broadcasts into the callbacks, as the SDK does (messages are dropped while push is stopped).
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

/**
 * Registration broadcasts reach onRegister even while push is stopped; the other three actions are
 * dropped then, and a broadcast with any other action is ignored.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = String.valueOf(intent.getAction());
        if (action.equals(JPushInterface.ACTION_REGISTRATION_ID)) {
            onRegister(context, intent.getStringExtra(JPushInterface.EXTRA_REGISTRATION_ID));
            return;
        }
        if (JPushInterface.isPushStopped(context)) return;
        Object message = intent.getSerializableExtra(JPushInterface.EXTRA_MESSAGE);
        switch (action) {
            case JPushInterface.ACTION_MESSAGE_RECEIVED: onMessage(context, (CustomMessage) message); break;
            case JPushInterface.ACTION_NOTIFICATION_RECEIVED: onNotifyMessageArrived(context, (NotificationMessage) message); break;
            case JPushInterface.ACTION_NOTIFICATION_OPENED: onNotifyMessageOpened(context, (NotificationMessage) message); break;
        }
    }

    public void onRegister(Context context, String registrationId) {}
    public void onMessage(Context context, CustomMessage message) {}
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {}
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {}
}
