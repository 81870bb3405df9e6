package com.norrano.news;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.norrano.news";
  public static final String BUILD_TYPE = "release";
  public static final String CHANNEL = "yingyongbao_market";
  public static final int VERSION_CODE = 20170612;
  public static final String VERSION_NAME = "1.4.0";
  public static final boolean TEST_MODE = false;
}
