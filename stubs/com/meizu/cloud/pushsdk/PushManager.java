/*
 * Stand-in for the Meizu push SDK (com.meizu.cloud.pushsdk, an outside push service no registry serves here): registration; the status arrives at the app's MzPushMessageReceiver.
 */
package com.meizu.cloud.pushsdk;

import android.content.Context;
import android.content.Intent;

import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;

import java.util.UUID;

public final class PushManager {
    private PushManager() {
    }

    public static void register(Context context, String appId, String appKey) {
        RegisterStatus status = appId == null || appKey == null
                ? new RegisterStatus("110000", null) : new RegisterStatus("200", UUID.randomUUID().toString());
        context.sendBroadcast(new Intent(MzPushMessageReceiver.ACTION).setPackage(context.getPackageName())
                .putExtra(MzPushMessageReceiver.EXTRA_REGISTER_STATUS, status));
    }
}
