/*
 * Stand-in for the OPPO push SDK (com.coloros.mcssdk, an outside push service no registry serves here): isSupportPush tells whether this phone supports OPPO push, getInstance().register registers and hands the callback the id.
 */
package com.coloros.mcssdk;

import android.content.Context;
import android.os.Build;

import com.coloros.mcssdk.callback.PushAdapter;
import com.coloros.mcssdk.callback.PushCallback;

import java.util.UUID;

public final class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static boolean isSupportPush(Context context) {
        return "oppo".equalsIgnoreCase(Build.BRAND) || "oppo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * Answers at once with a random id here, whereas the OPPO SDK gets the id from its push
     * service.
     */
    public void register(Context context, String appKey, String appSecret, PushCallback callback) {
        if (callback instanceof PushAdapter) {
            if (appKey == null || appSecret == null) ((PushAdapter) callback).onRegister(-1, null);
            else ((PushAdapter) callback).onRegister(0, UUID.randomUUID().toString());
        }
    }
}
