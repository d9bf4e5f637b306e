/*
 * Stand-in for the Meizu push SDK (com.meizu.cloud.pushsdk, an outside push service no registry serves here): whether this is a Meizu phone.
 */
package com.meizu.cloud.pushsdk.util;

import android.content.Context;
import android.os.Build;

public final class MzSystemUtils {
    private MzSystemUtils() {
    }

    public static boolean isBrandMeizu(Context context) {
        return "meizu".equalsIgnoreCase(Build.BRAND) || "meizu".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
