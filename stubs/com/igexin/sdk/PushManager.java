/*
 * Stand-in for the Getui push SDK (com.igexin.sdk, an outside push service no registry serves
 * here). initialize starts the app's push service; registerPushIntentService registers the device,
 * hands a client id to the app's intent service, and later delivers the messages that a test or
 * run sends with sendMessage.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public final class PushManager {
    static final String EXTRA_CLIENT_ID = "com.igexin.sdk.clientid";
    static final String EXTRA_PAYLOAD = "com.igexin.sdk.payload";
    private static final PushManager INSTANCE = new PushManager();

    private Class<? extends GTIntentService> intentService;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<? extends Service> pushService) {
        context.startService(new Intent(context, pushService));
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
        intentService = service;
        context.startService(new Intent(context, service).putExtra(EXTRA_CLIENT_ID, getClientid(context)));
    }

    /** The device's client id, made at its first registration and kept. */
    public String getClientid(Context context) {
        // The SDK's getClientid gives null until the device has registered; this one makes and
        // stores an id on its first call.
        SharedPreferences prefs = context.getSharedPreferences("getui_stand_in", Context.MODE_PRIVATE);
        String id = prefs.getString("clientid", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("clientid", id).apply();
        }
        return id;
    }

    /** Delivers a pass-through message to the registered intent service, as the push server does. */
    public boolean sendMessage(Context context, String payload) {
        if (intentService == null) return false;
        context.startService(new Intent(context, intentService).putExtra(EXTRA_PAYLOAD, payload));
        return true;
    }
}
