/*
 * Base fragment that hosts an X5WebView page and wires its engine callbacks back to the fragment.
 * onPreCreate reads the url, title, style and share arguments, falling back to defaults. initView
 * then builds the title bar, inflates an optional custom view and installs the clients. initData
 * loads the url. Whether a title exists decides the loading UI: with a title, the action bar is
 * shown and progress is reported; without one, a loading view is shown from page start to page
 * finish. Main-frame errors set loadError, and onPageFinished turns that flag into the error view.
 */
package bluemoon.com.lib_x5.base;

import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import bluemoon.com.lib_x5.R;
import bluemoon.com.lib_x5.X5WebView;
import bluemoon.com.lib_x5.bean.ShareItem;
import bluemoon.com.lib_x5.bean.TitleStyle;
import bluemoon.com.lib_x5.bean.WorkOrderItem;
import bluemoon.com.lib_x5.listener.ViewClickListener;
import bluemoon.com.lib_x5.listener.WebViewHost;
import bluemoon.com.lib_x5.statusbar.CommonUtils;
import bluemoon.com.lib_x5.statusbar.JsBridge;
import bluemoon.com.lib_x5.statusbar.ViewUtils;
import bluemoon.com.lib_x5.statusbar.WebViewHelper;
import bluemoon.com.lib_x5.widget.WebViewActionBar;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public abstract class BaseSimpleWebViewFragment extends BaseX5Fragment implements WebViewHost {

    protected X5WebView webView;
    protected TextView emptyView;
    protected WebViewActionBar actionBar;
    protected View topLayout;
    //标记返回键事件是否由JS响应
    private boolean backEnabled;
    //标记是否加载出错
    private boolean loadError;
    private boolean fullScreen;
    //网址
    protected String url;
    //页面标题
    protected String title;
    //导航栏风格
    private TitleStyle titleStyle;
    //分享对象
    protected ShareItem shareItem;
    protected WorkOrderItem workOrderItem;
    /**
     * Set to this in onPreCreate. The clients call through it, and they are only installed later
     * in initView, so it is never null when they run.
     */
    private BaseSimpleWebViewFragment host;
    private View customView;

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            // With no title there is no action bar, so this hides the full-page loading started in
            // onPageStarted.
            if (BaseSimpleWebViewFragment.this.title == null) {
                host.hideLoading();
            }
            //loadError为true表示加载失败
            if (loadError) {
                host.showErrorView();
            } else {
                host.hideErrorView();
            }
            // Cleared after use; otherwise one failed load would show the error view on every
            // later page.
            loadError = false;
            if (isBackIntercepted()) {
                // Injected on every finished page, since each new document needs the history
                // override again.
                WebViewHelper.injectHistoryOverride(webView);
            }
            host.onPageLoaded();
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
            if (BaseSimpleWebViewFragment.this.title == null) {
                host.showPageLoading();
            }
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(webView, request, error);
            // Only main-frame failures count; a failed image or iframe does not bring up the error
            // view.
            if (request.isForMainFrame()) {
                loadError = true;
            }
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            super.onReceivedError(webView, errorCode, description, failingUrl);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //在API 23及以上时错误回调由onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error)处理
                return;
            }
            loadError = true;
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError sslError) {
            // With a title bar, the engine's default SSL handling runs; without one, the load is
            // cancelled.
            if (hasTitleBar()) {
                super.onReceivedSslError(webView, handler, sslError);
            } else {
                handler.cancel();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            return host.shouldOverrideUrl(webView, url);
        }
    };

    private WebChromeClient webChromeClient = new WebChromeClient() {
        //显示网页加载的进度
        @Override
        public void onProgressChanged(WebView webView, int progress) {
            super.onProgressChanged(webView, progress);
            // Progress is reported only when the action bar exists, mirroring the title-null check
            // in onPageStarted.
            if (BaseSimpleWebViewFragment.this.title != null) {
                host.onPageProgressChanged(webView, progress);
            }
        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
            if (title != null) {
                String url = webView.getUrl();
                if (!url.contains(title)) {
                    host.onTitleReceived(webView, title);
                }
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> uploadMsg, FileChooserParams fileChooserParams) {
            // The array callback is used here and the single-Uri one in openFileChooser; the other
            // argument is always null.
            host.showFileChooser(null, uploadMsg);
            // Returning true tells the engine that the fragment owns uploadMsg and will deliver
            // the result.
            return true;
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadFile,
                                    String acceptType, String capture) {
            host.showFileChooser(uploadFile, null);
        }
    };

    private DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
            host.startDownload(url, null, mimeType, true, null);
        }
    };

    /**
     * Builds arguments for a plain page: not full screen, with no style, share item or work order.
     */
    public static Bundle createArguments(String url, String title) {
        return createArguments(url, title, false, null, null, null);
    }

    private static Bundle createArguments(String url, String title, boolean isFull,
                                          TitleStyle style, ShareItem shareItem, WorkOrderItem workOrderItem) {
        // Passes back=false, so bundles made by these helpers never enable the JS back handling.
        return buildArguments(url, title, false, isFull, style, shareItem, workOrderItem);
    }

    /**
     * Keys must match those read in readArguments. Null objects are left out, so getSerializable
     * later returns null for them.
     */
    private static Bundle buildArguments(String url, String title, boolean back,
                                         boolean isFull, TitleStyle style, ShareItem shareItem, WorkOrderItem workOrderItem) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        bundle.putBoolean("back", back);
        bundle.putBoolean("isFull", isFull);
        if (style != null) {
            bundle.putSerializable("style", style);
        }
        if (shareItem != null) {
            bundle.putSerializable("shareItem", shareItem);
        }
        if (workOrderItem != null) {
            bundle.putSerializable("workOrderItem", workOrderItem);
        }
        return bundle;
    }

    @Override
    protected void onPreCreate() {
        super.onPreCreate();
        // Must run before initView installs the clients, since they dereference host.
        this.host = this;
        activity.getWindow().setFormat(PixelFormat.TRANSLUCENT);
        readArguments();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_x5webview;
    }

    /**
     * 在这里获取传递过来的参数
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            url = bundle.getString("url");
            title = bundle.getString("title");
            fullScreen = bundle.getBoolean("isFull", false);
            backEnabled = bundle.getBoolean("back", false);
            titleStyle = (TitleStyle) bundle.getSerializable("style");
            shareItem = (ShareItem) bundle.getSerializable("shareItem");
            workOrderItem = (WorkOrderItem) bundle.getSerializable("workOrderItem");
        }
        // A missing bundle or an empty url falls back to getDefaultUrl(). The title is replaced
        // only when null, so an empty title still shows the action bar.
        if (TextUtils.isEmpty(url)) {
            url = getDefaultUrl();
        }
        if (title == null) {
            title = getDefaultTitle();
        }
    }

    @Override
    protected void initView(View view) {
        topLayout = view.findViewById(R.id.layout_top);
        actionBar = view.findViewById(R.id.title_bar);
        webView = view.findViewById(R.id.web_view);
        emptyView = view.findViewById(R.id.view_empty);
        initTitleBar();
        initCustomView();
        // Clients are installed after the title bar is set up and before initData loads the url,
        // so the first load is already observed.
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
        webView.setDownloadListener(downloadListener);
        WebViewHelper.appendUserAgent(webView, getAppName());
        if (acceptsThirdPartyCookies()) {
            WebViewHelper.enableThirdPartyCookies(webView);
        }
    }

    public final View getCustomView() {
        return customView;
    }

    //按需主动重写此方法
    protected int getCustomLayoutId() {
        return 0;
    }

    protected void onCustomViewInflated(View customView) {
    }

    private void initCustomView() {
        // 0 means that no custom layout is wanted.
        if (getCustomLayoutId() != 0) {
            int resId = getCustomLayoutId();
            ViewStub stub = rootView.findViewById(R.id.vs_above);
            // ViewStub.inflate removes the stub from the tree, so a second call finds null and
            // inflates nothing.
            if (stub != null) {
                stub.setLayoutResource(resId);
                customView = stub.inflate();
                onCustomViewInflated(customView);
            }
        }
    }

    private void initTitleBar() {
        // A style passed in the arguments wins over getTitleStyle().
        if (titleStyle == null) {
            titleStyle = getTitleStyle();
        }
        applyStatusBar();
        updateTopBackground();
        if (title != null) {
            if (isImmersive()) {
                // In immersive mode the bar is padded so its content sits below the translucent
                // status bar.
                ViewUtils.setStatusBarPadding(actionBar, true);
            }
            actionBar.setVisibility(View.VISIBLE);
            // A tap goes back and a long press shares the current page.
            actionBar.setListener(new ViewClickListener() {
                @Override
                public void onClick(View v) {
                    onBackClick();
                }

                @Override
                public void onLongClick(View v) {
                    shareCurrentPage();
                }
            });
            actionBar.setStyle(titleStyle);
            actionBar.getTitleView().setText(title);
            // The share icon appears only when a ShareItem was passed.
            if (shareItem != null) {
                actionBar.getImgRightView().setImageResource(R.drawable.ic_share);
                actionBar.getImgRightView().setVisibility(View.VISIBLE);
            }
            setActionBar(actionBar);
        } else {
            // Without a title the bar is hidden, and updateTopBackground pads topLayout instead.
            actionBar.setVisibility(View.GONE);
        }
    }

    private void loadUrl(String url) {
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    public void updateTopBackground() {
        // Applies only when isImmersive() is true, no title was given and the page is not full
        // screen. The gradient also needs a style.
        if (isImmersive() && title == null && !fullScreen) {
            if (titleStyle != null) {
                CommonUtils.setGradientBackground(topLayout, titleStyle.startColor, titleStyle.endColor);
            }
            ViewUtils.setStatusBarPadding(topLayout, true);
        }
    }

    @Override
    protected void initData() {
        loadUrl(url);
        // The back interceptor is added only after loading starts; onPageFinished keeps
        // reinjecting the history override.
        if (isBackIntercepted()) {
            WebViewHelper.addBackInterceptor(activity, webView);
        }
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            // Hidden and destroyed before super.onDestroyView, while the view tree still holds the
            // WebView.
            ViewUtils.setVisibility(webView, View.GONE);
            webView.destroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides any page loading view so it does not stay up while the fragment is paused.
        hideLoading();
    }

    /**
     * 按需主动重写此方法
     */
    public void applyStatusBar() {
        if (isImmersive()) {
            ViewUtils.setTranslucentStatusBar(getActivity());
        }
    }

    /**
     * Returns true when the press was consumed. With back handling on and the error view visible,
     * it returns false so the host can close. With back handling on otherwise, JS is notified.
     * With it off, WebView history is used, and false is returned when there is none.
     */
    public boolean handleBackPress() {
        if (backEnabled && emptyView.getVisibility() == View.VISIBLE) {
            //错误页直接关闭，不回调给JS
            return false;
        }
        if (backEnabled) {
            JsBridge.notifyCloseWebView(webView);
            return true;
        }
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

}
