/*
 * Stand-in for the vivo push SDK (com.vivo.push, an outside push service no registry serves here): the app's receiver base; broadcasts carry the registration id or a clicked notification.
 */
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;

public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION = "com.vivo.pushclient.action.RECEIVE";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.hasExtra("regId")) onReceiveRegId(context, intent.getStringExtra("regId"));
        UPSNotificationMessage message = (UPSNotificationMessage) intent.getSerializableExtra("notification");
        if (message != null) onNotificationMessageClicked(context, message);
    }

    public void onReceiveRegId(Context context, String regId) {
    }

    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
    }
}
