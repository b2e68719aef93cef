package com.bravevan.myapplication;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.ap.advlehigh";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "lehigh";
  public static final int VERSION_CODE = 1032210253;
  public static final String VERSION_NAME = "4.1.9.2";
}
