/*
 * Thin wrappers over android.util.Log that write debug, error and info lines under the tag "test"
 * or a given tag. They log only while X5Initializer.useX5 is false, and they skip null text.
 */
package bluemoon.com.lib_x5.statusbar;

import android.util.Log;

import bluemoon.com.lib_x5.X5Initializer;

/**
 * 日志
 */
@SuppressWarnings("ALL")
public class Logger {

    private static final String TAG = "test";

    public static void debug(String text) {
        debugWithTag(TAG, text);
    }

    public static void debugWithTag(String TAG, String text) {
        // The flag is read on every call, so changing it at run time switches logging at once.
        if (!X5Initializer.useX5) {
            if (text != null) {
                Log.d(TAG, text);
            }
        }
    }

    public static void error(String text) {
        errorWithTag(TAG, text);
    }

    public static void errorWithTag(String TAG, String text) {
        if (!X5Initializer.useX5) {
            if (text != null) {
                Log.e(TAG, text);
            }
        }
    }

    public static void info(String text) {
        infoWithTag(TAG, text);
    }

    public static void infoWithTag(String TAG, String text) {
        if (!X5Initializer.useX5) {
            if (text != null) {
                Log.i(TAG, text);
            }
        }
    }
}
