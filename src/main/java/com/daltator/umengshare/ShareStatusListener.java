/*
 * Callbacks ShareBoard invokes around each share; name comes from getPlatformName and is "link"
 * for added buttons or unlisted platforms.
 */
package com.daltator.umengshare;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface ShareStatusListener {
    void onStart(SHARE_MEDIA media, String name, ShareModel shareModel);
    void onResult(SHARE_MEDIA media, String name, ShareModel shareModel);
    void onCancel(SHARE_MEDIA media, String name, ShareModel shareModel);
    void onError(SHARE_MEDIA media, String name, ShareModel shareModel, String errorMsg);
}
