/*
 * Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk, an outside push service no registry serves here), under the names the code calls: the app's receiver base. Broadcasts from k carry a command result (handed to a), or a
 * message that arrived (c) or whose notification was clicked (b).
 */
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    static final String EXTRA_COMMAND = "command";
    static final String EXTRA_MESSAGE = "message";
    static final String EXTRA_CLICKED = "clicked";

    @Override
    public void onReceive(Context context, Intent intent) {
        MiPushCommandMessage command = (MiPushCommandMessage) intent.getSerializableExtra(EXTRA_COMMAND);
        if (command != null) a(context, command);
        MiPushMessage message = (MiPushMessage) intent.getSerializableExtra(EXTRA_MESSAGE);
        if (message != null) {
            if (intent.getBooleanExtra(EXTRA_CLICKED, false)) b(context, message);
            else c(context, message);
        }
    }

    /** result of a command */
    public void a(Context context, MiPushCommandMessage message) {
    }

    /** notification clicked */
    public void b(Context context, MiPushMessage message) {
    }

    /** notification arrived */
    public void c(Context context, MiPushMessage message) {
    }

    public void onRequirePermissions(Context context, String[] permissions) {
    }
}
