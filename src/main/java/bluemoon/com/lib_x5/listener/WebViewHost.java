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

    void dismissDialog();

    boolean isShowingError();

    void requestLocation();

    void hideLoading();

    void showErrorPage();

    void onProgressChanged2(WebView view, int newProgress);

    void onTitleReceived(WebView view, String title);

    void reloadPage();

    boolean isLoading();

    void openFileChooser2(ValueCallback<Uri> vc, ValueCallback<Uri[]> vcArr);

    void startIdentifyBankCard(int requestCode);

    void startIdentifyIdCard(boolean isFront, int requestCode);

    boolean hasTitleBar();

    boolean isFullScreen();

    boolean isTitleBarHidden();

    void startSpeechRecognizer(int requestCode);

    void setActionBar(WebViewActionBar actionBar);

    void startIdentifyAsset(int requestCode);

    void showPermissionDenied(int permissionTipId, boolean alwaysDeny, String... permissions);

    void showToolbar();

    void hideActionBar();

    void startLogin(int requestCode);

    TitleStyle getTitleStyle();

    String getToken();

    String getDownloadDir();

    String getPageTitle();

    String getWxAppId();

    boolean isUrlAllowed(String currUrl);

    String getDeviceToken();

    String getAppName();

    String getTitleText();

    boolean shouldOverrideUrl(WebView webView, String url);

    void startDownload(String url, String fileName, String mimeType, boolean openAfterDownload, String callback);

    void clearCache();

    String getCuid();
}
