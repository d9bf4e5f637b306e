package cn.com.daltator.consultanttool;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cn.com.daltator.consultanttool";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";
  public static final String MALL_API_URL = "https://mall-api.example";
  public static final String ANGEL_BASE_URL = "https://portal.example/";
  public static final String MIN_DATE = "19490101";
  public static final String ANGEL_HOST = "portal.example";
  public static final boolean ENABLE_HTTP_LOGGING = false;
  public static final boolean ENABLE_CRASH_REPORT = false;
  public static final boolean ENABLE_MOCK_DATA = false;
}
