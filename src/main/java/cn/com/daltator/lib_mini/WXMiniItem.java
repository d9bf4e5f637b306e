/*
 * Holds the mutable fields that WXMiniHelper copies into its requests. The three-argument
 * constructor leaves the share fields null, and the longer one delegates to it before setting
 * them. bytes starts as null under both constructors.
 */
package cn.com.daltator.lib_mini;

/**
 * 微信小程序：打开时用 type、userName、path；分享时另有网页地址、标题、描述与缩略图
 */
public class WXMiniItem {
    public int type;
    public String userName;
    public String path;
    public String webpageUrl;
    public String title;
    public String description;
    public String thumbUrl;
    /** 缩略图数据，分享前由调用方下载填入 */
    public byte[] bytes;

    public WXMiniItem(int type, String userName, String path) {
        this.type = type;
        this.userName = userName;
        this.path = path;
    }

    public WXMiniItem(int type, String userName, String path, String webpageUrl, String title,
                      String description, String thumbUrl) {
        this(type, userName, path);
        this.webpageUrl = webpageUrl;
        this.title = title;
        this.description = description;
        this.thumbUrl = thumbUrl;
    }
}
