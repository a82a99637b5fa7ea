package com.m360.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.m360.android.kp1";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "kp1";

  public static final int VERSION_CODE = 90169;

  public static final String VERSION_NAME = "8.23.0";

  public static final String AMPLITUDE_TOKEN = "YOUR_AMPLITUDE_TOKEN";

  public static final long REMOTE_CONFIG_MIN_FETCH_INTERVAL_SECONDS = 3600L;

  public static final boolean USE_PROD_API = true;
}
