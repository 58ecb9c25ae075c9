package com.brivaza.bfsdk;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String LIBRARY_PACKAGE_NAME = "com.brivaza.bfsdk";
  public static final int KINESIS_VERSION = 7;
  public static final String VERSION_WITH_BUILD = "2.1.1-7";
  public static final String VERSION_CODE = "218907042811";
  public static final String VERSION_NAME = "2.1.1";
  public static final String GitHash = "e946970";
}
