/*
 * Turns an image string into a UMImage: http or https URLs are passed on as-is, and strings
 * prefixed "base64:" are decoded to bytes. Anything else, including empty input or undecodable
 * base64, yields null.
 */
package com.daltator.umengshare.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.URLUtil;

import com.umeng.socialize.media.UMImage;

public class ShareImages {
    public static UMImage createImage(Context context, String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            return null;
        }
        UMImage image = null;
        if (URLUtil.isHttpsUrl(imageUrl) || URLUtil.isHttpUrl(imageUrl)) {
            // 网络图片
            image = new UMImage(context, imageUrl);
        } else if (imageUrl.startsWith("base64:")) {
            // base64编码
            byte[] imageBytes = decodeBase64(imageUrl.substring("base64:".length()));
            if (imageBytes != null) {
                image = new UMImage(context, imageBytes);
            }
        }
        return image;
    }

    public static byte[] decodeBase64(String base64) {
        byte[] bytes = null;
        try {
            // Base64.decode throws IllegalArgumentException on malformed input; catching it makes
            // the method return null instead.
            bytes = Base64.decode(base64, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }
}
