/*
 * Stand-in for the Huawei push SDK (an outside push service no registry serves here): the agent. init keeps the application, connect reports the connection, Push.getToken asks for the token, which arrives at the
 * app's PushReceiver.
 */
package com.huawei.android.hms.agent;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;
import com.huawei.hms.support.api.push.PushReceiver;

import java.util.UUID;

public final class HMSAgent {
    static Application application;

    private HMSAgent() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void connect(Activity activity, ConnectHandler callback) {
        callback.onConnect(application == null ? -1 : 0);
    }

    public static final class Push {
        private Push() {
        }

        public static void getToken(GetTokenHandler handler) {
            if (application == null) {
                handler.onResult(-1);
                return;
            }
            handler.onResult(0);
            // Each call broadcasts a new random UUID as the token, whereas the real push service
            // issues its token from its server.
            application.sendBroadcast(new Intent(PushReceiver.ACTION).setPackage(application.getPackageName())
                    .putExtra(PushReceiver.EXTRA_TOKEN, UUID.randomUUID().toString()));
        }
    }
}
