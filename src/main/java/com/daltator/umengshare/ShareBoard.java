/*
 * Wraps the UMeng share board: callers set platforms, content (a ShareModel), optional extra
 * buttons and listeners through chained setters, then call open2 to show the board. A click on a
 * platform builds image, mini-program or web media from the model and shares it. Progress comes
 * back through shareListener, which shows toasts and forwards to the optional ShareStatusListener.
 * A click on an added button instead copies or hands back the target URL tagged with a platform
 * query parameter. The listeners read the fields at click time, so setters called after open2
 * still affect later clicks.
 */
package com.daltator.umengshare;

import android.app.Activity;
import android.content.Context;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.lang.ref.WeakReference;

public class ShareBoard {

    /**
     * Keywords identify the added buttons; onclick compares snsPlatform.mKeyword against them, so
     * each must match the keyword passed to addButton in open2.
     */
    private static final String CUSTOM_LINK_KEYWORD = "share_button_custom_link";//自定义按钮关键词
    private static final String QRCODE_KEYWORD = "qrcode_txt";//获取链接关键词
    /**
     * IMAGE_TYPE is compared with ShareModel.getShareType to choose image sharing, while LINK_TYPE
     * is both the fallback platform name and the icon name of the custom link button.
     */
    public static final String LINK_TYPE = "link";//链接类型
    public static final String IMAGE_TYPE = "image";//图片类型

    private ShareAction shareAction;
    private ShareModel shareModel = null;
    private ShareStatusListener statusListener = null;//分享结果回调
    private ShareTextCallback qrCodeCallback = null;
    //默认排列
    private SHARE_MEDIA[] platforms = new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA};
    /**
     * The custom link button is added only when this is true and the model has a target URL.
     */
    private boolean showCustomLink = true;//是否显示定自定义链接

    private Activity activity;

    /**
     * A null activity leaves the field null, which makes open2 return without showing anything.
     */
    public ShareBoard(Activity activity) {
        WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
        if (activity != null) {
            this.activity = activityWeakReference.get();
        }
    }

    /**
     * 定制化的分享链接，替换原来的链接
     *
     * @param strUrl    原来的链接
     * @param platEvent 平台
     * @return
     */
    private String buildShareUrl(String strUrl, SHARE_MEDIA platEvent) {
        // A null or empty URL returns an empty string, with no platform parameter.
        if (TextUtils.isEmpty(strUrl)) {
            return "";
        }
        StringBuilder qrCodeLink = new StringBuilder();
        strUrl = strUrl + (strUrl.indexOf('?') > 0 ? "&platform=" : "?platform=");
        qrCodeLink.append(strUrl).append(getPlatformName(platEvent));
        return qrCodeLink.toString();
    }

    /**
     * 获取平台的名称
     *
     * @param share_media
     * @return
     */
    private String getPlatformName(SHARE_MEDIA share_media) {
        // Null (the added buttons) and any platform not listed here fall through to "link".
        if (share_media != null) {
            if (share_media.equals(SHARE_MEDIA.QQ)) return "QQ";
            if (share_media.equals(SHARE_MEDIA.QZONE)) return "qzone";
            if (share_media.equals(SHARE_MEDIA.SINA)) return "sina";
            if (share_media.equals(SHARE_MEDIA.WEIXIN)) return "wechatSession";
            if (share_media.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) return "wechatTimeLine";
            if (share_media.equals(SHARE_MEDIA.WEIXIN_FAVORITE)) return "wechatFavorite";
        }
        return LINK_TYPE;
    }

    public ShareAction getShareAction() {
        return shareAction;
    }

    /**
     * Replaces the default order; the array goes to setDisplayList when open2 runs.
     */
    public ShareBoard setPlatforms(SHARE_MEDIA... platform) {
        this.platforms = platform;
        return this;
    }

    public ShareBoard setShowCustomLink(boolean showCustomLink) {
        this.showCustomLink = showCustomLink;
        return this;
    }

    public ShareBoard setQrCodeCallback(ShareTextCallback qrCodeCallback) {
        this.qrCodeCallback = qrCodeCallback;
        return this;
    }

    public ShareBoard setStatusListener(ShareStatusListener l) {
        this.statusListener = l;
        return this;
    }

    public ShareBoard setShareModel(ShareModel shareModel) {
        this.shareModel = shareModel;
        return this;
    }

    /**
     * Nothing happens unless both the activity and a share model are set. Each call builds a new
     * ShareAction, replacing the one returned by getShareAction.
     */
    public void open2() {
        if (activity == null || shareModel == null) {
            return;
        }
        shareAction = new ShareAction(activity).setDisplayList(platforms);
        // Both extra buttons need a target URL, because a click on either only produces that URL;
        // the QR-code button also needs a callback to receive it.
        if (!TextUtils.isEmpty(shareModel.getuMTargetUrl())) {
            if (showCustomLink) {
                shareAction.addButton(activity.getString(R.string.share_button_custom_link), CUSTOM_LINK_KEYWORD, LINK_TYPE, LINK_TYPE);
            }
            if (qrCodeCallback != null) {
                shareAction.addButton(activity.getString(R.string.qrcode_txt), QRCODE_KEYWORD, "icon_code", "icon_code");
            }
        }
        shareAction.setShareboardclickCallback(boardListener).open();
    }

    /**
     * Board click handler: a null platform means one of the added buttons, which are told apart by
     * keyword.
     */
    private ShareBoardlistener boardListener = new ShareBoardlistener() {

        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA platEvent) {
            // The status listener hears of the click first, with name "link" for added buttons;
            // platform shares may then get onStart again from shareListener.
            if (statusListener != null) {
                statusListener.onStart(platEvent, getPlatformName(platEvent), shareModel);
            }
            if (null == platEvent) {//自定义按钮
                if (CUSTOM_LINK_KEYWORD.equals(snsPlatform.mKeyword)) {
                    ClipboardManager copy = (ClipboardManager) activity
                            .getSystemService(Context.CLIPBOARD_SERVICE);
                    // The copied text is the target URL tagged platform=link, since platEvent is
                    // null here.
                    copy.setText(buildShareUrl(shareModel.getuMTargetUrl(), platEvent));
                    Toast.makeText(activity, R.string.share_button_custom_link_success, Toast.LENGTH_LONG)
                            .show();
                } else if (qrCodeCallback != null && QRCODE_KEYWORD.equals(snsPlatform.mKeyword)) {
                    qrCodeCallback.onTextReady(buildShareUrl(shareModel.getuMTargetUrl(), platEvent));
                }
            } else {
                // Image shares send only the model's image, with no title, text or URL.
                if (IMAGE_TYPE.equals(shareModel.getShareType())) {
                    UMImage image = shareModel.getuMImage();
                    new ShareAction(activity).withMedia(image).setPlatform(platEvent).setCallback(shareListener).share();
                } else {
                    // WeChat with a mini-program user name shares a mini program. Its URL is the
                    // raw target URL without the platform parameter, and its path and user name
                    // come from the model.
                    if (SHARE_MEDIA.WEIXIN.equals(platEvent) && !TextUtils.isEmpty(shareModel.getuUserName())) {
                        UMMin min = new UMMin(shareModel.getuMTargetUrl());
                        min.setThumb(shareModel.getuMImage());
                        min.setTitle(shareModel.getuMTitle());
                        min.setDescription(shareModel.getuMText());
                        min.setPath(shareModel.getuPath());
                        min.setUserName(shareModel.getuUserName());
                        new ShareAction(activity).withMedia(min).setPlatform(platEvent).setCallback(shareListener).share();
                    } else {
                        // Every other case shares a web page whose link carries the platform
                        // parameter.
                        UMWeb web = new UMWeb(buildShareUrl(shareModel.getuMTargetUrl(), platEvent));
                        web.setTitle(shareModel.getuMTitle());//标题
                        web.setThumb(shareModel.getuMImage());  //缩略图
                        web.setDescription(shareModel.getuMText());//描述
                        new ShareAction(activity).withMedia(web).setPlatform(platEvent).setCallback(shareListener).share();
                    }
                }
            }
        }
    };

    /**
     * Receives SDK results for shares started in onclick; each callback passes the platform and
     * its name to statusListener when one is set.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platEvent) {
            if (statusListener != null) {
                statusListener.onStart(platEvent, getPlatformName(platEvent), shareModel);
            }
        }

        @Override
        public void onResult(SHARE_MEDIA platEvent) {
            // Favorites get their own success toast, and every other platform shows the generic
            // one.
            if (platEvent.equals(SHARE_MEDIA.WEIXIN_FAVORITE)) {
                Toast.makeText(activity, R.string.favorite_success, Toast.LENGTH_SHORT)
                        .show();
            } else {
                Toast.makeText(activity, R.string.share_success, Toast.LENGTH_SHORT)
                        .show();
            }
            if (statusListener != null) {
                statusListener.onResult(platEvent, getPlatformName(platEvent), shareModel);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platEvent, Throwable t) {
            // The listener hears the error before any toast is chosen.
            if (statusListener != null) {
                statusListener.onError(platEvent, getPlatformName(platEvent), shareModel, t.getMessage());
            }
            // For the three WeChat targets, a missing WeChat app shows the install toast and
            // returns before the generic failure toast.
            if (!platEvent.equals(SHARE_MEDIA.WEIXIN_FAVORITE)
                    && !platEvent.equals(SHARE_MEDIA.WEIXIN)
                    && !platEvent.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
            } else {
                if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                    Toast.makeText(activity, R.string.share_install_wx_app,
                            Toast.LENGTH_LONG).show();
                    return;
                }
            }
            // Only QQ checks for the QQ app; QZONE errors go straight to the generic failure
            // toast.
            if (platEvent.equals(SHARE_MEDIA.QQ)) {
                if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.QQ)) {
                    Toast.makeText(activity, R.string.share_install_qq_app,
                            Toast.LENGTH_LONG).show();
                    return;
                }
            }
            Toast.makeText(activity, R.string.share_fail, Toast.LENGTH_SHORT)
                    .show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platEvent) {
            // The cancel toast shows before the listener is told.
            Toast.makeText(activity, R.string.share_cancel, Toast.LENGTH_SHORT).show();
            if (statusListener != null) {
                statusListener.onCancel(platEvent, getPlatformName(platEvent), shareModel);
            }
        }
    };

}
