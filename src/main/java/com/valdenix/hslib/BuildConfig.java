package com.valdenix.hslib;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final boolean EBOX_ENABLE_ONLINE = true;
  public static final String LIBRARY_PACKAGE_NAME = "com.valdenix.hslib";
  public static final String BUILD_TYPE = "release";
}
