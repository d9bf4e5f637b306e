/*
 * Handles Xiaomi push callbacks. A successful registration hands the registration id to the
 * listener from PushSdk.getListener(), a clicked notification is opened through
 * PushSdk.openMessage, and a permission request from the push library launches PermissionActivity.
 * Successful alias, topic and accept-time commands, and the topic, alias or account of arriving
 * and clicked messages, are kept in this receiver's fields.
 */
package cn.com.daltator.libpush.mipush;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import cn.com.daltator.libpush.PushSdk;
import cn.com.daltator.libpush.rom.TokenCallback;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

/**
 * 小米推送消息接收
 */
public class MiPushMessageReceiver extends PushMessageReceiver {
    /**
     * These fields hold the last values this receiver instance has seen. Each is set only when a
     * command succeeds or a message names it.
     */
    private String regId;
    private String mTopic;
    private String mAlias;
    private String mUserAccount;
    private String mStartTime;
    private String mEndTime;

    private String mAppId;
    private String mAppKey;

    private long lastMessageTime = -1;
    private String content;

    /**
     * 命令执行结果
     */
    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Missing arguments become null. A one-element list gives cmdArg1 its value and cmdArg2
        // null, and a null list gives null for both.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        // Commands are matched by exact string, so any other command, or one whose result code is
        // not 0, leaves every field unchanged.
        if ("register".equals(command)) {
            // Only a successful registration has an id to hand on.
            if (message.getResultCode() == 0L) {
                regId = cmdArg1;
                TokenCallback callback = PushSdk.getListener();
                if (callback != null) {
                    callback.onToken(regId);
                }
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("accept-time".equals(command)) {
            if (message.getResultCode() == 0L) {
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
            }
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        content = message.getContent();
        // The notification was clicked: open the page the message names.
        PushSdk.openMessage(context, content);
        // Only the first non-empty one of topic, alias and user account is recorded. For example,
        // a message with both a topic and an alias updates mTopic alone.
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        // Recorded as in onNotificationMessageClicked; only a click opens a page.
        content = message.getContent();
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }
    }

    @Override
    public void onRequirePermissions(Context context, String[] permissions) {
        super.onRequirePermissions(context, permissions);
        Log.e("com.xiaomi.pushdemo", "onRequirePermissions is called. need permission" + formatPermissions(permissions));
        // Runtime permission requests exist only from API 23 (M) on, and only for apps that also
        // target 23 or higher, so otherwise nothing is launched.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && context.getApplicationInfo().targetSdkVersion >= android.os.Build.VERSION_CODES.M) {
            Intent intent = new Intent();
            intent.putExtra("permissions", permissions);
            // The activity is addressed by package and class name, and the permissions travel
            // under the "permissions" extra that PermissionActivity reads.
            intent.setComponent(new ComponentName(context.getPackageName(), PermissionActivity.class.getCanonicalName()));
            // NEW_TASK is required to start an activity from a non-Activity context such as this
            // receiver's. EXCLUDE_FROM_RECENTS keeps the short-lived screen out of the recent-apps
            // list.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            context.startActivity(intent);
        }
    }

    /**
     * Joins the names with single spaces, with a leading and a trailing space; for example, {"a",
     * "b"} gives " a b " for the log line above.
     */
    public String formatPermissions(String[] permissions) {
        StringBuilder str = new StringBuilder(" ");
        for (String permission : permissions) {
            str.append(permission).append(" ");
        }
        return str.toString();
    }
}
