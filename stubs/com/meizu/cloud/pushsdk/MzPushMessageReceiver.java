/*
 * Stand-in for the Meizu push SDK (com.meizu.cloud.pushsdk, an outside push service no registry serves here): the app's receiver base; broadcasts carry the registration status.
 */
package com.meizu.cloud.pushsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

public abstract class MzPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION = "com.meizu.flyme.push.intent.MESSAGE";
    static final String EXTRA_REGISTER_STATUS = "register_status";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only a registration status is dispatched, so onRegister and the unregister, switch, tag
        // and alias callbacks never run here, though the SDK calls them.
        RegisterStatus status = (RegisterStatus) intent.getSerializableExtra(EXTRA_REGISTER_STATUS);
        if (status != null) onRegisterStatus(context, status);
    }

    public void onRegister(Context context, String pushId) {
    }

    public void onRegisterStatus(Context context, RegisterStatus status) {
    }

    public void onUnRegister(Context context, boolean success) {
    }

    public void onUnRegisterStatus(Context context, UnRegisterStatus status) {
    }

    public void onPushStatus(Context context, PushSwitchStatus status) {
    }

    public void onSubTagsStatus(Context context, SubTagsStatus status) {
    }

    public void onSubAliasStatus(Context context, SubAliasStatus status) {
    }
}
