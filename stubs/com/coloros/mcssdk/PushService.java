/*
 * Stand-in for the OPPO push SDK (com.coloros.mcssdk, an outside push service no registry serves here): the service base that receives messages.
 */
package com.coloros.mcssdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.coloros.mcssdk.mode.AppMessage;
import com.coloros.mcssdk.mode.CommandMessage;
import com.coloros.mcssdk.mode.SptDataMessage;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** a pass-through message */
    public void processMessage(Context context, SptDataMessage message) {
    }

    /** a command result */
    public void processMessage(Context context, CommandMessage message) {
    }

    /** a notification message */
    public void processMessage(Context context, AppMessage message) {
    }
}
