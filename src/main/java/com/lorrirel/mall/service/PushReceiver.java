/*
 * Handles JPush events: registration, custom messages and notification arrival are only logged.
 * Tapping a notification opens a screen chosen from three things: whether the notification carries
 * extras, whether a user is logged in, and whether the app is in the background. Extras are parsed
 * from JSON into a NotificationBean and passed on under the "constant_notification" key.
 */
package com.lorrirel.mall.service;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.google.gson.Gson;
import com.lorrirel.mall.bean.NotificationBean;
import com.lorrirel.mall.context.LoginUserManager;
import com.lorrirel.mall.ui.WelcomeActivity;
import com.lorrirel.mall.ui.manage.MessageListActivity;
import com.lorrirel.mall.util.ContextUtils;

public class PushReceiver extends JPushMessageReceiver {
    private static final String TAG = "PushReceiver";
    private static final Gson gson = new Gson();

    @Override
    public void onRegister(Context context, String s) {
        super.onRegister(context, s);
        Log.e(TAG, "[onRegister] s=" + s);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        Log.e(TAG, "[onMessage] " + customMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        Log.e(TAG, "[onNotifyMessageOpened] " + notificationMessage);

        // With no extras, WelcomeActivity opens without data, and only when the app is not in the
        // background.
        if (TextUtils.isEmpty(notificationMessage.notificationExtras)) {
            if (!ContextUtils.isBackground(context)) {
                startWelcomeActivity(context, null);
            }
        } else {
            // The extras string is parsed as JSON with the shared Gson instance.
            NotificationBean notification = gson.fromJson(notificationMessage.notificationExtras, NotificationBean.class);

            // Logged in: in the background the notification goes through WelcomeActivity, and in
            // the foreground it goes straight to MessageListActivity.
            if (LoginUserManager.isLogined()) {
                if (ContextUtils.isBackground(context)) {
                    startWelcomeActivity(context, notification);
                } else {
                    startNotificationActivity(context, notification);
                }
            } else {
                // Not logged in: WelcomeActivity opens without the notification, and only from the
                // background. In the foreground nothing opens.
                if (ContextUtils.isBackground(context)) {
                    startWelcomeActivity(context, null);
                }
            }

        }
    }

    private void startWelcomeActivity(Context context, NotificationBean notification) {
        Intent intent = new Intent(context, WelcomeActivity.class);
        // Starting an activity from a receiver's non-Activity context requires
        // FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (notification != null) {
            intent.putExtra("constant_notification", notification);
        }
        context.startActivity(intent);
    }

    private void startNotificationActivity(Context context, NotificationBean notification) {
        Intent intent = new Intent(context, MessageListActivity.class);
        intent.putExtra("constant_notification", notification);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        Log.e(TAG, "[onNotifyMessageArrived] " + notificationMessage);
    }
}
