/*
 * Handler contract behind JsBridge.dispatchJsCall: each bridge action maps to one method here, and
 * exactly one is called per bridge url. Arguments come from the url's parsed entries, mostly as
 * raw strings. Flags arrive as booleans that are true only when the page sent exactly "true".
 * Every handler gets the page's callback entry, which may be absent.
 */
package bluemoon.com.lib_x5.listener;

import com.tencent.smtt.sdk.WebView;

import java.util.Map;

public interface JsBridgeListener {
    void startScan(WebView view, String title, boolean isContinue, boolean isScanner, String btnText, String callback);

    void setTitle(WebView view, String title, String callback);

    /**
     * callback comes before version here, the reverse of most methods, so swapping the two still
     * compiles.
     */
    void setAppInfo(WebView view, String callback, String version);

    void getLocation(WebView view, String callback);

    void checkCameraAuthority(WebView view, String callback);

    void getPhoneBook(WebView view, String callback);

    /**
     * Also reached for tel: urls; number is the text after the prefix and callback is null.
     */
    void call(WebView view, String number, String callback);

    void openDocument(WebView view, String url, String fileName, String fileExt, String callback);

    void openWebView(WebView view, String url, String title, boolean isNav, boolean isFull, String callback, String startColor, String endColor, String fontColor, String btnColor);

    void logout(WebView view, String callback);

    void openWeChat(WebView view, String callback);

    void showCustomerService(WebView view, String callback);

    void downloadAttachment(WebView view, String url, String fileName, String fileExt, String callback);

    void setToken(WebView view, String token, String callback);

    void scanFeedback(WebView view, boolean isSuccess, boolean isClose, String callback);

    void voiceReminder(WebView view, String content, String callback);

    /**
     * milliSec is the page's raw text and is not parsed before this call.
     */
    void toast(String content, String milliSec, String callback);

    void startLbsTrack(String entityId, String callback);

    void closeLbsTrack(String entityId, String callback);

    void openSfaScan(String callback);

    void openPersonal(String callback);

    /**
     * map is the whole parsed parameter set, including the method and callback entries.
     */
    void closeWebView(WebView view, String callback, Map<String, String> map);

    void share(WebView view, String shareType, String topic, String content, String picUrl, String url, String userName, String path, String callback);

    void startSpeechRecognition(String callback);

    void identifyIdCard(WebView view, String identifySide, String callback);

    void identifyBankCard(WebView view, String callback);

    void openIntention(WebView view, String code, String columnCode, String pageCode, String callback);

    /**
     * The coordinates were already converted from text by CommonUtils.parseFloatSafe.
     */
    void openMapNavigation(WebView view, float gpsLongitude, float gpsLatitude, String placeName, String address, String callback);

    void openPublicLink(WebView view, String data, String event, String callback);

    void identifyAsset(WebView view, String callback);

    /**
     * miniprogramType is the only int parameter and is converted by CommonUtils.parseIntSafe; the
     * rest arrive as raw text.
     */
    void openMiniProgram(WebView view,
                         String type,
                         int miniprogramType,
                         String userName,
                         String path,
                         String webpageUrl,
                         String title,
                         String description,
                         String thumbUrl,
                         String callback
    );

    void pay(WebView view, String orderCode, String paymentTransaction, String total, String callback);

    void nativeJump(String data, String callback);

    void nativeLogin(String callback);

    void getScreenshot(String callback);

    /**
     * visible arrives as text, not as a boolean.
     */
    void configShare(WebView view, String shareType, String topic, String content, String picUrl, String url, String userName, String path, String visible, String callback);

    void copyToClipboard(String text, String callback);

    void getInvoice(WebView view, String config, String callback);

    /**
     * Receives the unparsed url of any bridge call whose method matches no other action, including
     * one that has no method at all.
     */
    void onUnknownAction(WebView view, String url);
}
