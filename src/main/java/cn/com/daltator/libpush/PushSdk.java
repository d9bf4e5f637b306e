package cn.com.daltator.libpush;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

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

public class PushSdk {
    public static final String HUAWEI_PACKAGE = "com.huawei.pushdemo";
    public static final String XIAOMI_PACKAGE = "com.xiaomi.pushdemo";

    /**
     * Null until init; each registration method checks it and quietly does nothing while it is
     * null, so init must be called first.
     */
    private static Application app;
    private static TokenCallback tokenListener;
    private static String appId;
    private static String appKey;

    public static TokenCallback getListener() {
        return tokenListener;
    }

    //华为初始化
    public static void initHuawei() {
        if (app == null) {
            return;
        }
        if ("HuaWei".equals(RomUtils.getRomBrand(app))) {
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
    }

    /**
     * 打开推送消息对应的页面：params 为消息参数，交给应用的推送路由页面
     */
    public static void openMessage(Context context, String params) {
        // context may be any Context, because routeIntent adds FLAG_ACTIVITY_NEW_TASK, which
        // Android requires when starting an activity from a non-Activity context.
        context.startActivity(routeIntent(context, params));
    }

    /** 推送路由页面的 Intent：push://<包名>?params=<消息参数> */
    public static Intent routeIntent(Context context, String params) {
        Uri uri = new Uri.Builder().scheme("push").authority(context.getPackageName())
                .appendQueryParameter("params", params).build();
        // setPackage limits resolution to this app's own activities, so another app that declares
        // the push scheme is not offered.
        return new Intent(Intent.ACTION_VIEW, uri).setPackage(context.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * Replaces any earlier app and callback and registers nothing by itself.
     */
    public static void init(Application app, TokenCallback callback) {
        tokenListener = callback;
        PushSdk.app = app;
    }

    private static boolean isPushSupported(Application app) {
        return PushClient.getInstance(app).isSupport();
    }

    /**
     * 魅族
     */
    public static void registerMeizu(String APP_ID, String APP_KEY) {
        if (app == null) {
            return;
        }
        if (MzSystemUtils.isBrandMeizu(app)) {
            PushManager.register(app, APP_ID, APP_KEY);
        }
    }

    /**
     * 小米
     */
    public static void registerXiaomi(String APP_ID, String APP_KEY) {
        if (app == null) {
            return;
        }
        if ("XiaoMi".equals(RomUtils.getRomBrand(app))) {
            appId = APP_ID;
            appKey = APP_KEY;
            // Credentials are saved before the main-process check, so reregisterXiaomi has them
            // even where this call skipped registration.
            if (isMainProcess(app)) {
                MiPushClient.registerPush(app, APP_ID, APP_KEY);
            }
        }
    }

    /**
     * Does not need init; if registerXiaomi has not yet passed its brand check, appId and appKey
     * are still null when passed.
     */
    public static void reregisterXiaomi(Context context) {
        MiPushClient.registerPush(context.getApplicationContext(), appId, appKey);
    }

    /**
     * True only when the entry for this pid is named exactly as the package, the default name of
     * the main process; processes such as "pkg:remote" give false.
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

    /**
     * Static and shared by every registerOppo call; only onRegister acts, passing the token,
     * whatever the code, to the listener that is current when the SDK calls back.
     */
    private static PushCallback oppoCallback = new PushAdapter() {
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

    /**
     * OPPO
     *
     * @param APP_KEY    开发者平台分配的 App Key
     * @param APP_SECRET 开发者平台分配的密钥
     */
    public static void registerOppo(String APP_KEY, String APP_SECRET) {
        if (app == null) {
            return;
        }
        // Support is checked first, so the process scan runs only on devices the OPPO SDK
        // supports.
        if (com.coloros.mcssdk.PushManager.isSupportPush(app) && isMainProcess(app)) {
            com.coloros.mcssdk.PushManager.getInstance().register(app, APP_KEY, APP_SECRET, oppoCallback);
        }
    }

    /**
     * vivo
     */
    public static void registerVivo() {
        if (app == null) {
            return;
        }
        if (isPushSupported(app)) {
            PushClient.getInstance(app).initialize();
            PushClient.getInstance(app).turnOnPush(new IPushActionListener() {
                @Override
                public void onStateChanged(int state) {
                    // State 0 counts as success, and the reg id is then fetched from the same
                    // client and forwarded.
                    if (state == 0 && tokenListener != null) {
                        tokenListener.onToken(PushClient.getInstance(app).getRegId());
                    }
                }
            });
        }
    }
}
