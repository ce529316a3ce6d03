package com.lorrirel.mall.config;

import com.lorrirel.mall.bean.UserLoginInfo;

import java.util.Date;

/**
 * Settings contract. get() always returns the one AndroidConfiguration built when this class
 * loads.
 */
public abstract class Configuration {

    /**
     * Built in the static initializer, so the MMKV store opens on first use of Configuration; MMKV
     * must be initialized by then.
     */
    private static final Configuration configuration = new AndroidConfiguration();

    public static Configuration get() {
        return configuration;
    }

    /**
     * current login user
     */
    public abstract UserLoginInfo getLoginUser();

    /**
     * last login user
     */
    public abstract UserLoginInfo getLastLoginUser();

    /**
     * Null clears the stored last user.
     */
    public abstract void setLastLoginUser(UserLoginInfo user);

    /**
     * save login user
     */
    public abstract void setLoginUser(UserLoginInfo user);

    /**
     * get current business server index
     */
    public abstract int getBusinessServerIndex();


    /**
     * set current business server index
     */
    public abstract void setBusinessServerIndex(int index);

    /**
     * get the date last update area data
     */
    public abstract Date getLastUpdateAreaDate();

    /**
     * set the date last update area data
     */
    public abstract void setLastUpdateAreaDate(Date d);

    /**
     * True until false is saved.
     */
    public abstract boolean isFirstRun();

    public abstract void setFirstRun(boolean first);

    public abstract String getLastCheckVersionDate();

    public abstract void setLastCheckVersionDate(String date);


}
