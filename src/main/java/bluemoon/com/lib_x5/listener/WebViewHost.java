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

    void refreshPage();

    void hideLoading();

    void showErrorPage();

    void onProgressChanged2(WebView view, int newProgress);

    void onPageFinished2(WebView view, String url);

    void reloadPage();

    boolean isLoading();

    void openFileChooser2(ValueCallback<Uri> vc, ValueCallback<Uri[]> vcArr);

    void setProgressColor(int color);

    void setRefreshable(boolean refreshable, int color);

    boolean hasTitleBar();

    boolean isFullScreen();

    boolean isTitleBarHidden();

    void setStatusBarColor(int color);

    void setActionBar(WebViewActionBar actionBar);

    void setTitleBarVisibility(int visibility);

    void setMenuItems(int index, boolean isMenuOnRight, String... menuItems);

    void showToolbar();

    void hideActionBar();

    void setBackgroundColor(int color);

    TitleStyle getTitleStyle();

    String getPageUrl();

    String getOriginalUrl();

    String getPageTitle();

    String getCurrentUrl();

    boolean isUrlAllowed(String currUrl);

    String getCookie();

    String getDefaultTitle();

    String getTitleText();

    boolean shouldOverrideUrl(WebView webView, String url);

    void showShareDialog(String title, String content, String picUrl, boolean flat, String url);

    void clearCache();

    String getShareUrl();
}
