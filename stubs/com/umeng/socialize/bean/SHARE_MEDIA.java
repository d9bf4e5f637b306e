/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize, an outside sharing service no registry serves here): the platforms, with the app package that each one shares through.
 */
package com.umeng.socialize.bean;

/**
 * Only six platforms are defined here; the SDK's enum lists many more.
 */
public enum SHARE_MEDIA {
    WEIXIN("微信", "com.tencent.mm"),
    WEIXIN_CIRCLE("朋友圈", "com.tencent.mm"),
    WEIXIN_FAVORITE("微信收藏", "com.tencent.mm"),
    QQ("QQ", "com.tencent.mobileqq"),
    QZONE("QQ空间", "com.tencent.mobileqq"),
    SINA("微博", "com.sina.weibo");

    private final String showWord;
    private final String packageName;

    SHARE_MEDIA(String showWord, String packageName) {
        this.showWord = showWord;
        this.packageName = packageName;
    }

    public String getShowWord() {
        return showWord;
    }

    public String getPackageName() {
        return packageName;
    }
}
