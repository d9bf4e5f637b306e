/*
 * Build-time constants for a release build with debugging off; the flavor and version name are
 * empty and the version code is -1.
 */
package app.download.config;

public final class DownloadBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cn.dreamtobe.okdownload.filedownloader";
  @Deprecated
  public static final String LEGACY_APPLICATION_ID = "cn.dreamtobe.okdownload.filedownloader";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
}
