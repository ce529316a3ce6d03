package com.lorrirel.mall;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.lorrirel.app.android";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 25;
  public static final String VERSION_NAME = "2.2.6";
  public static final boolean LOG_FILE_ENABLED = true;
  public static final String LOGGER_NAME = "NewPowerF1Log";
  public static final String FLAVOR = "newpower";
  public static final boolean PUBLISH = true;
  public static final boolean BUGLY_ENABLED = true;
  public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
  public static final String BUILD_SERIAL_NUMBER = "001";
  public static final String BUILD_TIME = "202302020940";
}
