/*
 * Stand-in for the Getui push SDK (com.igexin.sdk): the long-running push service that the app
 * subclasses and names in its manifest. It binds nothing.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
