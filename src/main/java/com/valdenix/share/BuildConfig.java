package com.valdenix.share;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String LIBRARY_PACKAGE_NAME = "com.valdenix.share";
  public static final String BUILD_TYPE = "release";
  public static final String wxMiniId = "YOUR_WX_MINI_ID";
  public static final String ddAppId = "YOUR_DD_APP_ID";
  public static final String qqAppId = "YOUR_QQ_APP_ID";
  public static final String qqAppKey = "YOUR_QQ_APP_KEY";
  public static final String wxAppId = "YOUR_WX_APP_ID";
  public static final String wxAppKey = "YOUR_WX_APP_KEY";
  public static final String uMengAppId = "YOUR_UMENG_APP_ID";
}
