package cn.com.daltator.libmvvm;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "cn.com.daltator.libmvvm";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    public static final java.lang.String MALL_API_URL = "https://mall.example";
    public static final java.lang.String ANGEL_API_URL = "https://app.example/";
    public static final java.lang.String CONFIG_DATE = "19490101";
    public static final java.lang.String ANGEL_HOST = "app.example";
    public static final boolean ENABLE_MOCK = false;
    public static final boolean ENABLE_LOG = false;
    public static final boolean ENABLE_STRICT_MODE = false;
}
