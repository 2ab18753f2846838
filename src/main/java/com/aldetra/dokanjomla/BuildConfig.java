package com.aldetra.dokanjomla;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.aldetra.dokanjomla";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.003";
  public static final int VERSION_CODE = 137;
}
