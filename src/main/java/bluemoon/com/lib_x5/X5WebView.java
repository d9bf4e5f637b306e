/*
 * A WebView subclass that applies one fixed set of WebSettings in the two-argument constructor;
 * the one-argument constructor reaches it with null attributes.
 */
package bluemoon.com.lib_x5;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * 页面所用的 X5 WebView：开启脚本、DOM 存储与页面缩放适配
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        this(context, null);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        // Wide viewport plus overview mode lay the page out at its declared viewport width, then
        // scale it to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
    }
}
