/*
 * Stand-in for the OPPO push SDK (com.coloros.mcssdk, an outside push service no registry serves here), under the names the code calls: v tells whether this phone supports OPPO push, h().y registers and hands the callback the id.
 */
package com.coloros.mcssdk;

import android.content.Context;
import android.os.Build;

import com.coloros.mcssdk.h.b_2;
import com.coloros.mcssdk.h.c_2;

import java.util.UUID;

public final class a_2 {
    private static final a_2 INSTANCE = new a_2();

    private a_2() {
    }

    public static boolean v(Context context) {
        return "oppo".equalsIgnoreCase(Build.BRAND) || "oppo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static a_2 h() {
        return INSTANCE;
    }

    public void y(Context context, String appKey, String appSecret, c_2 callback) {
        if (callback instanceof b_2) {
            if (appKey == null || appSecret == null) ((b_2) callback).l(-1, null);
            else ((b_2) callback).l(0, UUID.randomUUID().toString());
        }
    }
}
