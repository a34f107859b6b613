package com.altetec.petown;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.pixelsummoner.master";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "4.2.1";
  public static final int VERSION_CODE = 9;
}
