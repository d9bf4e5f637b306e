/*
 * Services that a screen hosting the web view supplies. They fall into three groups: configuration
 * queries such as token, cuid, download directory and default url or title; UI callbacks for
 * loading, errors, progress and titles; and starters for native flows, each tagged with an int
 * request code. The interface only declares these calls; when each runs is decided by the code
 * that uses it.
 */
package bluemoon.com.lib_x5.listener;

import android.net.Uri;

import bluemoon.com.lib_x5.bean.JumpItem;
import bluemoon.com.lib_x5.bean.TitleStyle;
import bluemoon.com.lib_x5.widget.WebViewActionBar;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

public interface WebViewHost {

    void jump(JumpItem item);

    void goBack();

    void showErrorView();

    boolean acceptsThirdPartyCookies();

    void requestLocation();

    void hideLoading();

    void showPageLoading();

    void onPageProgressChanged(WebView view, int newProgress);

    void onTitleReceived(WebView view, String title);

    void onBackClick();

    boolean isImmersive();

    /**
     * Takes two callbacks, one typed for a single Uri and one for a Uri array.
     */
    void showFileChooser(ValueCallback<Uri> vc, ValueCallback<Uri[]> vcArr);

    void startIdentifyBankCard(int requestCode);

    void startIdentifyIdCard(boolean isFront, int requestCode);

    boolean hasTitleBar();

    boolean showsPageTitle();

    boolean isBackIntercepted();

    void startSpeechRecognizer(int requestCode);

    void setActionBar(WebViewActionBar actionBar);

    void startIdentifyAsset(int requestCode);

    /**
     * Permissions are varargs, so one call can report several at once.
     */
    void showPermissionDenied(int permissionTipId, boolean alwaysDeny, String... permissions);

    void hideErrorView();

    void onPageLoaded();

    void startLogin(int requestCode);

    TitleStyle getTitleStyle();

    String getToken();

    String getDownloadDir();

    String getDefaultTitle();

    String getWxAppId();

    boolean isUrlAllowed(String currUrl);

    String getDeviceToken();

    String getAppName();

    String getDefaultUrl();

    boolean shouldOverrideUrl(WebView webView, String url);

    void startDownload(String url, String fileName, String mimeType, boolean openAfterDownload, String callback);

    void shareCurrentPage();

    String getCuid();
}
