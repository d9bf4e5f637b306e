package cn.com.daltator.libpage;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "cn.com.daltator.libpage";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String MALL_API_URL = "https://api.example";
  public static final String ANGEL_URL = "https://portal.example/";
  public static final String BUILD_DATE = "19490101";
  public static final String ANGEL_HOST = "portal.example";
  public static final boolean ENABLE_LOG = false;
  public static final boolean ENABLE_MOCK = false;
  public static final boolean ENABLE_CRASH_REPORT = false;
}
