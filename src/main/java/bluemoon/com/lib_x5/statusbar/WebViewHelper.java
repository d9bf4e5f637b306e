/*
 * Connects a Tencent X5 WebView to its hosting activity. It registers Java objects for page
 * script, routes the page's history back to native code, hands payment links to other apps or
 * reloads them with a Referer, enables third-party cookies and extends the user agent. Back
 * handling needs both steps: addBackInterceptor registers the "Android" object, and
 * injectHistoryOverride makes history.back() and history.go(-1) call it.
 */
package bluemoon.com.lib_x5.statusbar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;

import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;
import java.util.Map;

/**
 * WebView助手
 */
@SuppressWarnings({"UnusedAssignment", "deprecation"})
public class WebViewHelper {

    public static final int REQUEST_SCAN = 546;

    // REQUEST_CONTACT and REQUEST_CAMERA have the same values as PermissionUtils.REQUEST_CODE_819
    // and REQUEST_CODE_1092, so a handler that receives both kinds cannot tell them apart by code
    // alone.
    public static final int REQUEST_CONTACT = 819;

    public static final int REQUEST_CAMERA = 1092;

    public static final int REQUEST_GALLERY = 1365;
    public static final int REQUEST_FILE = 1638;
    public static final int CODE_1911 = 1911;
    public static final int CODE_2184 = 2184;

    public static final int CODE_2457 = 2457;
    public static final int REQUEST_SPEECH = 2456;
    public static final int REQUEST_ID_CARD_FRONT = 2455;
    public static final int REQUEST_ID_CARD_BACK = 2454;
    public static final int REQUEST_BANK_CARD = 2453;
    public static final int REQUEST_PUBLIC_LINK = 2452;
    public static final int REQUEST_ASSET = 2451;
    public static final int REQUEST_PAY = 2450;
    public static final int REQUEST_LOGIN = 2449;

    /**
     * 添加WebView的JS监听（必须和mWebView.getSettings().setJavaScriptEnabled(true);一起使用）
     *
     * @param metnodName     在js里面的对象名（window.metnodName）
     * @param JsInstance     实现这个类需要把类中的函数设置为@JavascriptInterface
     */
    public static void addJsInterface(WebView mWebView, String metnodName, Object JsInstance) {
        /**  set JavaScriptInterface */
        mWebView.addJavascriptInterface(JsInstance, metnodName);
    }

    // Script calls arrive on a background thread, so onWebBack posts its work to the WebView's
    // thread. With no history left the activity finishes. Otherwise the named callback runs, which
    // in the injected script performs the original go(-1).
    public static void addBackInterceptor(final Activity activity, final WebView webView) {
        WebViewHelper.addJsInterface(webView, "Android", new Object() {
            @JavascriptInterface
            @SuppressWarnings("unused")
            public void onWebBack(final String callbackName) {
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!webView.canGoBack()) {
                            activity.finish();
                        } else {
                            CommonUtils.callJsFunction(webView, callbackName);
                        }
                    }
                });
            }
        });
    }

    // Returns true when the URL was handled here and the WebView should not load it itself. Links
    // with the two app-payment schemes open through ACTION_VIEW, and when nothing can open them a
    // toast asks the user to install the matching app.
    public static boolean handlePayUrl(Context context, WebView mWebView, @NonNull String checkUrl) {
        // 微信/支付宝支付链接交由外部应用处理
        if (checkUrl.startsWith("weixin://wap/pay?") || checkUrl.startsWith("alipays://platformapi/startApp?")) {
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(checkUrl));
                context.startActivity(intent);
            } catch (Exception e) {
                ViewUtils.showToast(context, new StringBuffer().append("请下载安装最新版")
                        .append(checkUrl.startsWith("weixin://wap/pay?") ? "微信" : "支付宝").toString());
            }
            return true;
        } else if (checkUrl.startsWith("https://wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb")) {
            // 判断用户4.4.4手机
            if ("4.4.3".equals(android.os.Build.VERSION.RELEASE) ||
                    "4.4.4".equals(android.os.Build.VERSION.RELEASE)) {
                // Formatting with an empty argument leaves the host unchanged. On 4.4.3 and 4.4.4,
                // a small page with that base URL redirects by script; other versions load the URL
                // directly with that host as the Referer header.
                String host = String.format("https://shop.example/%s", "");
                mWebView.loadDataWithBaseURL(host, "<script>window.location.href=\"" + checkUrl + "\";</script>", "text/html", "utf-8", null);
            } else {
                Map<String, String> extraHeaders = new HashMap<>();
                String host = String.format("https://shop.example/%s", "");
                //设置referer
                extraHeaders.put("Referer", "" + host + "");
                mWebView.loadUrl(checkUrl, extraHeaders);
            }
            return true;
        }
        return false;
    }

    /**
     * 给WebView的JS文档中注入代码，将history的后退交给原生处理
     */
    public static void injectHistoryOverride(WebView mWebView) {
        String bridgeCallbackName = "__bmBridgeGo__c2ZhX2NhbGxiYWNrX2VlODVmZTJk";
        // The window flag stops a second injection into the same page from wrapping the overrides
        // again, so the saved go stays the browser's own. Only back() and go(-1) are redirected;
        // other go arguments pass straight through.
        String javaScript = "javascript:" +
                "!function(){" +
                "if(!window._NATIVE_OVERRIDED_HISTORY){" +
                "var _native_go=History.prototype.go;" +
                "var bridgeCallbackName='" + bridgeCallbackName + "';" +
                "window[bridgeCallbackName]=function(){_native_go.call(window.history,-1)};" +
                "History.prototype.back=function(){" +
                "Android.onWebBack(bridgeCallbackName);};" +
                "History.prototype.go=function(arg){" +
                "if(-1===arg){" +
                "Android.onWebBack(bridgeCallbackName);}else{_native_go.call(window.history,arg);}}," +
                "window._NATIVE_OVERRIDED_HISTORY=!0}}()";
        mWebView.loadUrl(javaScript);
    }

    /**
     * 给WebView启用第三方Cookie
     */
    public static void enableThirdPartyCookies(WebView mWebView) {
        // setAcceptThirdPartyCookies exists from API 21; on older versions the WebView is left
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(mWebView, true);
        }
    }

    /**
     * 给WebView的UA末尾添加 " acmeapp/版本号"
     */
    public static void appendUserAgent(WebView mWebView, String versionName) {
        // The suffix is appended on every call, so calling twice on the same WebView adds it
        // twice.
        StringBuilder sb = new StringBuilder(mWebView.getSettings().getUserAgentString());
        sb.append(" ").append("acmeapp/").append(versionName);
        mWebView.getSettings().setUserAgentString(sb.toString());
    }
}
