/*
 * Build-time constants for the library's release build with debugging off, plus BASE_URL, a format
 * template whose single %s placeholder is meant to be filled through String.format.
 */
package bluemoon.com.lib_x5;

public final class LibBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "bluemoon.com.lib_x5";
  @Deprecated
  public static final String LEGACY_APPLICATION_ID = "bluemoon.com.lib_x5";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 38;
  public static final String VERSION_NAME = "1.8.26";
  public static final String BASE_URL = "https://mallapi.example/%s";
}
