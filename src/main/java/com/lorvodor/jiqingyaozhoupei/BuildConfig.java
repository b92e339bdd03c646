package com.lorvodor.jiqingyaozhoupei;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lorvodor.jiqingyaozhoupei";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "bxvipqa";
  public static final int VERSION_CODE = 101;
  public static final String VERSION_NAME = "1.0.1";
  public static final String APP_NAME = "激情亚洲杯";
  public static final String hostAppId = "";
}
