/*
 * Implements most JsBridgeListener callbacks for a web page activity, turning calls from page
 * JavaScript into native actions and sending the outcomes back to JavaScript. A bridge call that
 * opens another screen stores its JavaScript callback name in a field for that kind of request,
 * then starts an activity with a WebViewHelper request code. onActivityResult later matches that
 * code, builds a result object through an overridable parse method and sends it to the saved
 * callback. Actions that need a permission go through XXPermissions first, and denials are routed
 * to showPermissionDenied. File chooser callbacks from the web view are held until a camera,
 * gallery or file result arrives, and are then completed or cancelled.
 */
package bluemoon.com.lib_x5.base;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import bluemoon.com.lib_x5.R;
import bluemoon.com.lib_x5.bean.AppInfoParam;
import bluemoon.com.lib_x5.bean.BaseParam;
import bluemoon.com.lib_x5.bean.CameraAuthorityParam;
import bluemoon.com.lib_x5.bean.JumpItem;
import bluemoon.com.lib_x5.bean.LocationParam;
import bluemoon.com.lib_x5.bean.LoginParam;
import bluemoon.com.lib_x5.bean.PayParam;
import bluemoon.com.lib_x5.bean.PhoneParam;
import bluemoon.com.lib_x5.bean.ScanParam;
import bluemoon.com.lib_x5.bean.ShareItem;
import bluemoon.com.lib_x5.bean.SpeechParam;
import bluemoon.com.lib_x5.bean.TitleStyle;
import bluemoon.com.lib_x5.listener.JsBridgeListener;
import bluemoon.com.lib_x5.statusbar.CommonUtils;
import bluemoon.com.lib_x5.statusbar.JsBridge;
import bluemoon.com.lib_x5.statusbar.Logger;
import bluemoon.com.lib_x5.statusbar.ViewUtils;
import bluemoon.com.lib_x5.statusbar.WebViewHelper;
import bluemoon.com.lib_x5.download.DownloadHelper;
import bluemoon.com.lib_x5.download.DownloadListener2;
import bluemoon.com.lib_x5.widget.WebViewActionBar;

import cn.com.daltator.lib_mini.WXMiniHelper;
import cn.com.daltator.lib_mini.WXMiniItem;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

import java.util.List;
import java.util.Map;

/**
 * 此类是webview通用封装，提供了不少的默认实现
 */
public abstract class BaseWebActivity2 extends BaseWebActivity implements JsBridgeListener, DownloadListener2 {

    /**
     * Single-file chooser callback from the web view. It is held until deliverUploadUri or
     * cancelFileChooser answers it, and is then set to null.
     */
    protected ValueCallback<Uri> uploadCallback;
    /**
     * Array form of the chooser callback. multiFileMode, set in showFileChooser, decides whether
     * this one or uploadCallback is in use.
     */
    protected ValueCallback<Uri[]> uploadCallbacks;
    /**
     * Each String field from here on holds the JavaScript callback name of the latest pending
     * request of its kind. A newer request of the same kind overwrites it, so only the last caller
     * gets the result.
     */
    protected String loginCallback;
    protected String payCallback;
    protected String scanCallback;
    protected String speechCallback;
    protected String baseCallback;
    protected String locationCallback;
    /**
     * Shared by both ID card sides. The request code chosen in identifyIdCard tells
     * onActivityResult which side to pass to parseMediaResult.
     */
    protected String imageCallback;
    /**
     * Set by identifyBankCard and answered in onActivityResult for REQUEST_BANK_CARD with
     * parseUploadResult's string.
     */
    protected String fileUploadCallback;
    protected String contactCallback;
    /**
     * Set by identifyAsset and answered for REQUEST_ASSET: false on cancel, or parseUserResult's
     * JSON on success.
     */
    protected String userInfoCallback;
    /**
     * Replaced only after storage permission is granted in startDownload, and answered from
     * onDownloadFinish.
     */
    protected String downloadCallback;
    protected String qrCallback;
    /**
     * Created in initView only when getDownloadDir returns a non-empty path. Otherwise it stays
     * null, and startDownload opens the URL through CommonUtils.openUrl instead.
     */
    protected DownloadHelper downloadHelper;

    /**
     * Created on the first openMiniProgram call that gets past the install check, then reused.
     */
    protected WXMiniHelper wxMiniHelper;
    /**
     * True when the last granted chooser request came with only the array callback.
     * handleFileChooserResult uses it to decide which callback must be present before it parses
     * anything.
     */
    protected boolean multiFileMode = false;

    /**
     * When alwaysDeny is true, a dialog pointing to the settings screen is shown with the tip
     * text. Otherwise only a short message with the same tip appears.
     */
    @Override
    public void showPermissionDenied(int permissionTipId, boolean alwaysDeny, String... permissions) {
        if (alwaysDeny) {
            CommonUtils.showGoToSettingsDialog(pageView, getString(permissionTipId));
        } else {
            ViewUtils.showMessage(pageView, permissionTipId);
        }
    }

    /**
     * Returns true when the URL was handled. The bridge first tries to dispatch it as a call under
     * the scheme from buildMallScheme. Only when that returns false is isUrlAllowed consulted.
     */
    @Override
    public boolean shouldOverrideUrl(WebView view, String url) {
        return JsBridge.dispatchJsCall(view, buildMallScheme(), url, this) || isUrlAllowed(url);
    }

    /**
     * By default this hands the URL to WebViewHelper.handlePayUrl, and its boolean becomes the
     * override decision in shouldOverrideUrl.
     */
    @Override
    public boolean isUrlAllowed(String url) {
        return WebViewHelper.handlePayUrl(pageView, webView, url);
    }

    /**
     * No-op by default, like the other empty bridge hooks here; subclasses override the ones their
     * pages use.
     */
    @Override
    public void openPersonal(String userId) {

    }

    @Override
    public void openSfaScan(String uri) {

    }

    /**
     * Reports to the callback, as a flag, whether CommonUtils.openWeixin succeeded.
     */
    @Override
    public void openWeChat(WebView view, String callback) {
        boolean isSuccess = CommonUtils.openWeixin(view.getContext(), null);
        CommonUtils.callJsWithFlag(view, callback, isSuccess);
    }

    @Override
    public void showCustomerService(WebView view, String param) {
        CommonUtils.showServiceDialog(pageView);
    }

    /**
     * Final, so subclasses customise startPageForResult instead. baseCallback is stored before the
     * page starts, and the REQUEST_PUBLIC_LINK result goes through parseBaseResult to it.
     */
    @Override
    public final void openPublicLink(WebView view, String url, String title, String callback) {
        baseCallback = callback;
        startPageForResult(view, url, title, WebViewHelper.REQUEST_PUBLIC_LINK);
    }

    /**
     * The callback and params are not used; the activity simply finishes through goBack.
     */
    @Override
    public void closeWebView(WebView view, String callback, Map<String, String> params) {
        goBack();
    }

    @Override
    public void identifyAsset(WebView view, String callback) {
        userInfoCallback = callback;
        startIdentifyAsset(WebViewHelper.REQUEST_ASSET);
    }

    /**
     * Storage permission is requested before every share. performShare runs only after a grant. On
     * denial, only the permission tip is shown and nothing is sent back to JavaScript.
     */
    @Override
    public void share(final WebView view, final String key, final String title, final String content, final String icon, final String url, final String h5, final String router, final String sourceType) {
        final ShareItem shareItem = new ShareItem(key, url, title, icon, content, h5, router);
        XXPermissions.with(this).permission(Permission.Group.STORAGE).request(new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean isAll) {
                performShare(shareItem, sourceType);
            }

            @Override
            public void noPermission(List<String> denied, boolean quick) {
                BaseWebActivity2.this.showPermissionDenied(R.string.no_share_permission, quick, Permission.Group.STORAGE);
            }
        });

    }

    @Override
    public void closeLbsTrack(String businessId, String businessType) {

    }

    @Override
    public void startLbsTrack(String businessId, String businessType) {

    }

    /**
     * Always answers the callback. data holds whether the camera permission is granted, while
     * result is true in both branches.
     */
    @Override
    public void checkCameraAuthority(final WebView view, final String callback) {
        CommonUtils.checkCameraPermission(this, new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean isAll) {
                CameraAuthorityParam authorityParam = new CameraAuthorityParam();
                authorityParam.data = true;
                authorityParam.setResult(true);
                CommonUtils.callJsWithParam(view, callback, authorityParam);
            }

            @Override
            public void noPermission(List<String> denied, boolean quick) {
                CameraAuthorityParam authorityParam = new CameraAuthorityParam();
                authorityParam.data = false;
                authorityParam.setResult(true);
                CommonUtils.callJsWithParam(view, callback, authorityParam);
            }
        });
    }

    /**
     * The REQUEST_BANK_CARD result is later answered on fileUploadCallback with the string from
     * parseUploadResult.
     */
    @Override
    public final void identifyBankCard(WebView view, String callback) {
        fileUploadCallback = callback;
        startIdentifyBankCard(WebViewHelper.REQUEST_BANK_CARD);
    }

    /**
     * A null or empty URL is answered at once with false and an error text. Otherwise the file is
     * downloaded with openAfterDownload false.
     */
    @Override
    public final void downloadAttachment(WebView view, final String url, final String title, String type, String callback) {
        if (TextUtils.isEmpty(url)) {
            CommonUtils.callJsWithFlagAndText(view, callback, false, getString(R.string.err_download_url_empty));
            return;
        }
        startDownload(url, title, null, false, callback);
    }

    /**
     * Same as downloadAttachment except that openAfterDownload is true, so DownloadHelper is asked
     * to open the file when done.
     */
    @Override
    public final void openDocument(WebView view, final String url, final String title, String type, String callback) {
        if (TextUtils.isEmpty(url)) {
            CommonUtils.callJsWithFlagAndText(view, callback, false, getString(R.string.err_download_url_empty));
            return;
        }
        startDownload(url, title, null, true, callback);
    }

    @Override
    public void shareCurrentPage() {
        shareCurrent();
    }

    @Override
    public void showErrorView() {
        ViewUtils.setVisibility(emptyView, View.VISIBLE);
    }

    @Override
    public void copyToClipboard(String content, String callback) {
        boolean isSuccess = CommonUtils.copyToClipboard(this, content);
        CommonUtils.callJsWithFlag(webView, callback, isSuccess);
    }

    /**
     * isShare must be exactly the string "true". Anything else, including null, hides the right
     * title icon and clears shareItem, and shareCurrent then does nothing.
     */
    @Override
    public void configShare(WebView view, String key, String title, String content, String icon, String url, String h5, String router, String isShare, String sourceType) {
        if ("true".equals(isShare)) {
            titleBar.getImgRightView().setVisibility(View.VISIBLE);
            shareItem = new ShareItem(key, url, title, icon, content, h5, router);
        } else {
            titleBar.getImgRightView().setVisibility(View.GONE);
            shareItem = null;
        }
    }

    /**
     * With a workOrderItem whose photoData is already filled, the call reports success. Otherwise
     * the file at path is encoded to Base64, and success depends on that string being non-empty.
     * With no workOrderItem, the callback gets false.
     */
    @Override
    public void getScreenshot(String callback) {
        if (workOrderItem != null) {
            if (!TextUtils.isEmpty(workOrderItem.photoData)) {
                workOrderItem.isSuccess = true;
            } else {
                workOrderItem.photoData = CommonUtils.imageFileToBase64(workOrderItem.path);
                workOrderItem.isSuccess = !TextUtils.isEmpty(workOrderItem.photoData);
            }
            sendResult(callback, workOrderItem);
        } else {
            CommonUtils.callJsWithFlag(webView, callback, false);
        }
    }

    /**
     * The callback is stored before the request. The denial branch answers locationCallback with
     * result false and status LOCATION_CLOSE; a grant calls requestLocation.
     */
    @Override
    public void getLocation(WebView view, String callback) {
        this.locationCallback = callback;

        XXPermissions.with(this).permission(Permission.Group.LOCATION).request(new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean isAll) {
                BaseWebActivity2.this.requestLocation();
            }

            @Override
            public void noPermission(List<String> denied, boolean quick) {
                LocationParam param = new LocationParam();
                param.setResult(false);
                param.setStatus("LOCATION_CLOSE");
                sendResult(locationCallback, param);
            }
        });
    }

    /**
     * A param of "1" selects the back side and any other value selects the front. The side picks
     * both the flag and the request code, so onActivityResult can tell parseMediaResult which side
     * came back.
     */
    @Override
    public final void identifyIdCard(WebView view, String param, String callback) {
        this.imageCallback = callback;
        boolean isFront = !param.equals("1");
        startIdentifyIdCard(isFront, isFront ? WebViewHelper.REQUEST_ID_CARD_FRONT : WebViewHelper.REQUEST_ID_CARD_BACK);
    }

    /**
     * Opens the system contact picker. The chosen contact is read in handleContactPick when
     * REQUEST_CONTACT returns RESULT_OK.
     */
    @Override
    public void getPhoneBook(WebView view, String callback) {
        this.contactCallback = callback;
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, WebViewHelper.REQUEST_CONTACT);
    }

    @Override
    public void call(WebView view, String tel, String callback) {
        CommonUtils.callPhoneWithPermission(pageView, tel, view, callback);
    }

    /**
     * payType is parsed to a double and passed as total. The default startPayPage is empty, so
     * nothing is launched unless a subclass overrides it.
     */
    @Override
    public void pay(WebView view, String url, String title, String payType, String callback) {
        this.payCallback = callback;
        startPayPage(view, url, title, CommonUtils.parseDoubleSafe(payType), WebViewHelper.REQUEST_PAY);
    }

    /**
     * The duration comes from the type argument, not time. A type of "2000" gives 2000. An empty
     * or non-numeric type leaves 0, and how 0 is treated is up to ViewUtils.showToast.
     */
    @Override
    public void toast(String content, String type, String time) {
        long duration = 0;
        if (!TextUtils.isEmpty(type)) {
            try {
                duration = Long.parseLong(type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ViewUtils.showToast(this, content, duration);
    }

    /**
     * The callback is stored only after camera permission is granted. A denied request leaves the
     * previous scanCallback untouched and sends no answer.
     */
    @Override
    public void startScan(final WebView view, final String title, final boolean isContinue, final boolean isScanner, final String btnText, final String callback) {
        CommonUtils.checkCameraPermission(this, new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean isAll) {
                scanCallback = callback;
                startCameraScanner(title, isContinue, isScanner, btnText, WebViewHelper.REQUEST_SCAN);
            }

            @Override
            public void noPermission(List<String> denied, boolean quick) {
                BaseWebActivity2.this.showPermissionDenied(R.string.no_camera_permission, quick, "android.permission.CAMERA");
            }
        });
    }

    /**
     * Returns early with a message when the app is not installed, without answering the callback.
     * A type of "open" reports the helper's immediate boolean. A type of "share" reports later
     * through ShareCallback. Any other type does nothing.
     */
    @Override
    public void openMiniProgram(WebView view, String type, int appType, String userName, String path, String title,
                                String content, String icon, String url, String callback) {
        if (!CommonUtils.isWeixinInstalled(this)) {
            ViewUtils.showMessage(this, R.string.not_found_weixin);
            return;
        }

        if (wxMiniHelper == null) {
            wxMiniHelper = new WXMiniHelper(this);
        }

        WXMiniItem miniItem;
        if ("open".equals(type)) {
            miniItem = new WXMiniItem(appType, userName, path);
            boolean result = wxMiniHelper.openMiniProgram(miniItem, getWxAppId());
            CommonUtils.callJsWithFlag(view, callback, result);
        } else if ("share".equals(type)) {
            miniItem = new WXMiniItem(appType, userName, path, title, content, icon, url);
            wxMiniHelper.shareMiniProgram(miniItem, getWxAppId(), new WXMiniHelper.ShareCallback() {
                @Override
                public void onResult(boolean result) {
                    CommonUtils.callJsWithFlag(view, callback, result);
                }
            });
        }
    }

    /**
     * A title is passed only when enable is true, using type as the text, with null becoming
     * empty; otherwise title stays null. A TitleStyle is built only when both gradient colours
     * parse to non-zero. For example, a start colour that parses to 0 drops the style even when
     * the end colour is valid.
     */
    @Override
    public void openWebView(WebView view, String url, String type, boolean bountce, boolean enable, String h5, String startColor, String endColor, String textColor, String itemColor) {
        String title = null;
        if (enable) {
            title = type == null ? "" : type;
        }

        int start = CommonUtils.parseColorSafe(startColor);
        int end = CommonUtils.parseColorSafe(endColor);
        int title_color = CommonUtils.parseColorSafe(textColor);
        int item_color = CommonUtils.parseColorSafe(itemColor);

        TitleStyle titleStyle = null;
        if (start != 0 && end != 0) {
            titleStyle = new TitleStyle(start, end, title_color, item_color);
        }

        openWebPage(url, title, bountce, titleStyle);
    }

    /**
     * On RESULT_OK, parseLoginResult builds the reply, and by default it just wraps the current
     * getToken().
     */
    @Override
    public void nativeLogin(String callback) {
        this.loginCallback = callback;
        startLogin(WebViewHelper.REQUEST_LOGIN);
    }

    /**
     * onPreload runs first with the raw param, before any value below is read. The reply carries
     * the app name, tokens, cuid, status bar height and installed versionName, and always has
     * result true.
     */
    @Override
    public final void setAppInfo(WebView view, String callback, String param) {
        onPreload(param);
        AppInfoParam appInfoParam = new AppInfoParam();
        appInfoParam.setSource(getAppName());
        appInfoParam.setToken(getToken());
        appInfoParam.setDeviceToken(getDeviceToken());
        appInfoParam.setCuid(getCuid());
        appInfoParam.setBarHeight(ViewUtils.getStatusBarHeight(view.getContext()));
        appInfoParam.setVersion(CommonUtils.getPackageInfoSafe(view.getContext()).versionName);
        appInfoParam.setResult(true);
        CommonUtils.callJsWithParam(view, callback, appInfoParam);
    }

    /**
     * Empty hook, called at the start of setAppInfo.
     */
    protected void onPreload(String param) {
    }

    /**
     * The callback is stored before the audio permission request. On denial only a tip is shown
     * and speechCallback gets no answer.
     */
    @Override
    public void startSpeechRecognition(String callback) {
        this.speechCallback = callback;
        XXPermissions.with(this).permission(Permission.RECORD_AUDIO).request(new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean isAll) {
                BaseWebActivity2.this.startSpeechRecognizer(WebViewHelper.REQUEST_SPEECH);
            }

            @Override
            public void noPermission(List<String> denied, boolean quick) {
                BaseWebActivity2.this.showPermissionDenied(R.string.no_record_audio_permission, quick, Permission.RECORD_AUDIO);
            }
        });
    }

    /**
     * param is JSON that fastjson maps to JumpItem. A parse failure, or an exception thrown from
     * jump, is logged and swallowed.
     */
    @Override
    public void nativeJump(String param, String type) {
        try {
            JumpItem item = com.alibaba.fastjson.JSON.parseObject(param, JumpItem.class);
            jump(item);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug("nativejump param is error");
        }
    }

    /**
     * Replays the configured shareItem through share, which requests storage permission again,
     * with sourceType null. Does nothing once configShare has cleared shareItem.
     */
    private void shareCurrent() {
        if (shareItem != null) {
            share(webView, shareItem.getShareType(),
                    shareItem.getTitle(),
                    shareItem.getDescribe(),
                    shareItem.getIcon(),
                    shareItem.getUrl(),
                    shareItem.getUserName(),
                    shareItem.getPath(),
                    null
            );
        }
    }

    /**
     * Only RESULT_CANCELED and RESULT_OK are handled; any other result code is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On cancel, a scan gets an empty failed ScanParam, an asset request gets false, and a
        // payment gets result true with data "back". A pending file chooser is cancelled whatever
        // the request code, so the web view's callback is released.
        if (resultCode == Activity.RESULT_CANCELED) {//取消回调
            if (requestCode == WebViewHelper.REQUEST_SCAN) {
                sendResult(scanCallback, buildScanParam("", null));
            } else if (requestCode == WebViewHelper.REQUEST_ASSET) {
                CommonUtils.callJsWithFlag(webView, userInfoCallback, false);
            } else if (requestCode == WebViewHelper.REQUEST_PAY) {
                PayParam param = new PayParam();
                param.setResult(true);
                param.setData("back");
                sendResult(payCallback, param);
            }
            cancelFileChooser();
        } else if (resultCode == Activity.RESULT_OK) {//成功
            // Each case pairs a request code with the callback field that was stored when the
            // request was made.
            switch (requestCode) {
                case WebViewHelper.REQUEST_LOGIN:
                    //登陆
                    BaseParam baseParam = parseLoginResult(data);
                    sendResult(loginCallback, baseParam);
                    break;
                case WebViewHelper.REQUEST_PAY:
                    PayParam payParam = parsePayResult(data);
                    sendResult(payCallback, payParam);
                    break;
                case WebViewHelper.REQUEST_SCAN:
                    //扫码
                    ScanParam scanParam = parseScanResult(data);
                    sendResult(scanCallback, scanParam);
                    break;
                case WebViewHelper.REQUEST_ASSET:
                    String err = parseUserResult(data);
                    sendStringResult(userInfoCallback, err);
                    break;
                case WebViewHelper.REQUEST_PUBLIC_LINK:
                    BaseParam baseResult = parseBaseResult(data);
                    sendResult(baseCallback, baseResult);
                    break;
                case WebViewHelper.REQUEST_BANK_CARD:
                    String fileErr = parseUploadResult(data);
                    sendStringResult(fileUploadCallback, fileErr);
                    break;
                // Both ID card codes share imageCallback. The flag passed to parseMediaResult is
                // false for the back and true for the front.
                case WebViewHelper.REQUEST_ID_CARD_BACK:
                    String baseImage = parseMediaResult(data, false);
                    sendStringResult(imageCallback, baseImage);
                    break;
                case WebViewHelper.REQUEST_ID_CARD_FRONT:
                    String baseVido = parseMediaResult(data, true);
                    sendStringResult(imageCallback, baseVido);
                    break;
                case WebViewHelper.REQUEST_SPEECH:
                    //录音
                    SpeechParam speechParam = parseSpeechResult(data);
                    sendResult(speechCallback, speechParam);
                    break;
                case WebViewHelper.REQUEST_CONTACT:
                    //联系人
                    handleContactPick(data);
                    break;
                // Camera, gallery and file results share one handler, which picks the parser by
                // request code.
                case WebViewHelper.REQUEST_CAMERA:
                    handleFileChooserResult(requestCode, data);
                    break;
                case WebViewHelper.REQUEST_GALLERY:
                    handleFileChooserResult(requestCode, data);
                    break;
                case WebViewHelper.REQUEST_FILE:
                    handleFileChooserResult(requestCode, data);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Returns without changes when the callback for the current mode is absent, for example when a
     * second result arrives after one was delivered. A null URI from the parser cancels both
     * callbacks; a URI goes to whichever callback is pending.
     */
    private void handleFileChooserResult(int requestCode, Intent data) {
        if (!multiFileMode && uploadCallback == null) {
            return;
        }
        if (multiFileMode && uploadCallbacks == null) {
            return;
        }
        Uri results = null;
        if (WebViewHelper.REQUEST_CAMERA == requestCode) {
            results = parseCameraUri(requestCode, data);
        } else if (WebViewHelper.REQUEST_GALLERY == requestCode) {
            results = parseGalleryUri(requestCode, data);
        } else if (WebViewHelper.REQUEST_FILE == requestCode) {
            results = parseFileUri(requestCode, data);
        }

        if (results == null) {
            cancelFileChooser();
        } else {
            deliverUploadUri(results);
        }
    }

    /**
     * Reads the picked contact's display name and id, then scans that contact's phone rows and
     * keeps the first non-empty number. If no number is found, the param keeps its defaults and is
     * still sent. Any exception, such as null data or no contacts permission, sends result false
     * with the privacy error text.
     */
    private void handleContactPick(Intent data) {
        PhoneParam phoneParam = new PhoneParam();
        ContentResolver contentResolver;
        try {
            // 获得一个ContentResolver引用
            contentResolver = getContentResolver();
            // 拿出Cursor的实例
            Cursor mCursor = managedQuery(data.getData(), null, null, null, null);
            mCursor.moveToFirst();
            //读出联系人名称
            String contactName = mCursor.getString(mCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            String contactId = mCursor.getString(mCursor.getColumnIndex(ContactsContract.Contacts._ID));

            String phoneNumber = null;
            //根据联系人 id 查询号码
            Cursor phoneCursor = contentResolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,//查找电话
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                    new String[]{contactId}, null);
            //读出号码
            while (phoneCursor.moveToNext()) {
                phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1));
                if (!TextUtils.isEmpty(phoneNumber)) {
                    break;
                }
            }
            phoneCursor.close();

            if (!TextUtils.isEmpty(phoneNumber)) {
                phoneParam.setName(contactName);
                phoneParam.setPhone(phoneNumber);
                phoneParam.setResult(true);
            }
        } catch (Exception e) {
            Log.e(getActivityName(), e.getMessage());
            phoneParam.setResult(false, getString(R.string.err_no_contract_read_private));
        }
        CommonUtils.callJsWithParam(webView, contactCallback, phoneParam);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void setTitle(WebView view, String title, String type) {
        if (titleBar != null) {
            titleBar.getTitleView().setText(title);
        }
    }

    /**
     * Progress below 100 shows the bar and updates it; 100 hides it. The bar is fetched on each
     * call and skipped when absent.
     */
    @Override
    public final void onPageProgressChanged(WebView view, int newProgress) {
        if (titleBar.getProgressBar() != null) {
            if (newProgress < 100) {
                ViewUtils.setVisibility(titleBar.getProgressBar(), View.VISIBLE);
                titleBar.getProgressBar().setProgress(newProgress);
            } else {
                ViewUtils.setVisibility(titleBar.getProgressBar(), View.GONE);
            }
        }
    }

    /**
     * The download receiver is registered only when a download directory is set. onDestroy repeats
     * the same check to unregister it, so getDownloadDir has to give the same answer for the
     * activity's whole life.
     */
    @Override
    protected void initView() {
        super.initView();
        String downloadDir = getDownloadDir();
        if (!TextUtils.isEmpty(downloadDir)) {
            downloadHelper = new DownloadHelper(this, this);
            downloadHelper.registerReceiver();
        }
    }

    @Override
    protected void onDestroy() {
        String downloadDir = getDownloadDir();
        if (!TextUtils.isEmpty(downloadDir)) {
            downloadHelper.unregisterReceiver();
            downloadHelper.release();
        }
        super.onDestroy();
    }

    /**
     * With no download directory, the URL goes to CommonUtils.openUrl and the callback is never
     * answered. Otherwise storage permission is requested, and downloadCallback is replaced only
     * on grant, just before the download starts.
     */
    @Override
    public void startDownload(final String url, final String fileName, final String mimeType, final boolean openAfterDownload, final String callback) {
        String downloadDir = getDownloadDir();
        if (!TextUtils.isEmpty(downloadDir)) {
            XXPermissions.with(this).permission(Permission.Group.STORAGE).request(new OnPermission() {
                @Override
                public void hasPermission(List<String> granted, boolean isAll) {
                    downloadCallback = callback;
                    downloadHelper.download(url, fileName, mimeType, getDownloadDir(), openAfterDownload);
                }

                @Override
                public void noPermission(List<String> denied, boolean quick) {
                    BaseWebActivity2.this.showPermissionDenied(R.string.no_file_permission, quick, Permission.Group.STORAGE);
                }
            });
        } else {
            CommonUtils.openUrl(this, url);
        }
    }

    @Override
    public void goBack() {
        // Finishes the activity outright rather than moving back in web history.
        finish();
    }

    @Override
    public void showPageLoading() {
        showLoading();
    }
    //DownloadListener2相关接口实现 start*********************************************************************

    @Override
    public void onDownloadStarted(long id, String originUrl, String originName) {
    }

    @Override
    public void onDownloadExists(long id, String path, String url) {
    }

    /**
     * downloadCallback holds only the latest caller, so every finish is reported there, whichever
     * download it belongs to.
     */
    @Override
    public void onDownloadFinish(long id, String url, boolean success) {
        CommonUtils.callJsWithFlag(webView, downloadCallback, success);
    }

    //DownloadListener2相关接口实现 end*********************************************************************

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public boolean isBackIntercepted() {
        return true;
    }

    @Override
    public boolean acceptsThirdPartyCookies() {
        return false;
    }

    /**
     * Returns the inherited title field, the same value as getDefaultTitle.
     */
    @Override
    public String getDefaultUrl() {
        return title;
    }

    /**
     * Camera permission is needed before any chooser opens, and on denial both web view callbacks
     * are released with null at once. On grant, a null uploadMsg means the array form is in use,
     * and an older pending array callback is answered with null before it is replaced. Both
     * startImageCapture and startFileChooser are then called with their own request codes.
     */
    @Override
    public void showFileChooser(final ValueCallback<Uri> uploadMsg, final ValueCallback<Uri[]> filePathCallbacks) {
        CommonUtils.checkCameraPermission(this, new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean isAll) {
                multiFileMode = uploadMsg == null;
                if (multiFileMode) {
                    if (uploadCallbacks != null) {
                        uploadCallbacks.onReceiveValue(null);
                    }
                    uploadCallbacks = filePathCallbacks;
                } else {
                    uploadCallback = uploadMsg;
                }
                startImageCapture(WebViewHelper.REQUEST_CAMERA);
                startFileChooser(WebViewHelper.REQUEST_GALLERY, WebViewHelper.REQUEST_FILE);

            }

            @Override
            public void noPermission(List<String> denied, boolean quick) {
                if (filePathCallbacks != null) {
                    filePathCallbacks.onReceiveValue(null);
                }
                if (uploadMsg != null) {
                    uploadMsg.onReceiveValue(null);
                }
                BaseWebActivity2.this.showPermissionDenied(R.string.camera_fail, quick, "android.permission.CAMERA");
            }
        });
    }

    /**
     * Each parser returns the picked URI or null; null makes handleFileChooserResult cancel the
     * chooser.
     */
    public abstract Uri parseFileUri(int requestCode, Intent data);

    public abstract Uri parseCameraUri(int requestCode, Intent data);

    public abstract Uri parseGalleryUri(int requestCode, Intent data);

    /**
     * Page titles overwrite the bar text only while showsPageTitle returns true, which is the
     * default.
     */
    @Override
    public void onTitleReceived(WebView view, String title) {
        if (showsPageTitle() && titleBar != null) {
            titleBar.getTitleView().setText(title);
        }
    }

    @Override
    public void onUnknownAction(WebView view, String url) {

    }

    @Override
    public boolean showsPageTitle() {
        return true;
    }

    @Override
    public boolean isImmersive() {
        return false;
    }

    @Override
    public String getDefaultTitle() {
        return title;
    }

    @Override
    public void onBackClick() {
        // The title bar back button takes the same path as the system back key.
        onBackPressed();
    }

    /**
     * Called by openWebView. title is null when the caller disabled the title, and titleStyle is
     * null unless both gradient colours were set.
     */
    public abstract void openWebPage(String url, String title, boolean isFull, TitleStyle titleStyle);

    @Override
    public void setActionBar(WebViewActionBar titleBar) {

    }

    @Override
    public void onPageLoaded() {

    }

    @Override
    public void hideErrorView() {
        ViewUtils.setVisibility(emptyView, View.GONE);
    }

    //扩展接口的默认实现，不需要的子类可以空实现 start*********************************************************************
    protected String buildMallScheme() {
        return getAppName() + "://moonMall";
    }

    //子类需要根据需要进行重写********************************************************************

    protected BaseParam parseBaseResult(Intent data) {
        // Default public-link result: result true with a null payload, ignoring the intent.
        return new BaseParam(true, null);
    }

    protected LoginParam parseLoginResult(Intent data) {
        return new LoginParam(getToken());
    }

    protected PayParam parsePayResult(Intent data) {
        PayParam param = new PayParam();
        param.setResult(true);
        // A null intent and a missing "result" extra both give empty data, still with result true.
        String message = data == null ? "" : data.getStringExtra("result");
        param.setData(message == null ? "" : message);
        return param;
    }

    /**
     * With an intent, the text and config come from the "result" and "config" extras and are
     * judged by buildScanParam. Without one, an empty failed param with no config is returned.
     */
    protected ScanParam parseScanResult(Intent data) {
        if (data != null) {
            String text = data.getStringExtra("result");
            ScanParam.ConfigBean config = (ScanParam.ConfigBean) data.getSerializableExtra("config");
            return buildScanParam(text, config);
        }
        ScanParam scanParam = new ScanParam();
        scanParam.setData("");
        scanParam.setResult(false);
        return scanParam;
    }

    protected SpeechParam parseSpeechResult(Intent data) {
        // A missing message becomes an empty string rather than null.
        String message = data != null ? data.getStringExtra("result") : null;
        return new SpeechParam(message == null ? "" : message);
    }

    /**
     * module is true for the front ID card side and false for the back.
     */
    protected abstract String parseMediaResult(Intent data, boolean module);

    /**
     * Success depends only on the text: null or empty gives data "" and result false. config is
     * attached either way.
     */
    protected ScanParam buildScanParam(String text, ScanParam.ConfigBean config) {
        ScanParam scanParam = new ScanParam();
        if (TextUtils.isEmpty(text)) {
            scanParam.setData("");
            scanParam.setConfig(config);
            scanParam.setResult(false);
        } else {
            scanParam.setData(text);
            scanParam.setConfig(config);
            scanParam.setResult(true);
        }
        return scanParam;
    }

    /**
     * Every object result goes to the current webView, whichever view issued the original call.
     */
    protected void sendResult(String callBack, BaseParam baseParam) {
        CommonUtils.callJsWithParam(webView, callBack, baseParam);
    }

    /**
     * Used for parsers that already return a JSON string.
     */
    protected void sendStringResult(String callBack, String baseParam) {
        CommonUtils.callJsWithJson(webView, callBack, baseParam);
    }

    /**
     * Answers both chooser callbacks with null and clears them. Calling it when nothing is pending
     * does nothing.
     */
    protected void cancelFileChooser() {
        if (uploadCallbacks != null) {
            uploadCallbacks.onReceiveValue(null);
            uploadCallbacks = null;
        }
        if (uploadCallback != null) {
            uploadCallback.onReceiveValue(null);
            uploadCallback = null;
        }
    }

    protected void loadHtmlContent(String html) {
        // A null or empty html loads an empty document; no base URL is given.
        html = TextUtils.isEmpty(html) ? "" : html;
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    /**
     * The array callback wins when both are set. The one delivered is cleared, so a later result
     * cannot reach it again. uri must be non-null because it is logged first.
     */
    public void deliverUploadUri(Uri uri) {
        Log.i(getActivityName(), "onActivityResult after parser uri:" + uri.toString());
        if (uploadCallbacks != null) {
            uploadCallbacks.onReceiveValue(new Uri[]{uri});
            uploadCallbacks = null;
        } else if (uploadCallback != null) {
            uploadCallback.onReceiveValue(uri);
            uploadCallback = null;
        }
    }

    public abstract void performShare(ShareItem shareItem, String shareType);

    /**
     * Takes two codes so that gallery and generic file results can be told apart in
     * onActivityResult.
     */
    public abstract void startFileChooser(int imageRequestCode, int fileRequestCode);

    public abstract void startCameraScanner(String title, boolean isContinue, boolean isScanner, String btnText, int requestCode);

    public abstract void startImageCapture(int requestCode);

    /**
     * Used by openPublicLink; the result must come back under requestCode to reach baseCallback.
     */
    public abstract void startPageForResult(WebView view, String url, String title, int requestCode);

    /**
     * Empty by default, so pay has an effect only in subclasses that override this.
     */
    public void startPayPage(WebView view, String url, String title, double total, int requestCode) {

    }

    /**
     * Returns the JSON string sent to userInfoCallback on REQUEST_ASSET success.
     */
    protected abstract String parseUserResult(Intent data);

    /**
     * Returns the JSON string sent to fileUploadCallback on REQUEST_BANK_CARD success.
     */
    protected abstract String parseUploadResult(Intent data);
    //扩展接口的默认实现******************************************************************************

}
