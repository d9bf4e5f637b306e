/*
 * Starts the X5 web engine for the whole application. init first stores the caller's flag in the
 * static useX5 field, then registers a TBS listener that logs the core's download progress and the
 * download and install events. Only after that does it start initX5Environment, whose callback
 * logs whether the X5 core was used for the views. The listener is registered before the init
 * call, so it is already in place when that call runs.
 */
package bluemoon.com.lib_x5;

import android.app.Application;
import android.util.Log;

import bluemoon.com.lib_x5.statusbar.Logger;

import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;

public class X5Initializer {

    /**
     * Static, so it is shared by the whole process and is overwritten on every init call.
     */
    public static boolean useX5 = true;

    public static void init(Application application, boolean useX5) {
        X5Initializer.useX5 = useX5;
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean isX5) {
                Log.e("app", " onViewInitFinished is " + isX5);
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        QbSdk.setTbsListener(new TbsListener() {
            @Override
            public void onDownloadFinish(int i) {
                Logger.debug("onDownloadFinish");
            }

            @Override
            public void onInstallFinish(int i) {
                Logger.debug("onInstallFinish");
            }

            @Override
            public void onDownloadProgress(int progress) {
                Logger.debug("onDownloadProgress:" + progress);
            }
        });
        // Passes the application context, so the engine holds no reference to a single Activity.
        QbSdk.initX5Environment(application.getApplicationContext(), cb);
    }
}
