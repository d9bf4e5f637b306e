/*
 * Stand-in for the Huawei push SDK (an outside push service no registry serves here), under the names the code calls: the app's receiver base; broadcasts carry the device token or a message.
 */
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class PushReceiver extends BroadcastReceiver {
    public static final String ACTION = "com.huawei.android.push.intent.RECEIVE";
    public static final String EXTRA_TOKEN = "device_token";
    public static final String EXTRA_MESSAGE = "msg_data";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        // Only the token and message extras are dispatched; the SDK's receiver also reports events
        // and push state.
        if (intent.hasExtra(EXTRA_TOKEN)) onToken(context, intent.getStringExtra(EXTRA_TOKEN), extras);
        if (intent.hasExtra(EXTRA_MESSAGE)) onPushMsg(context, intent.getByteArrayExtra(EXTRA_MESSAGE), extras);
    }

    public void onToken(Context context, String token, Bundle extras) {
    }

    public boolean onPushMsg(Context context, byte[] message, Bundle bundle) {
        return false;
    }
}
