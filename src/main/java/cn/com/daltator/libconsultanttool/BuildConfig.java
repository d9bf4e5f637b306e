package cn.com.daltator.libconsultanttool;

public final class BuildConfig {
  public static final boolean debug = false;
  public static final String applicationId = "cn.com.daltator.libconsultanttool";
  public static final String buildType = "release";
  public static final int versionCode = 1;
  public static final String versionName = "1.0";

  public static final String mallApiUrl = "https://shop.example";
  public static final String angelUrl = "https://portal.example/";
  public static final String defaultDate = "19490101";
  public static final String angelHost = "portal.example";
  public static final boolean enableLogging = false;
  public static final boolean enableMockData = false;
  public static final boolean enableDebugTools = false;
}
