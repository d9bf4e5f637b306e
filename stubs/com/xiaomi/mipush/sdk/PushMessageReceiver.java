/*
 * Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk, an outside push service no registry serves here), the app's receiver base. Broadcasts from MiPushClient carry a command result, or a
 * message that arrived or whose notification was clicked.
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
        // Register results go only to onCommandResult; the SDK's receiver also calls
        // onReceiveRegisterResult, and pass-through messages and onRequirePermissions never arrive
        // here.
        if (command != null) onCommandResult(context, command);
        MiPushMessage message = (MiPushMessage) intent.getSerializableExtra(EXTRA_MESSAGE);
        if (message != null) {
            if (intent.getBooleanExtra(EXTRA_CLICKED, false)) onNotificationMessageClicked(context, message);
            else onNotificationMessageArrived(context, message);
        }
    }

    /** result of a command */
    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    /** notification clicked */
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    /** notification arrived */
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onRequirePermissions(Context context, String[] permissions) {
    }
}
