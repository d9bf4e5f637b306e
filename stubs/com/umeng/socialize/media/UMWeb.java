/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize, an outside sharing service no registry serves here): a web link to share.
 */
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {
    public UMWeb(String url) {
        this.url = url;
    }
}
