package com.valdenix.baselibrary;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.valdenix.baselibrary";
  public static final String BUILD_TYPE = "release";
  public static final boolean IS_DEBUG = false;
  public static final int guideVersion = 1;
  public static final boolean LOG_DEBUG = false;
}
