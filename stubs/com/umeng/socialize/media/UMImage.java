/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize, an outside sharing service no registry serves here): an image to share, from a URL, bytes or a resource.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage extends BaseMediaObject {
    private byte[] bytes;
    private int resId;

    /**
     * The URL is never fetched, so asBinImage gives null for this image.
     */
    public UMImage(Context context, String url) {
        this.url = url;
    }

    public UMImage(Context context, byte[] bytes) {
        this.bytes = bytes;
    }

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }

    public byte[] asBinImage() {
        return bytes;
    }

    public int getResId() {
        return resId;
    }
}
