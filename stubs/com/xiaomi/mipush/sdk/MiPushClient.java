/*
 * Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk, an outside push service no registry serves here): the client. registerPush registers the app and hands the app's receivers a "register" command with
 * the registration id; sendNotification delivers a clicked notification message, as the push
 * server and the system would.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.Collections;
import java.util.UUID;

public final class MiPushClient {
    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey) {
        MiPushCommandMessage result = appId == null || appKey == null
                ? new MiPushCommandMessage("register", Collections.<String>emptyList(), 70000001L)
                : new MiPushCommandMessage("register", Collections.singletonList(regId(context)), 0L);
        context.sendBroadcast(new Intent(PushMessageReceiver.ACTION).setPackage(context.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_COMMAND, result));
    }

    /** The user taps the notification of a message with this content. */
    public static void sendNotification(Context context, String content) {
        context.sendBroadcast(new Intent(PushMessageReceiver.ACTION).setPackage(context.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_MESSAGE, new MiPushMessage(content))
                .putExtra(PushMessageReceiver.EXTRA_CLICKED, true));
    }

    private static String regId(Context context) {
        android.content.SharedPreferences prefs = context.getSharedPreferences("mipush_stand_in", Context.MODE_PRIVATE);
        String id = prefs.getString("regId", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("regId", id).apply();
        }
        return id;
    }
}
