/*
 * Stand-in for the vivo push SDK (com.vivo.push, an outside push service no registry serves here): the client; supported on vivo phones, gives a registration id once push is on.
 */
package com.vivo.push;

import android.content.Context;
import android.os.Build;

import java.util.UUID;

public final class PushClient {
    private static PushClient instance;
    private String regId;
    private boolean initialized;

    private PushClient() {
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) instance = new PushClient();
        return instance;
    }

    public boolean isSupport() {
        return "vivo".equalsIgnoreCase(Build.BRAND) || "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public void initialize() {
        initialized = true;
    }

    public void turnOnPush(IPushActionListener listener) {
        if (!initialized) {
            listener.onStateChanged(-1);
            return;
        }
        // A random id held only in memory, new in each process; the real id comes from the vivo
        // server.
        if (regId == null) regId = UUID.randomUUID().toString();
        listener.onStateChanged(0);
    }

    public String getRegId() {
        return regId;
    }
}
