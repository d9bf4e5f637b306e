/*
 * Stand-in for the OPPO push SDK (com.coloros.mcssdk, an outside push service no registry serves here), under the names the code calls: the service base that receives messages.
 */
package com.coloros.mcssdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.coloros.mcssdk.l.a_2;
import com.coloros.mcssdk.l.b_2;
import com.coloros.mcssdk.l.g;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** a pass-through message */
    public void a(Context context, a_2 message) {
    }

    /** an app message */
    public void c(Context context, b_2 message) {
    }

    /** a notification message */
    public void b(Context context, g message) {
    }
}
