package com.pelbevik.android.mks.mufradat;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.pelbevik.android.mks.mufradat";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 20200002;
  public static final String VERSION_NAME = "1.0.1";
}
