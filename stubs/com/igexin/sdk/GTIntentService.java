/*
 * Stand-in for the Getui push SDK (com.igexin.sdk): the service the app subclasses to receive its
 * client id and pass-through messages from PushManager.
 */
package com.igexin.sdk;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends IntentService {
    public GTIntentService() {
        super("GTIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Only client ids and payloads are dispatched; the SDK's service also reports online
        // state, command results and notifications.
        if (intent == null) return;
        String clientId = intent.getStringExtra(PushManager.EXTRA_CLIENT_ID);
        if (clientId != null) onReceiveClientId(this, clientId);
        String payload = intent.getStringExtra(PushManager.EXTRA_PAYLOAD);
        if (payload != null) onReceiveMessageData(this, new GTTransmitMessage(payload.getBytes()));
    }

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);
}
