/*
 * Keeps app settings and the login records in one encrypted MMKV store with ID "setting", which
 * every method reaches through the static kv field. Each getter and setter pair maps to one key
 * constant. User records go through MMKVStoreUtils as Parcelables, the area-update date is stored
 * as a string converted by DateUtils, and the other settings are stored as plain values.
 * Configuration.get() hands out the single instance.
 */
package com.lorrirel.mall.config;

import android.text.TextUtils;

import com.lorrirel.mall.bean.UserLoginInfo;
import com.lorrirel.mall.util.DateUtils;
import com.lorrirel.mall.util.MMKVStoreUtils;
import com.tencent.mmkv.MMKV;

import java.util.Date;

public final class AndroidConfiguration extends Configuration {
    private static final String SETTING_FIRST_RUN = "config_fist_run";
    private static final String LOGIN_USER = "config_loginuser";
    private static final String LAST_LOGIN_USER = "config_lastloginuser";
    private static final String SETTING_BUSINESS_SERVER_INDEX = "config_business_server_index";
    private static final String SETTING_UPDATE_AREA_DATE = "config_update_area_date";
    private static final String SETTING_LAST_CHECK_VERSION_DATE = "config_last_check_version_date";

    /**
     * Opened when the class loads, so every call shares this one store; SINGLE_PROCESS_MODE means
     * no other process of the app may open the same ID.
     */
    private static final MMKV kv = MMKV.mmkvWithID("setting", MMKV.SINGLE_PROCESS_MODE, "YOUR_CRYPT_KEY");


    @Override
    public UserLoginInfo getLoginUser() {
        UserLoginInfo u = null;
        try {
            // Any read failure is printed and becomes null, so a caller sees an unreadable record
            // the same way as no login.
            u = MMKVStoreUtils.getParcelable(kv, LOGIN_USER, UserLoginInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return u;
    }

    @Override
    public UserLoginInfo getLastLoginUser() {
        UserLoginInfo u = null;
        try {
            u = MMKVStoreUtils.getParcelable(kv, LAST_LOGIN_USER, UserLoginInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return u;
    }

    @Override
    public void setLastLoginUser(UserLoginInfo user) {
        if (user == null) {
            MMKVStoreUtils.remove(kv, LAST_LOGIN_USER);
        } else {
            try {
                MMKVStoreUtils.storeParcelable(kv, LAST_LOGIN_USER, user);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setLoginUser(UserLoginInfo user) {
        if (user == null) {
            // Clearing removes only the current user and keeps the last-login record, so that
            // record outlasts logout.
            MMKVStoreUtils.remove(kv, LOGIN_USER);
        } else {
            try {
                MMKVStoreUtils.storeParcelable(kv, LOGIN_USER, user);
                // Each stored login is copied into the last-login key as well; if storing throws,
                // this copy is skipped.
                setLastLoginUser(user);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public int getBusinessServerIndex() {
        // Falls back to 0 until an index has been stored.
        return MMKVStoreUtils.getInt(kv, SETTING_BUSINESS_SERVER_INDEX, 0);
    }

    @Override
    public void setBusinessServerIndex(int index) {
        MMKVStoreUtils.store(kv, SETTING_BUSINESS_SERVER_INDEX, index);
    }

    @Override
    public Date getLastUpdateAreaDate() {
        String date = MMKVStoreUtils.getString(kv, SETTING_UPDATE_AREA_DATE);
        // A missing or empty value means the area data was never updated, and this is reported as
        // null.
        if (TextUtils.isEmpty(date))
            return null;
        else
            return DateUtils.convertStringToDate(date);
    }

    @Override
    public void setLastUpdateAreaDate(Date d) {
        String dateString = DateUtils.convertDateToString(d);
        MMKVStoreUtils.store(kv, SETTING_UPDATE_AREA_DATE, dateString);
    }


    @Override
    public String getLastCheckVersionDate() {
        return MMKVStoreUtils.getString(kv, SETTING_LAST_CHECK_VERSION_DATE);
    }

    @Override
    public void setLastCheckVersionDate(String date) {
        MMKVStoreUtils.store(kv, SETTING_LAST_CHECK_VERSION_DATE, date);
    }

    @Override
    public boolean isFirstRun() {
        // Defaults to true until setFirstRun stores a value.
        return MMKVStoreUtils.getBoolean(kv, SETTING_FIRST_RUN, true);
    }

    @Override
    public void setFirstRun(boolean firstRun) {
        MMKVStoreUtils.store(kv, SETTING_FIRST_RUN, firstRun);
    }
}
