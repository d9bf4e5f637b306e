/*
 * Immutable value for one share: type, image, link, title, text, and the mini-program userName and
 * path. Each getter returns what the constructor was given, and nothing here checks any of it.
 */
package com.daltator.umengshare;

import com.umeng.socialize.media.UMImage;

/**
 * 分享内容：类型、图片、链接、标题、描述，以及小程序的 userName 与 path
 */
public class ShareModel {
    private final String shareType;
    private final UMImage uMImage;
    private final String uMTargetUrl;
    private final String uMTitle;
    private final String uMText;
    private final String uUserName;
    private final String uPath;

    public ShareModel(UMImage image, String url, String title, String text) {
        // The short form is a link share: type ShareBoard.LINK_TYPE, with userName and path left
        // null.
        this(ShareBoard.LINK_TYPE, image, url, title, text, null, null);
    }

    public ShareModel(String shareType, UMImage image, String url, String title, String text,
                      String userName, String path) {
        this.shareType = shareType;
        this.uMImage = image;
        this.uMTargetUrl = url;
        this.uMTitle = title;
        this.uMText = text;
        this.uUserName = userName;
        this.uPath = path;
    }

    public String getShareType() {
        return shareType;
    }

    public UMImage getuMImage() {
        return uMImage;
    }

    public String getuMTargetUrl() {
        return uMTargetUrl;
    }

    public String getuMTitle() {
        return uMTitle;
    }

    public String getuMText() {
        return uMText;
    }

    public String getuUserName() {
        return uUserName;
    }

    public String getuPath() {
        return uPath;
    }
}
