/*
 * Routes bridge urls raised by a web page to a JsBridgeListener, and reads a title-visibility flag
 * from query parameters. dispatchJsCall checks the url prefix and has CommonUtils turn the url
 * into a key-value map. It then picks an action by the map's method entry and hands the callback
 * entry and the other named entries to the matching listener method. On the way, flag text becomes
 * booleans and number text becomes an int or a float. tel: urls go to the same call handler, and
 * notifyCloseWebView works the other way, invoking a page function by name. All members are
 * static, so no state is kept between calls.
 */
package bluemoon.com.lib_x5.statusbar;

import bluemoon.com.lib_x5.listener.JsBridgeListener;

import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;
import java.util.Map;

public class JsBridge {
    /**
     * KEY_ constants name entries in the parsed map, and ACTION_ constants are compared with its
     * method entry. Changing any of these strings breaks pages that still send the old text.
     */
    private static final String KEY_FILE_NAME = "fileName";
    private static final String ACTION_SET_TOKEN = "setToken";
    private static final String ACTION_DOWNLOAD_ATTACHMENT = "downloadAttachment";
    private static final String KEY_CALLBACK = "callback";

    private static final String KEY_TOKEN = "token";
    private static final String KEY_IS_CLOSE = "isClose";
    private static final String KEY_IS_SUCCESS = "isSuccess";
    private static final String ACTION_SCAN = "scan";
    private static final String ACTION_SCAN_FEEDBACK = "scanFeedback";
    private static final String ACTION_VOICE_REMINDER = "voiceReminder";
    private static final String KEY_IS_CONTINUE = "isContinue";
    private static final String KEY_IS_SCANNER = "isScanner";
    private static final String KEY_TYPE = "type";
    private static final String KEY_IDENTIFY_SIDE = "identifySide";
    private static final String KEY_MILLI_SEC = "milliSec";
    private static final String ACTION_TOAST = "toast";
    private static final String KEY_CODE = "code";
    private static final String KEY_COLUMN_CODE = "columnCode";
    private static final String KEY_PAGE_CODE = "pageCode";
    private static final String KEY_PLACE_NAME = "placeName";
    private static final String KEY_ADDRESS = "address";
    private static final String KEY_MINIPROGRAM_TYPE = "miniprogramType";
    private static final String KEY_WEBPAGE_URL = "webpageUrl";
    private static final String KEY_DESCRIPTION = "description";
    private static final String KEY_THUMB_URL = "thumbUrl";
    private static final String ACTION_SFA_PERSONAL = "sfaPersonal";
    private static final String ACTION_SPEECH_RECOGNITION = "speechRecognition";
    private static final String ACTION_PUBLIC_LINK = "publicLink";
    private static final String ACTION_MINI_PROGRAM = "miniProgram";
    /**
     * A flag counts as set only when its text is exactly this string. "TRUE", "1" or a missing
     * entry all read as false, because the comparison is case-sensitive and "true".equals(null) is
     * false.
     */
    public static final String VALUE_TRUE = "true";
    private static final String ACTION_CLOSE_WEB_VIEW = "closeWebView";

    private static final String ACTION_SFA_SCAN = "sfaScan";


    private static final String KEY_IS_FULL = "isFull";
    private static final String KEY_IS_NAV = "isNav";
    private static final String KEY_START_COLOR = "startColor";
    private static final String KEY_END_COLOR = "endColor";
    private static final String KEY_FONT_COLOR = "fontColor";
    private static final String KEY_BTN_COLOR = "btnColor";
    private static final String ACTION_OPEN_WECHAT = "openWeChat";
    private static final String ACTION_SHOW_CUSTOMER_SERVICE = "showCustomerService";
    private static final String ACTION_LOGOUT = "logout";
    private static final String ACTION_WEBVIEW = "webview";
    private static final String KEY_FILE_EXT = "fileExt";
    private static final String KEY_GPS_LONGITUDE = "gpsLongitude";
    private static final String KEY_GPS_LATITUDE = "gpsLatitude";
    private static final String ACTION_OPEN_DOCUMENT = "openDocument";
    private static final String ACTION_ID_CARD_IDENTIFY = "IDCardIdentify";
    private static final String ACTION_MAP_NAVIGATION = "mapNavigation";
    private static final String ACTION_BANK_CARD_IDENTIFY = "bankCardIdentify";
    private static final String ACTION_ASSET_IDENTIFY = "assetIdentify";
    private static final String KEY_USER_NAME = "userName";
    private static final String KEY_PATH = "path";
    private static final String KEY_PAYMENT_TRANSACTION = "paymentTransaction";
    private static final String KEY_ORDER_CODE = "orderCode";
    private static final String  KEY_TOTAL = "total";
    private static final String ACTION_PAY = "pay";
     private static final String KEY_TEXT = "text";
    private static final String ACTION_COPY_TO_CLIPBOARD = "copyToClipboard";
    private static final String ACTION_NATIVE_JUMP = "nativeJump";
    private static final String KEY_DATA = "data";
    private static final String ACTION_NATIVE_LOGIN = "nativeLogin";
    /**
     * Checked separately from VALUE_TRUE in parseHideTitle, so that an absent value can be told
     * apart from an explicit false.
     */
    public static final String  VALUE_FALSE = "false";
    private static final String ACTION_GET_SCREENSHOT = "getScreenshot";
    private static final String KEY_EVENT = "event";
    private static final String KEY_VERSION = "version";
    private static final String ACTION_CONFIG_SHARE = "configShare";
    private static final String ACTION_INTENTION = "intention";
    private static final String ACTION_CHECK_CAMERA_AUTHORITY = "checkCameraAuthority";
    private static final String KEY_NAME = "name";
    private static final String KEY_CONFIG = "config";
    private static final String ACTION_GET_INVOICE = "getInvoice";
    private static final String KEY_PHOTO_DATA = "photoData";
    private static final String ACTION_START_LBS_TRACK = "startLBSTrack";
    private static final String ACTION_CLOSE_LBS_TRACK = "closeLBSTrack";
    private static final String KEY_ENTITY_ID = "entityId";
    private static final String ACTION_GET_PHONE_BOOK = "getPhoneBook";
    private static final String KEY_ANSWER_STATUS = "answerStatus";
    private static final String KEY_URL = "url";
    private static final String ACTION_SET_TITLE = "setTitle";
    private static final String ACTION_SET_APP_INFO = "setAppInfo";
    private static final String KEY_METHOD = "method";
    private static final String ACTION_SHARE = "share";
    private static final String KEY_SHARE_TYPE = "shareType";
    private static final String KEY_CONTENT = "content";
    private static final String KEY_TITLE = "title";
    private static final String KEY_TOPIC = "topic";
    private static final String KEY_PIC_URL = "picUrl";
    private static final String KEY_VISIBLE = "visible";
    private static final String KEY_NUMBER = "number";
    private static final String ACTION_GET_LOCATION = "getLocation";
    private static final String ACTION_CALL = "call";
    public static final String APP_BM = "bm";
    public static final String APP_B2B = "b2b";
    public static final String APP_CLEAN_FOREVER = "cleanforever";
    public static final String APP_SUPPLY = "supply";
    public static final String APP_MOONSTORE = "moonstore";
    public static final String APP_ANGEL = "angel";
    public static final String APP_REPORT = "report";
    public static final String APP_OM = "om";
    public static final String APP_WASH = "wash";
    public static final String SCHEME_MOON_MALL = "://moonMall";
    public static final String APP_SFA = "sfa";
    private static final String KEY_BTN_TEXT = "btnText";
    public static final String APP_OA = "oa";


    /**
     * Maps the isHideTitle query entry to a tri-state int: exactly "true" gives 0, exactly "false"
     * gives 1, and anything else, such as a missing entry or "True", gives -1. The constant is the
     * receiver of equals, so a missing entry just fails both tests instead of throwing.
     */
    public static int parseHideTitle(String paramsUrl) {
        HashMap<String, String> queryParams = CommonUtils.parseQueryParams(paramsUrl);
        if (VALUE_TRUE.equals(queryParams.get("isHideTitle"))) {
            return 0;
        } else if (VALUE_FALSE.equals(queryParams.get("isHideTitle"))) {
            return 1;
        } else {
            return -1;
        }
    }
    /**
     * Returns true for every url that starts with bridgeUrlKey and for every tel: url, and false
     * for anything else, leaving that url to the caller. url is dereferenced at once, so it must
     * not be null.
     */
    public static boolean dispatchJsCall(WebView view, String bridgeUrlKey, String url, JsBridgeListener listener) {
        // Logging comes before the prefix test, so every url passing through is logged, not only
        // bridge calls.
        Logger.debug(url);
        if (url.startsWith(bridgeUrlKey)) {
            // With no listener, a bridge url is still reported as handled but is never parsed.
            if (listener == null) {
                return true;
            }
            // Each branch reads its arguments from this map by the KEY_ names. An entry the page
            // did not send reaches the listener as the map's lookup result for a missing key.
            Map<String, String> params = CommonUtils.parseBase64Params(url);
            // If the method entry is missing, no equals test below matches, and the url falls
            // through to onUnknownAction.
            String method = params.get(KEY_METHOD);
            String callback = params.get(KEY_CALLBACK);

            // Branches are tested in order and the first match wins. Each action string appears
            // once, so the order only changes how many comparisons run.
            if (ACTION_CLOSE_WEB_VIEW.equals(method)) {//关闭页面
                // Unlike the other handlers, closeWebView gets the whole parsed map, so it can
                // read any extra keys the page sent.
                listener.closeWebView(view, callback, params);
            } else if (ACTION_SCAN.equals(method)) {//开启扫码
                // For example, isContinue="true" with isScanner absent arrives as true and false.
                listener.startScan(view,
                        params.get(KEY_TITLE),
                        VALUE_TRUE.equals(params.get(KEY_IS_CONTINUE)),
                        VALUE_TRUE.equals(params.get(KEY_IS_SCANNER)),
                        params.get(KEY_BTN_TEXT),
                        callback);
            } else if (ACTION_SHARE.equals(method)) {//分享
                listener.share(view,
                        params.get(KEY_SHARE_TYPE),
                        params.get(KEY_TOPIC),
                        params.get(KEY_CONTENT),
                        params.get(KEY_PIC_URL),
                        params.get(KEY_URL),
                        params.get(KEY_USER_NAME),
                        params.get(KEY_PATH),
                        callback);
            } else if (ACTION_SET_TITLE.equals(method)) {//设置标题栏
                listener.setTitle(view, params.get(KEY_TITLE), callback);
            }
            else if (ACTION_SET_APP_INFO.equals(method)) {//设置应用信息
                // Only version is read for this action, and it is passed after callback, unlike
                // most handlers.
                listener.setAppInfo(view, callback,params.get(KEY_VERSION));
            }

            //------------  获取地理位置 ---------------------------------

            else if (ACTION_GET_LOCATION.equals(method)){
                // The location, camera-check and phone-book actions read nothing but the callback.
                listener.getLocation(view, callback);
            }
            //------------ 以上 获取地理位置 ---------------------------------

            else if (ACTION_CHECK_CAMERA_AUTHORITY.equals(method)){
                listener.checkCameraAuthority(view, callback);
            }
            else if (ACTION_GET_PHONE_BOOK.equals(method)){
                listener.getPhoneBook(view, callback);
            }
            else if (ACTION_CALL.equals(method)){
                listener.call(view,params.get(KEY_NUMBER), callback);
            }


            else if (ACTION_OPEN_DOCUMENT.equals(method)) {//打开文档
                listener.openDocument(view, params.get(KEY_URL), params.get(KEY_FILE_NAME), params.get(KEY_FILE_EXT), callback);
            } else if (ACTION_WEBVIEW.equals(method)) {//打开新的webview页面
                // The colour entries are passed on as the page's strings; no colour parsing
                // happens here.
                listener.openWebView(view, params.get(KEY_URL), params.get(KEY_TITLE)
                        ,VALUE_TRUE.equals(params.get(KEY_IS_FULL))
                        ,VALUE_TRUE.equals(params.get(KEY_IS_NAV))
                        , callback
                        , params.get(KEY_START_COLOR), params.get(KEY_END_COLOR), params.get(KEY_FONT_COLOR)
                        , params.get(KEY_BTN_COLOR));
            } else if (ACTION_LOGOUT.equals(method)) {//退出当前登录
                listener.logout(view, callback);
            } else if (ACTION_OPEN_WECHAT.equals(method)) {//打开微信
                listener.openWeChat(view, callback);
            } else if (ACTION_SHOW_CUSTOMER_SERVICE.equals(method)) {//显示客服
                listener.showCustomerService(view, callback);
            } else if (ACTION_DOWNLOAD_ATTACHMENT.equals(method)) {//下载附件
                // Uses the same url, fileName and fileExt keys as openDocument, so a page can
                // switch between viewing and downloading by changing only the method.
                listener.downloadAttachment(view, params.get(KEY_URL), params.get(KEY_FILE_NAME), params.get(KEY_FILE_EXT), callback);

            } else if (ACTION_SET_TOKEN.equals(method)) {//重置Token
                listener.setToken(view, params.get(KEY_TOKEN), callback);

            } else if (ACTION_SCAN_FEEDBACK.equals(method)) {//扫码结果反馈
                // Both flags are false unless the page sent exactly "true".
                listener.scanFeedback(view, VALUE_TRUE.equals(params.get(KEY_IS_SUCCESS)), VALUE_TRUE.equals(params.get(KEY_IS_CLOSE)), callback);
            } else if (ACTION_VOICE_REMINDER.equals(method)) {//语音播报
                listener.voiceReminder(view, params.get(KEY_CONTENT), callback);
            } else if (ACTION_TOAST.equals(method)) {//弹出提示
                // milliSec stays a string; turning it into a duration is left to the listener.
                listener.toast(params.get(KEY_CONTENT), params.get(KEY_MILLI_SEC), callback);
            } else if (ACTION_START_LBS_TRACK.equals(method)) {//开启轨迹追踪
                // Start and close read the same entityId key, so the same value can be sent to
                // both.
                listener.startLbsTrack(params.get(KEY_ENTITY_ID), callback);

            } else if (ACTION_CLOSE_LBS_TRACK.equals(method)) {//关闭轨迹追踪
                listener.closeLbsTrack(params.get(KEY_ENTITY_ID), callback);

            } else if (ACTION_SFA_PERSONAL.equals(method)) {//打开个人页
                listener.openPersonal(callback);

            } else if (ACTION_SFA_SCAN.equals(method)) {//扫描二维码的功能
                listener.openSfaScan(callback);

            } else if (ACTION_SPEECH_RECOGNITION.equals(method)) {//语音识别
                listener.startSpeechRecognition(callback);

            } else if (ACTION_ID_CARD_IDENTIFY.equals(method)) {//身份证识别
                // identifySide is passed as text; choosing a card side from it is the listener's
                // job.
                listener.identifyIdCard(view, params.get(KEY_IDENTIFY_SIDE), callback);

            } else if (ACTION_BANK_CARD_IDENTIFY.equals(method)) {//银行卡识别
                listener.identifyBankCard(view, callback);

            } else if (ACTION_INTENTION.equals(method)) {//跳转意向页面
                listener.openIntention(view, params.get(KEY_CODE), params.get(KEY_COLUMN_CODE), params.get(KEY_PAGE_CODE),callback);

            } else if (ACTION_MAP_NAVIGATION.equals(method)) {//地图导航
                // A float holds about seven significant digits, so a longitude of 113.123456
                // reaches the listener as roughly 113.12346.
                listener.openMapNavigation(view, CommonUtils.parseFloatSafe(params.get(KEY_GPS_LONGITUDE ))
                        ,CommonUtils.parseFloatSafe(params.get(KEY_GPS_LATITUDE))
                        , params.get(KEY_PLACE_NAME), params.get(KEY_ADDRESS)
                        , callback);

            } else if (ACTION_PUBLIC_LINK.equals(method)) {//公共链接跳转
                listener.openPublicLink(view, params.get(KEY_DATA), params.get(KEY_EVENT), callback);

            }else if (ACTION_ASSET_IDENTIFY.equals(method)) {//资产识别
                listener.identifyAsset(view, callback);

            }else if (ACTION_MINI_PROGRAM.equals(method)) {//打开小程序
                // miniprogramType is the only entry converted to an int; every other field stays
                // text.
                listener.openMiniProgram(view,params.get(KEY_TYPE),
                        CommonUtils.parseIntSafe(params.get(KEY_MINIPROGRAM_TYPE)),
                        params.get(KEY_USER_NAME),
                        params.get(KEY_PATH),
                        params.get(KEY_WEBPAGE_URL),
                        params.get(KEY_TITLE),
                        params.get(KEY_DESCRIPTION),
                        params.get(KEY_THUMB_URL),
                        callback);


            }else if (ACTION_PAY.equals(method)) {//支付
                // total is forwarded as text, so parsing and formatting the amount belong to the
                // listener.
                listener.pay(view, params.get(KEY_ORDER_CODE),
                        params.get(KEY_PAYMENT_TRANSACTION),
                        params.get(KEY_TOTAL),
                        callback);
            }else if (ACTION_NATIVE_JUMP.equals(method)) {//跳到原生页面
                listener.nativeJump(params.get(KEY_DATA),callback);
            }else if (ACTION_NATIVE_LOGIN.equals(method)) {//跳到原生登录页面
                listener.nativeLogin(callback);
            }else if (ACTION_GET_SCREENSHOT.equals(method)) {//截屏
                listener.getScreenshot(callback);
            }else if (ACTION_CONFIG_SHARE.equals(method)) {//配置分享
                // Uses the same keys as share plus visible, which is passed as raw text rather
                // than a boolean.
                listener.configShare(view,params.get(KEY_SHARE_TYPE),
                        params.get(KEY_TOPIC),
                        params.get(KEY_CONTENT),
                        params.get(KEY_PIC_URL),
                        params.get(KEY_URL),
                        params.get(KEY_USER_NAME),
                        params.get(KEY_PATH),
                        params.get(KEY_VISIBLE),
                        callback);

            }else if (ACTION_COPY_TO_CLIPBOARD.equals(method)) {//复制到系统剪切板
                listener.copyToClipboard(params.get(KEY_TEXT),callback);
            }
            else if (ACTION_GET_INVOICE.equals(method)) {//获取发票
                listener.getInvoice(view,params.get(KEY_CONFIG),callback);
            }
            else {
                // Gets the original url rather than the parsed map, so the listener sees exactly
                // what the page sent.
                listener.onUnknownAction(view, url);
            }
            // Reached after every branch, so once the prefix matches the url always counts as
            // handled.
            return true;
        } else if (url.startsWith("tel:")) {
            //拨打电话
            if (listener != null) {
                // Cutting the four-character "tel:" prefix turns tel:123 into 123. The callback is
                // null because this url form carries none.
                listener.call(view,url.substring(4),null);
            }
            // tel: urls count as handled even with no listener.
            return true;
        }
        return false;
    }

    public static void notifyCloseWebView(WebView webView) {
        // Runs the page function app.util.isCloseWebView with no arguments; any result is not used
        // here.
        CommonUtils.callJsFunction(webView, "app.util.isCloseWebView");
    }
}
