/*
 * Bridges JavaScript calls from an X5 WebView page to native Android features and sends each
 * result back to the page. A bridge method usually stores the page's callback name in one of the
 * pending fields, may ask for a runtime permission, then either replies at once or starts an
 * activity with a WebViewHelper request code. onActivityResult later routes that code to a parse
 * method and sends the parsed result through CommonUtils to the stored callback. Subclasses supply
 * the actual screens (camera capture, login, share, ID card, bank card, speech) through the
 * abstract start and parse methods. WebView file chooser callbacks are held until a result or a
 * cancel releases them, and a download helper exists only while getDownloadDir() is non-empty.
 */
package bluemoon.com.lib_x5.base;

import android.Manifest;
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

import com.alibaba.fastjson.JSON;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

import java.util.List;
import java.util.Map;

/**
 * Abstract: subclasses must implement every start and parse hook below, and each started activity
 * must use the given request code so onActivityResult can find the matching pending callback.
 */
public abstract class BaseX5WebViewFragment extends BaseSimpleWebViewFragment
        implements JsBridgeListener, DownloadListener2 {

    /**
     * Single-Uri file chooser callback; showFileChooser fills either this field or
     * fileCallbackArray, never both in one call.
     */
    protected ValueCallback<Uri> fileCallback;
    protected ValueCallback<Uri[]> fileCallbackArray;
    protected WXMiniHelper miniProgramHelper;
    protected DownloadHelper fileDownloader;
    /**
     * Set in showFileChooser to true when the single-Uri callback was null;
     * handleFileChooserResult reads it to decide which callback field must be present before
     * parsing.
     */
    protected boolean useArrayCallback = false;

    /**
     * Each pending field keeps the JavaScript callback name of the latest request of its kind, so
     * a second request before the result arrives replaces the first and only the newer callback is
     * answered. Names follow the code, not the feature: this one serves scanning,
     * pendingPhotoCallback serves asset recognition, pendingImageCallback the bank card and
     * pendingMediaCallback the ID card.
     */
    protected String pendingCameraCallback;
    protected String pendingLocationCallback;
    protected String pendingContactCallback;
    protected String pendingVoiceCallback;
    protected String pendingPhotoCallback;
    protected String pendingImageCallback;
    protected String pendingMediaCallback;
    protected String pendingLoginCallback;
    protected String pendingDownloadCallback;
    protected String pendingPayCallback;
    protected String pendingAuthorityCallback;

    @Override
    public final void openPublicLink(WebView webView, String data, String event, String callback) {
        // Stored before the request starts so the REQUEST_PUBLIC_LINK branch of onActivityResult
        // has a callback to answer.
        pendingAuthorityCallback = callback;
        onAuthorityRequest(webView, data, event, WebViewHelper.REQUEST_PUBLIC_LINK);
    }
    @Override
    public void openPersonal(String callback) {}

    /**
     * The page gets its reply only when an activity result arrives with this requestCode.
     */
    public abstract void onAuthorityRequest(WebView webView, String data, String event, int requestCode);

    /**
     * Called from openWebView with the target URL as action, a null title when the navigation bar
     * is off, and the close flag as hideBar.
     */
    public abstract void updateTitleBar(String action, String title, boolean hideBar, TitleStyle style);
    @Override
    public void pay(WebView webView, String orderCode, String paymentTransaction, String total, String callback) {
        pendingPayCallback = callback;
        // The total string is turned into a double by CommonUtils.parseDoubleSafe before the hook
        // sees it.
        onPayRequest(webView, orderCode, paymentTransaction, CommonUtils.parseDoubleSafe(total), WebViewHelper.REQUEST_PAY);
    }
    /**
     * Default does nothing, so pendingPayCallback is answered only if a subclass starts an
     * activity with requestCode.
     */
    public void onPayRequest(WebView webView, String orderCode, String paymentTransaction, double amount, int requestCode) {}

    @Override
    public void startScan(WebView webView, String title, boolean isContinue, boolean isScanner, String btnText, String callback) {
        // The callback is stored only once the camera permission is granted; on denial the page
        // gets no reply, just a toast or a settings dialog.
        CommonUtils.checkCameraPermission(activity, new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean all) {
                pendingCameraCallback = callback;
                startCameraCapture(title, isContinue, isScanner, btnText, WebViewHelper.REQUEST_SCAN);
            }

            @Override
            public void noPermission(List<String> denied, boolean never) {
                showPermissionDenied(R.string.no_camera_permission, never, Manifest.permission.CAMERA);
            }
        });
    }
    /**
     * Default ignores the intent and always reports success with no data.
     */
    protected BaseParam parseAuthorityParam(Intent data) {
        return new BaseParam(true, null);
    }

    /**
     * Reads the current token rather than the intent, and onActivityResult uses it for both OK and
     * CANCELED login results.
     */
    protected LoginParam parseLoginParam(Intent data) {
        return new LoginParam(getToken());
    }

    public abstract void startCameraCapture(String title, boolean isContinue, boolean isScanner, String btnText, int requestCode);

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The downloader and its receiver exist only with a download directory; onDestroyView and
        // startDownload test the same condition, so getDownloadDir() must not switch between empty
        // and non-empty during the fragment's life.
        if(!TextUtils.isEmpty(getDownloadDir())) {
            fileDownloader = new DownloadHelper(activity, this);
            fileDownloader.registerReceiver();
        }
    }

    @Override
    public boolean showsPageTitle() {
        return true;
    }

    /**
     * Result is always true; data is the "result" extra, or "" when there is no intent or no such
     * extra. A cancelled payment is reported separately with data "back".
     */
    protected PayParam parsePayResult(Intent data) {
        PayParam param = new PayParam();
        param.setResult(true);
        String result = "";
        if(data != null) {
            String d = data.getStringExtra("result");
            if (d != null) result = d;
        }
        param.setData(result);
        return param;
    }

    protected abstract String parseWeChatResult(Intent data);
    protected abstract String parseQrResult(Intent data);

    /**
     * Empty or null raw text means failure with data ""; otherwise the raw text is passed with
     * result true. For example raw "ABC" gives data "ABC", result true. The config is attached in
     * both cases.
     */
    protected ScanParam buildScanParam(String raw, ScanParam.ConfigBean config) {
        ScanParam param = new ScanParam();
        if (TextUtils.isEmpty(raw)) {
            param.setData("");
            param.setConfig(config);
            param.setResult(false);
        } else {
            param.setData(raw);
            param.setConfig(config);
            param.setResult(true);
        }
        return param;
    }

    /**
     * With an intent, the "result" and "config" extras go through buildScanParam; without one, no
     * config is set and the result is a failure.
     */
    protected ScanParam parseScanResult(Intent data) {
        if(data != null) {
            String result = data.getStringExtra("result");
            ScanParam.ConfigBean config = (ScanParam.ConfigBean) data.getSerializableExtra("config");
            return buildScanParam(result, config);
        }
        ScanParam param = new ScanParam();
        param.setData("");
        param.setResult(false);
        return param;
    }

    /**
     * A missing intent or missing "result" extra yields an empty string rather than null.
     */
    protected SpeechParam parseSpeechResult(Intent data) {
        String result = null;
        if(data != null) result = data.getStringExtra("result");
        return new SpeechParam(result == null ? "" : result);
    }

    /**
     * front is true for REQUEST_ID_CARD_FRONT and false for REQUEST_ID_CARD_BACK.
     */
    protected abstract String parseRecordResult(Intent data, boolean front);

    public abstract void openCamera(int requestCode);

    public abstract void openGalleryOrCamera(int galleryCode, int cameraCode);

    /**
     * Returning null from any of these parsers makes handleFileChooserResult cancel the chooser.
     */
    public abstract Uri parseFileUri(int requestCode, Intent data);
    public abstract Uri parseCameraUri(int requestCode, Intent data);
    public abstract Uri parseGalleryUri(int requestCode, Intent data);

    /**
     * Sending null tells the WebView the choice was cancelled; the fields are cleared so a later
     * chooser or result never reuses a callback that was already answered.
     */
    protected void cancelFileChooser() {
        if(fileCallbackArray != null) {
            fileCallbackArray.onReceiveValue(null);
            fileCallbackArray = null;
        }
        if(fileCallback != null) {
            fileCallback.onReceiveValue(null);
            fileCallback = null;
        }
    }

    /**
     * The array callback wins when both are set, and the single Uri is wrapped in a one-element
     * array for it. uri must not be null because it is logged with toString().
     */
    public void deliverFileUri(Uri uri) {
        Log.i(getTagName(), "onActivityResult after parser uri:"+uri.toString());
        if(fileCallbackArray != null) {
            fileCallbackArray.onReceiveValue(new Uri[] { uri });
            fileCallbackArray = null;
        } else if(fileCallback != null) {
            fileCallback.onReceiveValue(uri);
            fileCallback = null;
        }
    }

    /**
     * Returns without a reply when the callback this chooser used is already gone, for example
     * after cancelFileChooser has answered it.
     */
    private void handleFileChooserResult(int requestCode, Intent data) {
        if(!useArrayCallback && fileCallback == null) return;
        if(useArrayCallback && fileCallbackArray == null) return;

        Uri uri = null;
        // Each file request code selects its own parser; any other code leaves uri null and the
        // chooser is cancelled.
        if(WebViewHelper.REQUEST_CAMERA == requestCode) {
            uri = parseCameraUri(requestCode, data);
        } else if(WebViewHelper.REQUEST_GALLERY == requestCode) {
            uri = parseFileUri(requestCode, data);
        } else if(WebViewHelper.REQUEST_FILE == requestCode) {
            uri = parseGalleryUri(requestCode, data);
        }
        if(uri == null) {
            cancelFileChooser();
        } else {
            deliverFileUri(uri);
        }
    }

    /**
     * Reads the picked contact's display name and id, then queries that contact's phone rows and
     * keeps the first non-empty number. When no number is found the default param is sent
     * unchanged; any exception, such as a null intent or an empty cursor, sends a failure with a
     * message instead.
     */
    private void readContactFromIntent(Intent data) {
        PhoneParam param = new PhoneParam();
        try {
            ContentResolver reContentResolverol = activity.getContentResolver();
            Uri contactData = data.getData();
            Cursor cursor = activity.managedQuery(contactData, null, null, null, null);
            cursor.moveToFirst();
            String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            Cursor phone = reContentResolverol.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[] { contactId }, null);
            String phoneNumber = null;
            // Stops at the first non-empty number, so a contact with several numbers reports the
            // first one the query returns.
            while (phone.moveToNext()) {
                phoneNumber = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                if (!TextUtils.isEmpty(phoneNumber)) break;
            }
            phone.close();
            // Name and phone are set only together, so a contact without a number reports neither.
            if(!TextUtils.isEmpty(phoneNumber)) {
                param.setName(name);
                param.setPhone(phoneNumber);
                param.setResult(true);
            }
        } catch (Exception e) {
            Log.e(getTagName(), e.getMessage());
            param.setResult(false, getString(R.string.err_no_contract_read_private));
        }
        // Runs after both the success and the exception path, so the contact callback is always
        // answered once per result.
        CommonUtils.callJsWithParam(webView, pendingContactCallback, param);
    }

    protected void replyToJs(String callback, BaseParam param) {
        CommonUtils.callJsWithParam(webView, callback, param);
    }
    protected void replyWithString(String callback, String json) {
        CommonUtils.callJsWithJson(webView, callback, json);
    }

    /**
     * Only RESULT_OK and RESULT_CANCELED are handled; any other result code gets no reply. The
     * superclass sees every result first.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code pairs a parse method with the pending field stored when the request
        // started, and the reply goes to whatever name that field holds now.
        if(resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case WebViewHelper.REQUEST_FILE:
                case WebViewHelper.REQUEST_CAMERA:
                case WebViewHelper.REQUEST_GALLERY:
                    handleFileChooserResult(requestCode, data);
                    break;
                case WebViewHelper.REQUEST_ASSET:
                    replyWithString(pendingPhotoCallback, parseWeChatResult(data));
                    break;
                case WebViewHelper.REQUEST_LOGIN:
                    replyToJs(pendingLoginCallback, parseLoginParam(data));
                    break;
                case WebViewHelper.REQUEST_CONTACT:
                    readContactFromIntent(data);
                    break;
                case WebViewHelper.REQUEST_ID_CARD_FRONT:
                    replyWithString(pendingMediaCallback, parseRecordResult(data, true));
                    break;
                case WebViewHelper.REQUEST_ID_CARD_BACK:
                    replyWithString(pendingMediaCallback, parseRecordResult(data, false));
                    break;
                case WebViewHelper.REQUEST_SCAN:
                    replyToJs(pendingCameraCallback, parseScanResult(data));
                    break;
                case WebViewHelper.REQUEST_BANK_CARD:
                    replyWithString(pendingImageCallback, parseQrResult(data));
                    break;
                case WebViewHelper.REQUEST_PAY:
                    replyToJs(pendingPayCallback, parsePayResult(data));
                    break;
                case WebViewHelper.REQUEST_PUBLIC_LINK:
                    replyToJs(pendingAuthorityCallback, parseAuthorityParam(data));
                    break;
                case WebViewHelper.REQUEST_SPEECH:
                    replyToJs(pendingVoiceCallback, parseSpeechResult(data));
                    break;
                default:
                    break;
            }
        } else if(resultCode == Activity.RESULT_CANCELED) {
            // On cancel only asset, login, pay and scan get a reply; contact, speech, ID card,
            // bank card and public link requests stay unanswered.
            switch (requestCode) {
                case WebViewHelper.REQUEST_ASSET:
                    CommonUtils.callJsWithFlag(webView, pendingPhotoCallback, false);
                    break;
                case WebViewHelper.REQUEST_LOGIN:
                    replyToJs(pendingLoginCallback, parseLoginParam(data));
                    break;
                // A cancelled payment still reports result true, with data "back" so the page can
                // tell it apart from a finished payment.
                case WebViewHelper.REQUEST_PAY: {
                    PayParam param = new PayParam();
                    param.setResult(true);
                    param.setData("back");
                    replyToJs(pendingPayCallback, param);
                    break;
                }
                case WebViewHelper.REQUEST_SCAN:
                    replyToJs(pendingCameraCallback, buildScanParam("", null));
                    break;
                default:
                    break;
            }
            // Any pending file chooser is released on cancel, whatever the request.
            cancelFileChooser();
        }
    }

    @Override
    public void onDestroyView() {
        // Same condition as in initView, so the receiver is unregistered only when it was created.
        if(!TextUtils.isEmpty(getDownloadDir())) {
            fileDownloader.unregisterReceiver();
        }
        super.onDestroyView();
    }

    @Override
    public final void getLocation(WebView webView, String callback) {
        // Stored before the permission request; on denial the reply goes out at once with status
        // LOCATION_CLOSE, and on grant the reply is left to requestLocation.
        pendingLocationCallback = callback;
        XXPermissions.with(activity).permission(Permission.Group.LOCATION).request(new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean isAll) {
                requestLocation();
            }

            @Override
            public void noPermission(List<String> denied, boolean quick) {
                LocationParam locationInfo = new LocationParam();
                locationInfo.setResult(false);
                locationInfo.setStatus("LOCATION_CLOSE");
                replyToJs(pendingLocationCallback, locationInfo);
            }
        });
    }

    @Override
    public final void identifyBankCard(WebView webView, String callback) {
        // Stored before the subclass screen starts; the REQUEST_BANK_CARD result answers it with
        // the string from parseQrResult.
        pendingImageCallback = callback;
        startIdentifyBankCard(WebViewHelper.REQUEST_BANK_CARD);
    }

    @Override
    public void identifyAsset(WebView webView, String callback) {
        // The REQUEST_ASSET result answers this callback with parseWeChatResult, and a cancel
        // answers it with false.
        pendingPhotoCallback = callback;
        startIdentifyAsset(WebViewHelper.REQUEST_ASSET);
    }

    @Override
    public final void startSpeechRecognition(String callback) {
        // Stored before the permission check, but a denial only shows a message and does not
        // answer it.
        pendingVoiceCallback = callback;
        XXPermissions.with(activity).permission(Manifest.permission.RECORD_AUDIO).request(new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean isAll) {
                startSpeechRecognizer(WebViewHelper.REQUEST_SPEECH);
            }

            @Override
            public void noPermission(List<String> denied, boolean quick) {
                showPermissionDenied(R.string.no_record_audio_permission, quick, Manifest.permission.RECORD_AUDIO);
            }
        });
    }

    @Override
    public final void identifyIdCard(WebView webView, String tailorEditEnabled, String callback) {
        pendingMediaCallback = callback;
        // tailorEditEnabled must not be null. "1" selects the back side (front false,
        // REQUEST_ID_CARD_BACK); any other value selects the front.
        boolean front = !tailorEditEnabled.equals("1");
        startIdentifyIdCard(front, front ? WebViewHelper.REQUEST_ID_CARD_FRONT : WebViewHelper.REQUEST_ID_CARD_BACK);
    }

    @Override
    public void getPhoneBook(WebView webView, String callback) {
        pendingContactCallback = callback;
        // The picked contact's URI comes back in the result intent and is read by
        // readContactFromIntent.
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, WebViewHelper.REQUEST_CONTACT);
    }

    @Override
    public void configShare(WebView webView, String shareType, String title, String describe, String icon, String url, String userName, String path, String hasShare, String tailorEditEnabled) {
        // Only the exact string "true" shows the share button and keeps a ShareItem for
        // shareCurrentPage; any other value hides the button and drops the item.
        if("true".equals(hasShare)) {
            actionBar.getImgRightView().setVisibility(View.VISIBLE);
            this.shareItem = new ShareItem(shareType, url, title, icon, describe, userName, path);
        } else {
            actionBar.getImgRightView().setVisibility(View.GONE);
            this.shareItem = null;
        }
    }

    @Override
    public final void share(WebView webView, String shareType, String title, String describe, String icon, String url, String userName, String path, String callback) {
        // Built before the permission request so the callback below shares exactly these values
        // once storage access is granted.
        ShareItem item = new ShareItem(shareType, url, title, icon, describe, userName, path);
        XXPermissions.with(activity).permission(Permission.Group.STORAGE).request(new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean isAll) {
                startShare(item, callback);
            }

            @Override
            public void noPermission(List<String> denied, boolean quick) {
                showPermissionDenied(R.string.no_share_permission, quick, Permission.Group.STORAGE);
            }
        });
    }

    public abstract void startShare(ShareItem shareItem, String jsCall);

    @Override
    public void openMiniProgram(WebView webView, String action, int type, String userName, String path, String shareTitle, String shareDescribe, String shareImg, String shareUrl, String jsCallBack) {
        // Without WeChat installed the page gets only a toast and no reply. The helper is created
        // on first use and reused; an action other than "open" or "share" also gets no reply.
        if(!CommonUtils.isWeixinInstalled(activity)) {ViewUtils.showToast(activity, R.string.not_found_weixin);return;}
        if(miniProgramHelper == null) miniProgramHelper = new WXMiniHelper(activity);
        if("open".equals(action)) {
            boolean res = miniProgramHelper.openMiniProgram(new WXMiniItem(type, userName, path), getWxAppId());
            CommonUtils.callJsWithFlag(webView, jsCallBack, res);
        } else if("share".equals(action)) {
            miniProgramHelper.shareMiniProgram(new WXMiniItem(type, userName, path, shareTitle, shareDescribe, shareImg, shareUrl), getWxAppId(), new WXMiniHelper.ShareCallback() {
                @Override
                public void onResult(boolean result) {
                    CommonUtils.callJsWithFlag(webView, jsCallBack, result);
                }
            });
        }
    }

    @Override
    public void copyToClipboard(String text, String jsCall) {
        // The page receives the boolean success flag from the copy.
        boolean isSuccess = CommonUtils.copyToClipboard(this.getContext(), text);
        CommonUtils.callJsWithFlag(webView, jsCall, isSuccess);
    }

    @Override
    public void showFileChooser(ValueCallback<Uri> filePathCallback, ValueCallback<Uri[]> filePathCallbackArray) {
        // Camera permission gates the whole chooser; on denial both callbacks the WebView passed
        // are answered with null so it is not left waiting.
        CommonUtils.checkCameraPermission(activity, new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean isAll) {
                // Which callback the WebView passed decides the mode, e.g. a null single-Uri
                // callback with a non-null array callback sets array mode.
                useArrayCallback = filePathCallback == null;
                if(useArrayCallback) {
                    // An earlier array callback still held is answered with null before being
                    // replaced, so each callback gets exactly one value.
                    if(fileCallbackArray != null) fileCallbackArray.onReceiveValue(null);
                    fileCallbackArray = filePathCallbackArray;
                } else {
                    fileCallback = filePathCallback;
                }
                // Both hooks are called in order; whichever activity returns decides, through its
                // request code, which parser handleFileChooserResult uses.
                openCamera(WebViewHelper.REQUEST_CAMERA);
                openGalleryOrCamera(WebViewHelper.REQUEST_GALLERY, WebViewHelper.REQUEST_FILE);
            }

            @Override
            public void noPermission(List<String> denied, boolean quick) {
                if(filePathCallbackArray != null) filePathCallbackArray.onReceiveValue(null);
                if(filePathCallback != null) filePathCallback.onReceiveValue(null);
                showPermissionDenied(R.string.camera_fail, quick, Manifest.permission.CAMERA);
            }
        });
    }

    @Override
    public void call(WebView webView, String phone, String callback) {
        // Permission handling and the reply to the callback are left to CommonUtils.
        CommonUtils.callPhoneWithPermission(activity, phone, webView, callback);
    }

    @Override
    public void nativeLogin(String callback) {
        // The REQUEST_LOGIN result, OK or cancelled, answers this with the token from
        // parseLoginParam.
        this.pendingLoginCallback = callback;
        startLogin(WebViewHelper.REQUEST_LOGIN);
    }

    @Override
    public void toast(String message, String duration, String callback) {
        // Duration is in whatever unit ViewUtils.showMessage expects; empty or non-numeric text
        // falls back to 0, e.g. "2000" gives 2000 and "abc" gives 0. The callback is not answered.
        long time;
        if(!TextUtils.isEmpty(duration)) {
            try {
                time = Long.parseLong(duration);
            } catch (Exception e) {
                e.printStackTrace();
                time = 0L;
            }
        } else {
            time = 0L;
        }
        ViewUtils.showMessage(activity, message, time);
    }

    @Override
    public final void setAppInfo(WebView webView, String callback, String jsonResult) {
        // The subclass hook sees the page's JSON before the app info is collected.
        onBeforeNavigate(jsonResult);
        AppInfoParam param = new AppInfoParam();
        param.setSource(getAppName());
        param.setToken(getToken());
        param.setDeviceToken(getDeviceToken());
        param.setCuid(getCuid());
        param.setBarHeight(ViewUtils.getStatusBarHeight(webView.getContext()));
        // Version comes from the package info, read through a CommonUtils helper.
        param.setVersion(CommonUtils.getPackageInfoSafe(webView.getContext()).versionName);
        param.setResult(true);
        CommonUtils.callJsWithParam(webView, callback, param);
    }

    protected void onBeforeNavigate(String jsonResult) {}

    /**
     * Only action is parsed, as JSON into a JumpItem; a parse or jump error is logged and no jump
     * happens.
     */
    @Override
    public void nativeJump(String action, String params) {
        try {
            JumpItem jumpItem = JSON.parseObject(action, JumpItem.class);
            jump(jumpItem);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug("nativejump param is error");
        }
    }

    @Override
    public void openSfaScan(String callback) {}

    /**
     * A work order that already holds photo data succeeds without rereading the file; otherwise
     * the file at path is Base64-encoded and stored on the item, so a later call reuses it.
     * Success means the encoded data is non-empty.
     */
    @Override
    public void getScreenshot(String callback) {
        if(workOrderItem != null) {
            if(!TextUtils.isEmpty(workOrderItem.photoData)) {
                workOrderItem.isSuccess = true;
            } else {
                workOrderItem.photoData = CommonUtils.imageFileToBase64(workOrderItem.path);
                workOrderItem.isSuccess = !TextUtils.isEmpty(workOrderItem.photoData);
            }
            replyToJs(callback, workOrderItem);
        } else {
            CommonUtils.callJsWithFlag(webView, callback, false);
        }
    }

    /**
     * result is always true here; data carries whether the camera permission is held.
     */
    @Override
    public void checkCameraAuthority(WebView webView, String callback) {
        CommonUtils.checkCameraPermission(activity, new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean isAll) {
                CameraAuthorityParam param = new CameraAuthorityParam();
                param.data = true;
                param.setResult(true);
                CommonUtils.callJsWithParam(webView, callback, param);
            }

            @Override
            public void noPermission(List<String> denied, boolean quick) {
                CameraAuthorityParam param = new CameraAuthorityParam();
                param.data = false;
                param.setResult(true);
                CommonUtils.callJsWithParam(webView, callback, param);
            }
        });
    }

    /**
     * Differs from openDocument only in not opening the file after download; an empty URL fails at
     * once with an error text. fileType is not forwarded, so mimeType is null.
     */
    @Override
    public final void downloadAttachment(WebView webView, String url, String fileName, String fileType, String callback) {
        if(TextUtils.isEmpty(url)) {
            CommonUtils.callJsWithFlagAndText(webView, callback, false, getString(R.string.err_download_url_empty));
            return;
        }
        startDownload(url, fileName, null, false, callback);
    }

    @Override
    public final void openDocument(WebView webView, String url, String fileName, String fileType, String callback) {
        if(TextUtils.isEmpty(url)) {
            CommonUtils.callJsWithFlagAndText(webView, callback, false, getString(R.string.err_download_url_empty));
            return;
        }
        startDownload(url, fileName, null, true, callback);
    }

    /**
     * Without a download directory the URL is handed to CommonUtils.openUrl and the callback is
     * never answered. With one, the callback is stored only after storage permission, and a single
     * field serves all downloads, so overlapping downloads report to the latest callback.
     */
    @Override
    public void startDownload(String url, String fileName, String mimeType, boolean openAfterDownload, String callback) {
        if(!TextUtils.isEmpty(getDownloadDir())) {
            XXPermissions.with(activity).permission(Permission.Group.STORAGE).request(new OnPermission() {
                @Override
                public void hasPermission(List<String> granted, boolean isAll) {
                    pendingDownloadCallback = callback;
                    fileDownloader.download(url, fileName, mimeType, getDownloadDir(), openAfterDownload);
                }

                @Override
                public void noPermission(List<String> denied, boolean quick) {
                    showPermissionDenied(R.string.no_file_permission, quick, Permission.Group.STORAGE);
                }
            });
        } else {
            CommonUtils.openUrl(activity, url);
        }
    }

    @Override
    public void onUnknownAction(WebView webView, String bodyJson) {}

    @Override
    public void closeLbsTrack(String entityId, String callback) {}

    @Override
    public void startLbsTrack(String entityId, String callback) {}

    @Override
    public void onDownloadExists(long id, String mimeType, String path) {}
    @Override
    public void onDownloadStarted(long id, String mimeType, String path) {}

    /**
     * Reports the finished download's flag to the most recently stored download callback.
     */
    @Override
    public void onDownloadFinish(long id, String mimeType, boolean flag) {
        CommonUtils.callJsWithFlag(webView, pendingDownloadCallback, flag);
    }

    @Override
    public void onTitleReceived(WebView webView, String title) {
        // Page titles replace the bar title only when showsPageTitle() allows it.
        if(showsPageTitle() && actionBar != null) actionBar.getTitleView().setText(title);
    }

    @Override
    public final void onPageProgressChanged(WebView webView, int progress) {
        // The bar stays visible while progress is below 100 and hides at 100.
        if(actionBar.getProgressBar() != null) {
            if(progress < 100) {
                ViewUtils.setVisibility(actionBar.getProgressBar(), View.VISIBLE);
                actionBar.getProgressBar().setProgress(progress);
            } else {
                ViewUtils.setVisibility(actionBar.getProgressBar(), View.GONE);
            }
        }
    }

    @Override
    public boolean isImmersive() {
        return false;
    }

    @Override
    public boolean acceptsThirdPartyCookies() {
        return false;
    }

    @Override
    public void onPageLoaded() {

    }

    @Override
    public void closeWebView(WebView webView, String callback, Map<String, String> map) {
        // Closing the page finishes the whole hosting activity through goBack.
        goBack();
    }

    @Override
    public void goBack() {
        activity.finish();
    }

    @Override
    public void openWeChat(WebView webView, String jsCallback) {
        boolean ret = CommonUtils.openWeixin(webView.getContext(), null);
        CommonUtils.callJsWithFlag(webView, jsCallback, ret);
    }

    @Override
    public String getDefaultUrl() {
        return url;
    }

    @Override
    public String getDefaultTitle() {
        return title;
    }

    @Override
    public void hideErrorView() {
        ViewUtils.setVisibility(emptyView, View.GONE);
    }

    @Override
    public void showPageLoading() {
        showLoading();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showErrorView() {
        ViewUtils.setVisibility(emptyView, View.VISIBLE);
    }

    @Override
    public void setActionBar(WebViewActionBar webViewActionBar) {

    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public boolean isBackIntercepted() {
        return true;
    }

    protected void loadHtmlData(String htmlData) {
        // Null or empty HTML is loaded as an empty page with no base URL.
        if(TextUtils.isEmpty(htmlData)) htmlData = "";
        webView.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null);
    }

    @Override
    public void onBackClick() {
        handleBackPress();
    }

    @Override
    public void setTitle(WebView webView, String title, String subTitle) {
        if(actionBar != null) {
            actionBar.getTitleView().setText(title);
        }
    }

    @Override
    public boolean shouldOverrideUrl(WebView view, String url) {
        // The URL is first offered to the JsBridge under the app's scheme, then to the pay URL
        // handler; true from either stops the WebView from loading it.
        return JsBridge.dispatchJsCall(view, getMallScheme(), url, this) || isUrlAllowed(url);
    }
    protected String getMallScheme() {
        return getAppName()+"://moonMall";
    }

    @Override
    public boolean isUrlAllowed(String url) {
        return WebViewHelper.handlePayUrl(activity, webView, url);
    }

    @Override
    public void openWebView(WebView webView, String url, String title, boolean close, boolean navBar, String parms, String topColor, String bottomColor, String statusBarColor, String btnColor) {
        // With the navigation bar off the title is null; with it on, a null title becomes "".
        String resolvedTitle = navBar ? (title == null ? "" : title) : null;
        // A colour value of 0 from parseColorSafe is treated below as no colour.
        int sc = CommonUtils.parseColorSafe(topColor);
        int ec = CommonUtils.parseColorSafe(bottomColor);
        int tc = CommonUtils.parseColorSafe(statusBarColor);
        int bc = CommonUtils.parseColorSafe(btnColor);
        // A custom title style needs both gradient colours.
        TitleStyle style = (sc == 0 || ec == 0) ? null : new TitleStyle(sc, ec, tc, bc);
        // The close flag is passed as hideBar.
        updateTitleBar(url, resolvedTitle, close, style);
    }

    @Override
    public void showPermissionDenied(int resId, boolean quickCheck, String... permissions) {
        // quickCheck true shows a dialog leading to settings; otherwise only a toast with the same
        // text.
        if(quickCheck) {
            CommonUtils.showGoToSettingsDialog(activity, getString(resId));
        } else {
            ViewUtils.showToast(activity, resId);
        }
    }

    @Override
    public void shareCurrentPage() {
        shareCurrentItem();
    }
    /**
     * Does nothing until configShare has stored an item, and shares without a JavaScript callback.
     */
    private void shareCurrentItem() {
        if(shareItem != null) {
            share(webView, shareItem.getShareType(), shareItem.getTitle(), shareItem.getDescribe(), shareItem.getIcon(),
                    shareItem.getUrl(), shareItem.getUserName(), shareItem.getPath(), null);
        }
    }

    @Override
    public void showCustomerService(WebView webView, String callback) {
        // Shows the service dialog; the callback is not answered.
        CommonUtils.showServiceDialog(activity);
    }
}
