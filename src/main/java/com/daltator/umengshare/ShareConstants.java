/*
 * Fixed build values for the share library: application id, release build type, empty flavor,
 * debug off, and version code and name.
 */
package com.daltator.umengshare;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class ShareConstants {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.daltator.umengshare";
  @Deprecated
  public static final String LEGACY_APPLICATION_ID = "com.daltator.umengshare";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 20;
  public static final String VERSION_NAME = "1.2.0";
}
