/*
 * An immutable, serializable description of one share: type, link, title, icon, description,
 * userName and path, all fixed by the single constructor and read back through getters. The
 * constructor checks nothing, so any field may be null and readers must allow for that. Being
 * Serializable, it can travel in an Intent extra or a Bundle.
 */
package bluemoon.com.lib_x5.bean;

import java.io.Serializable;

/**
 * 页面要分享的内容
 */
public class ShareItem implements Serializable {
    private final String shareType;
    private final String url;
    private final String title;
    private final String icon;
    private final String describe;
    private final String userName;
    private final String path;

    public ShareItem(String shareType, String url, String title, String icon, String describe,
                     String userName, String path) {
        this.shareType = shareType;
        this.url = url;
        this.title = title;
        this.icon = icon;
        this.describe = describe;
        this.userName = userName;
        this.path = path;
    }

    public String getShareType() {
        return shareType;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getDescribe() {
        return describe;
    }

    public String getUserName() {
        return userName;
    }

    public String getPath() {
        return path;
    }
}
