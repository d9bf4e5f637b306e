/*
 * Registers the app with whichever vendor push service the device supports, through a chained
 * builder. It is constructed with the Application and a TokenCallback, then each register or init
 * method is called in turn, and each does nothing unless its own brand or support check passes.
 * Tokens reach the callback only from the OPPO registration callback and the vivo state listener.
 * Xiaomi credentials are kept in static fields so reregisterXiaomi can repeat that registration
 * later from any Context.
 */
package cn.com.daltator.libpush;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;

import cn.com.daltator.libpush.rom.RomUtils;
import cn.com.daltator.libpush.rom.TokenCallback;

import com.coloros.mcssdk.callback.PushAdapter;
import com.coloros.mcssdk.callback.PushCallback;
import com.coloros.mcssdk.mode.SubscribeResult;
import com.meizu.cloud.pushsdk.PushManager;
import com.meizu.cloud.pushsdk.util.MzSystemUtils;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

public class PushBuilder {

    /**
     * Static, so each new builder replaces the callback for all builders and for getListener; the
     * OPPO and vivo paths read it when their result arrives, not when they register.
     */
    private static TokenCallback tokenListener;
    /**
     * Set only by registerXiaomi after its brand check passes; until then reregisterXiaomi passes
     * null for both id and key.
     */
    private static String appId;
    private static String appKey;
    private Application app;

    public PushBuilder(Application app,TokenCallback callback) {
        tokenListener = callback;
        this.app = app;
    }

    public static TokenCallback getListener() {
        return tokenListener;
    }

    private static boolean isPushSupported(Application app) {
        return PushClient.getInstance(app).isSupport();
    }

    /**
     * Uses the application context of the given context and the stored credentials, and checks
     * neither brand nor process before registering.
     */
    public static void reregisterXiaomi(Context context) {
        MiPushClient.registerPush(context.getApplicationContext(), appId, appKey);
    }

    /**
     * True only when the entry for this pid is named exactly as the package, the default name of
     * the main process; a secondary process such as "pkg:push" fails the name test.
     */
    private static boolean isMainProcess(Context context) {
        ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = context.getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    //华为初始化
    public PushBuilder initHuawei() {
        // Skips everything when app is null or the brand helper reports another brand; the connect
        // and getToken handlers have empty bodies, so this path passes no token to tokenListener.
        if (app != null && "HuaWei".equals(RomUtils.getRomBrand(app))) {
            HMSAgent.init(app);
            HMSAgent.connect(null, new ConnectHandler() {
                @Override
                public void onConnect(int retCode) {
                }
            });
            HMSAgent.Push.getToken(new GetTokenHandler() {
                @Override
                public void onResult(int retCode) {

                }
            });
        }
        return this;
    }

    /**
     * 魅族
     */
    public PushBuilder registerMeizu(String APP_ID, String APP_KEY) {
        if (app != null && MzSystemUtils.isBrandMeizu(app)) {
            PushManager.register(app, APP_ID, APP_KEY);
        }
        return this;
    }

    /**
     * 小米
     */
    public PushBuilder registerXiaomi(String APP_ID, String APP_KEY) {
        if (app != null && "XiaoMi".equals(RomUtils.getRomBrand(app))) {
            appId = APP_ID;
            appKey = APP_KEY;
            // Credentials are stored before the process check, so reregisterXiaomi has them even
            // in a secondary process where registration here is skipped.
            if (isMainProcess(app)) {
                MiPushClient.registerPush(app, APP_ID, APP_KEY);
            }
        }
        return this;
    }

    /**
     * OPPO
     *
     * @param APP_KEY    开发者平台分配的 App Key
     * @param APP_SECRET 开发者平台分配的密钥
     */
    public PushBuilder registerOppo(String APP_KEY, String APP_SECRET) {
        // SDK support is tested first, so the process scan runs only on supported devices; the
        // token then arrives through oppoCallback.
        if (app != null && com.coloros.mcssdk.PushManager.isSupportPush(app) && isMainProcess(app)) {
            com.coloros.mcssdk.PushManager.getInstance().register(app, APP_KEY, APP_SECRET, oppoCallback);
        }
        return this;
    }

    /**
     * vivo
     */
    public PushBuilder registerVivo() {
        if (app != null && isPushSupported(app)) {
            PushClient.getInstance(app).initialize();
            PushClient.getInstance(app).turnOnPush(new IPushActionListener() {
                @Override
                public void onStateChanged(int state) {
                    // State 0 counts as success, and the reg id is then read back from the same
                    // client and handed to whichever listener is current at that moment.
                    if (state == 0 && tokenListener != null) {
                        tokenListener.onToken(PushClient.getInstance(app).getRegId());
                    }
                }
            });
        }
        return this;
    }

    /**
     * Only onRegister acts, forwarding the token whatever the code is; every other override does
     * nothing.
     */
    private PushCallback oppoCallback = new PushAdapter() {
        @Override
        public void onRegister(int code, String token) {
            if (tokenListener != null) {
                tokenListener.onToken(token);
            }
        }

        @Override
        public void onSetPushTime(int code, String status) {
        }

        @Override
        public void onGetPushStatus(int code, int status) {
        }

        @Override
        public void onGetNotificationStatus(int code, int status) {
        }

        @Override
        public void onGetAliases(int code, List<SubscribeResult> list) {
        }

        @Override
        public void onSetAliases(int code, List<SubscribeResult> list) {
        }

        @Override
        public void onUnsetAliases(int code, List<SubscribeResult> list) {
        }

        @Override
        public void onGetTags(int code, List<SubscribeResult> list) {
        }

        @Override
        public void onSetTags(int code, List<SubscribeResult> list) {
        }

        @Override
        public void onUnsetTags(int code, List<SubscribeResult> list) {
        }

        @Override
        public void onUnRegister(int code) {
        }
    };
}
