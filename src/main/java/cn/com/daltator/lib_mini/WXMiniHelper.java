/*
 * Drives the WeChat open SDK for one activity: each call builds a request from a WXMiniItem and
 * sends it through an IWXAPI for the given appId. Opening uses the item's type, userName and path.
 * Sharing also packs the URL, title, description and thumbnail bytes into a message to a chat
 * session.
 */
package cn.com.daltator.lib_mini;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 通过微信开放 SDK 打开或分享小程序
 */
public class WXMiniHelper {
    private final Activity activity;

    public WXMiniHelper(Activity activity) {
        this.activity = activity;
    }

    public interface ShareCallback {
        void onResult(boolean result);
    }

    private IWXAPI api(String appId) {
        // Created and registered anew on every call, so nothing is kept between requests.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId, true);
        api.registerApp(appId);
        return api;
    }

    /** 返回微信是否接受了请求 */
    public boolean openMiniProgram(WXMiniItem item, String appId) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = item.userName;
        req.path = item.path;
        req.miniprogramType = item.type;
        return api(appId).sendReq(req);
    }

    public void shareMiniProgram(WXMiniItem item, String appId, ShareCallback callback) {
        WXMiniProgramObject object = new WXMiniProgramObject();
        object.webpageUrl = item.webpageUrl;
        object.miniprogramType = item.type;
        object.userName = item.userName;
        object.path = item.path;
        WXMediaMessage message = new WXMediaMessage(object);
        message.title = item.title;
        message.description = item.description;
        message.thumbData = item.bytes;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Tags the request with the current millisecond clock after the prefix, e.g.
        // miniProgram1234.
        req.transaction = "miniProgram" + System.currentTimeMillis();
        req.message = message;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // The callback runs at once on this thread with sendReq's result; a null callback throws.
        callback.onResult(api(appId).sendReq(req));
    }
}
