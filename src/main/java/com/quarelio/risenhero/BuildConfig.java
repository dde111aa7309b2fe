package com.quarelio.risenhero;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.quarelio.risenhero";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "0.9.3.1047";
  public static final int VERSION_CODE = 1047;
}
