/*
 * Keeps the logged-in user in an in-memory AtomicReference backed by the store behind
 * Configuration. Writes update memory and storage together. Reads use the cached value and, on a
 * miss, load the user from storage and cache it. Every method is synchronized on the class, so
 * reads never interleave with writes or logout.
 */
package com.lorrirel.mall.context;

import com.lorrirel.mall.bean.UserLoginInfo;
import com.lorrirel.mall.config.Configuration;

import java.util.concurrent.atomic.AtomicReference;

public class LoginUserManager {

    private static final AtomicReference<UserLoginInfo> userReference = new AtomicReference<>();

    public static synchronized void setLoginUser(UserLoginInfo info) {
        final Configuration appContext = Configuration.get();
        userReference.set(info);
        appContext.setLoginUser(info);
    }

    public static synchronized void updateLoginUser(UserLoginInfo info) {
        final Configuration appContext = Configuration.get();
        userReference.set(info);
        appContext.setLoginUser(info);
    }

    public static synchronized UserLoginInfo getLoginedUserInfo() {
        UserLoginInfo userInfo = userReference.get();
        if (userInfo != null) {
            return userInfo;
        }

        final Configuration appContext = Configuration.get();
        if (appContext == null) {
            return null;
        }

        // After a restart the cache is empty, so the first read restores the stored user.
        userInfo = appContext.getLoginUser();
        if (userInfo != null) {
            userReference.set(userInfo);
            return userInfo;
        }
        return null;
    }

    public static synchronized String getLoginedUserToken() {
        UserLoginInfo userInfo = userReference.get();
        if (userInfo != null) {
            return userInfo.getAccessToken();
        }

        final Configuration appContext = Configuration.get();
        if (appContext == null) {
            return null;
        }

        // Falls through to getLoginedUserInfo, which may load the user from storage.
        userInfo = getLoginedUserInfo();
        return userInfo == null ? null : userInfo.getAccessToken();
    }


    public static synchronized boolean isLogined() {
        UserLoginInfo userInfo = getLoginedUserInfo();
        return userInfo != null;
    }


    public static synchronized UserLoginInfo logout(boolean clearNotice) {
        UserLoginInfo userInfo = userReference.get();
        // The value returned is the cached one, so it is null if nothing was read or set since
        // start, even when a user was stored; clearing storage leaves the last-login record in
        // place.
        userReference.set(null);
        Configuration.get().setLoginUser(null);
        return userInfo;
    }

}
