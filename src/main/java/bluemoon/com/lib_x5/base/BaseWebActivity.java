/*
 * Hosts one X5 web page inside an activity. preCreate reads the page settings from intent extras,
 * and initView binds the views and attaches web, chrome and download callbacks. Those callbacks
 * forward to WebViewHost methods through pageView, which is this activity. A null title means no
 * title bar: the page then uses a loading indicator driven by page start and finish instead of
 * progress updates. Load errors are collected in loadError during a load and turned into the error
 * view when the page finishes. Back presses go through web history, a JavaScript close request or
 * goBack.
 */
package bluemoon.com.lib_x5.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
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

public abstract class BaseWebActivity extends BaseActivity implements WebViewHost {

	/**
	 * Assigned to this in preCreate. Every callback below dereferences it, so it must be set
	 * before the web view starts loading.
	 */
	protected BaseWebActivity pageView;
	protected X5WebView webView;
	protected WebViewActionBar titleBar;
	protected TextView emptyView;
	protected View topLayout;
	protected String url;
	protected String title;

	private View customView;
	protected ShareItem shareItem;
	protected WorkOrderItem workOrderItem;
	private boolean fullScreen;
	private TitleStyle titleStyle;
	private boolean finishOnBack;
	/**
	 * Set by the error callbacks during a load. Read and reset in onPageFinished, so each load
	 * starts with no error.
	 */
	private boolean loadError;

	/**
	 * Called from preCreate and again from onNewIntent. Serializable extras missing from the
	 * intent overwrite the fields with null. A null or empty url falls back to getDefaultUrl. Only
	 * a null title falls back, so an empty title still shows an empty title bar.
	 */
	private void parseIntent(Intent intent) {
		if (intent != null) {
			url = intent.getStringExtra("url");
			title = intent.getStringExtra("title");

			fullScreen = intent.getBooleanExtra("isFull", false);
			finishOnBack = intent.getBooleanExtra("back", false);

			titleStyle = (TitleStyle) intent.getSerializableExtra("style");
			shareItem = (ShareItem) intent.getSerializableExtra("shareItem");
			workOrderItem = (WorkOrderItem) intent.getSerializableExtra("workOrderItem");
		}
		if (TextUtils.isEmpty(url)) url = getDefaultUrl();
		if (title == null) title = getDefaultTitle();
	}

	private WebViewClient webViewClient = new WebViewClient() {
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);

			// Without a title bar the loading indicator shown in onPageStarted is the only
			// feedback, so it is hidden here.
			if (BaseWebActivity.this.title == null) {
				pageView.hideLoading();
			}
			if (loadError) {
				pageView.showErrorView();
			} else {
				pageView.hideErrorView();
			}
			loadError = false;
			// Runs after every finished load while back interception is enabled.
			if (isBackIntercepted())
				WebViewHelper.injectHistoryOverride(view);
			pageView.onPageLoaded();
		}

		@Override
		public void onPageStarted(WebView web, String url, Bitmap favicon) {
			super.onPageStarted(web, url, favicon);
			if (BaseWebActivity.this.title == null)
				pageView.showPageLoading();
		}


		@Override
		public void onReceivedError(WebView webView, int errorCode, String description,
									String failingUrl) {
			super.onReceivedError(webView, errorCode, description, failingUrl);
			// From Android M on, errors come only from the request-based overload below. That
			// overload ignores failures that are not for the main frame.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) return;
			loadError = true;
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			return pageView.shouldOverrideUrl(view, url);
		}

		@Override
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
			super.onReceivedError(view, request, error);
			if (request.isForMainFrame())
				loadError = true;
		}

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
			// With a title bar the default SSL handling applies; without one the load is
			// cancelled.
			if (hasTitleBar()) super.onReceivedSslError(view, handler, error);
			else handler.cancel();
		}
	};
	private WebChromeClient chromeClient = new WebChromeClient() {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
			// Progress is forwarded only when a title bar exists; untitled pages use the
			// start/finish indicator instead.
			if (BaseWebActivity.this.title != null)
				pageView.onPageProgressChanged(view, newProgress);
		}

		@Override
		public void openFileChooser(ValueCallback<Uri> uploadFile,
									String acceptType, String captureType) {
			// The single-file callback path, with no multi-file callback.
			pageView.showFileChooser(uploadFile, null);
		}

		@Override
		public void onReceivedTitle(WebView webView, String title) {
			super.onReceivedTitle(webView, title);
			// Titles that appear inside the current URL are dropped, such as when the URL itself
			// is reported as the title.
			if (title == null || webView.getUrl().contains(title)) return;
			pageView.onTitleReceived(webView, title);
		}

		@Override
		public boolean onShowFileChooser(WebView webView,
										 ValueCallback<Uri[]> filePathCallback,
										 WebChromeClient.FileChooserParams fileChooserParams) {
			// Returning true takes ownership of filePathCallback, so showFileChooser must
			// eventually answer it.
			pageView.showFileChooser(null, filePathCallback);
			return true;
		}
	};
	private DownloadListener downloadListener = new DownloadListener() {
		@Override
		public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
			// userAgent, contentDisposition and contentLength are not passed on.
			pageView.startDownload(url, null, mimetype, true, null);
		}
	};

	public final View getCustomView() {
		return customView;
	}

	public static Intent createIntent(Context context, String url, String title, boolean fullScreen,
									  TitleStyle titleStyle, ShareItem shareItem,
									  WorkOrderItem workOrderItem, Class clazz) {
		// The back flag is always false here, so activities started through these factories never
		// get finishOnBack.
		return buildIntent(context, url, title, false, fullScreen, titleStyle, shareItem, workOrderItem, clazz);
	}

	private static Intent buildIntent(Context context, String url, String title, boolean back,
									  boolean fullScreen, TitleStyle style, ShareItem shareItem,
									  WorkOrderItem workOrderItem, Class clazz) {
		Intent intent = new Intent(context, clazz);
		intent.putExtra("url", url);
		intent.putExtra("title", title);
		intent.putExtra("back", back);
		intent.putExtra("isFull", fullScreen);
		// Null items are left out, so parseIntent reads them back as null.
		if (style != null)
			intent.putExtra("style", style);
		if (shareItem != null) {
			intent.putExtra("shareItem", shareItem);
		}
		if (workOrderItem != null)
			intent.putExtra("workOrderItem", workOrderItem);
		return intent;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_x5webview;
	}

	private void initAboveView() {
		// Called from initView after the title bar is set up. The stub is inflated at most once
		// per activity; otherwise customView stays null.
		if (getCustomViewLayoutId() != 0) {
			int customId = getCustomViewLayoutId();
			View viewStub = findViewById(R.id.vs_above);
			if (viewStub != null) {
				((ViewStub) viewStub).setLayoutResource(customId);
				customView = ((ViewStub) viewStub).inflate();
				onCustomViewInflated(customView);
			}
		}
	}

	/**
	 * 返回上方View的布局id，0表示不添加
	 */
	protected int getCustomViewLayoutId() {
		return 0;
	}

	protected void onCustomViewInflated(View customView) {

	}

	@Override
	protected void loadInitialUrl() {

		// By this point parseIntent has filled url and initView has set webView.
		loadUrlIfReady(url);
		if (isBackIntercepted()) {
			WebViewHelper.addBackInterceptor(this, webView);
		}
	}

	@Override
	protected void preCreate() {
		super.preCreate();
		// Set before setContentView runs in onCreate.
		getWindow().setFormat(PixelFormat.TRANSLUCENT);
		pageView = this;
		parseIntent(getIntent());
	}

	@Override
	protected void initView() {
		topLayout = findViewById(R.id.layout_top);
		titleBar = findViewById(R.id.title_bar);
		webView = findViewById(R.id.web_view);
		emptyView = findViewById(R.id.view_empty);
		initTitleBar();
		initAboveView();
		// The clients are attached before loadInitialUrl, so the first load already reports
		// through them.
		webView.setWebViewClient(webViewClient);
		webView.setWebChromeClient(chromeClient);
		webView.setDownloadListener(downloadListener);
		WebViewHelper.appendUserAgent(webView, getAppName());
		if (acceptsThirdPartyCookies()) WebViewHelper.enableThirdPartyCookies(webView);
	}

	private void initTitleBar() {

		// A style from the intent wins; otherwise the subclass default from getTitleStyle is used.
		if (titleStyle == null) {
			titleStyle = getTitleStyle();
		}
		initStatusBar();

		initTopGradient();

		// A non-null title shows the title bar; a null title hides it and leaves the top area to
		// initTopGradient.
		if (title != null) {
			if (isImmersive()) {
				ViewUtils.fitStatusBar(titleBar, true);
			}
			titleBar.setVisibility(View.VISIBLE);
			titleBar.setListener(new ViewClickListener() {

				@Override
				public void onLongClick(View view) {
					// A long press shares the current page, and a click acts as back.
					shareCurrentPage();
				}

				@Override
				public void onClick(View view) {
					onBackClick();
				}
			});
			titleBar.setStyle(titleStyle);
			titleBar.getTitleView().setText(title);
			if (shareItem != null) {
				titleBar.getImgRightView().setImageResource(R.drawable.ic_share);
				titleBar.getImgRightView().setVisibility(View.VISIBLE);
			}

			setActionBar(titleBar);
		} else {
			titleBar.setVisibility(View.GONE);
		}
	}

	private void loadUrlIfReady(String url) {
		if (webView != null) webView.loadUrl(url);
	}


	@Override
	public void onBackPressed() {
		// Presses repeated within 500 ms are ignored.
		if (CommonUtils.isRepeatedClick(500)) return;
		// With finishOnBack set, a visible empty view leaves at once; otherwise the page is asked
		// via JsBridge to close itself. Without finishOnBack, web history is walked before goBack.
		if (finishOnBack && emptyView.getVisibility() == View.VISIBLE) {
			goBack();
			return;
		}
		if (finishOnBack)
			JsBridge.notifyCloseWebView(webView);
		else if (webView.canGoBack())
			webView.goBack();
		else
			goBack();
	}


	@Override
	protected void onDestroy() {
		if (webView != null) {
			// The view is hidden before destroy, and super.onDestroy runs last.
			ViewUtils.setVisibility(webView, View.GONE);
			webView.destroy();
		}
		super.onDestroy();
	}


	@Override
	protected void onNewIntent(Intent intent) {

		// setIntent is not called, so getIntent() still returns the launching intent.
		parseIntent(intent);
		loadUrlIfReady(url);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pausing always hides the loading indicator.
		hideLoading();
	}


	public static void start(Context context, String url, String title, TitleStyle style,
							 WorkOrderItem workOrderItem, Class clazz) {
		// Always not full screen and without a share item.
		launch(context, url, title, false, style, null, workOrderItem, clazz);
	}

	public static void launch(Context context, String url, String title, boolean fullScreen,
							  TitleStyle style, ShareItem shareItem,
							  WorkOrderItem workOrderItem, Class clazz) {

		context.startActivity(createIntent(context, url, title, fullScreen, style, shareItem, workOrderItem, clazz));
	}

	public void initStatusBar() {
		if (isImmersive()) {
			ViewUtils.setImmersiveStatusBar(this);
		}
	}

	public void initTopGradient() {
		// Applied only when immersive, untitled and not full screen. Status-bar padding is added
		// even when no style supplies gradient colors.
		if (isImmersive() && title == null && !fullScreen) {
			if (titleStyle != null)
				CommonUtils.setGradientBackground(topLayout, titleStyle.startColor, titleStyle.endColor);

			ViewUtils.fitStatusBar(topLayout, true);
		}
	}


}
