/*
 * Stand-in for the Huawei push SDK (an outside push service no registry serves here), under the names the code calls: the agent. f initialises it, c connects, c_2.e asks for the token, which arrives at the
 * app's PushReceiver.
 */
package c.d.a.a.a;

import android.app.Application;
import android.content.Intent;

import com.huawei.hms.support.api.push.PushReceiver;

import java.util.UUID;

public final class a_2 {
    static Application application;

    private a_2() {
    }

    public static void f(Application app) {
        application = app;
    }

    public static void c(Object activity, com.huawei.android.hms.agent.common.s.b_2 callback) {
        callback.a(application == null ? -1 : 0);
    }

    public static final class c_2 {
        private c_2() {
        }

        public static void e(c.d.a.a.a.b.g.e_2 handler) {
            if (application == null) {
                handler.onResult(-1);
                return;
            }
            handler.onResult(0);
            application.sendBroadcast(new Intent(PushReceiver.ACTION).setPackage(application.getPackageName())
                    .putExtra(PushReceiver.EXTRA_TOKEN, UUID.randomUUID().toString()));
        }
    }
}
