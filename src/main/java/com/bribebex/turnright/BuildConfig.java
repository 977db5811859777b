package com.bribebex.turnright;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final boolean isShowLog = false;
  public static final String APPLICATION_ID = "com.bribebex.turnright";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "product";
  public static final int VERSION_CODE = 5;
  public static final String VERSION_NAME = "1.0.5";
  public static final String HOST = "https://www.lender.example/mobileAPI/";
  public static final String HOST_OLD = "https://www.lender.example:443/rest";
  public static final String CerName= "p2nr.cer";
}
