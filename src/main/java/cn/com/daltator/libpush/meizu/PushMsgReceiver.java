/*
 * Turns Meizu registration results into a push id for the listener from PushSdk.getListener(). The
 * id can arrive through either of two callbacks: one receives it directly and the other receives a
 * status object. Unregistration, switch, tag and alias results are accepted and ignored.
 */
package cn.com.daltator.libpush.meizu;

import android.content.Context;
import android.text.TextUtils;

import cn.com.daltator.libpush.PushSdk;
import cn.com.daltator.libpush.rom.TokenCallback;

import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

/**
 * 魅族推送消息接收
 */
public class PushMsgReceiver extends MzPushMessageReceiver {

    @Override
    public void onRegister(Context context, String pushid) {
        TokenCallback callback = PushSdk.getListener();
        // A null or empty id is dropped, so on this path the listener only sees a real value.
        if (callback != null && !TextUtils.isEmpty(pushid)) {
            callback.onToken(pushid);
        }
    }

    @Override
    public void onRegisterStatus(Context context, RegisterStatus status) {
        // Because the literal is on the left, a null code counts as failure rather than throwing.
        // Unlike onRegister, the push id is passed on without an emptiness check.
        if ("200".equals(status.code)) {
            TokenCallback callback = PushSdk.getListener();
            if (callback != null) {
                callback.onToken(status.getPushId());
            }
        }
    }

    @Override
    public void onUnRegister(Context context, boolean success) {

    }

    @Override
    public void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {

    }

    @Override
    public void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {
    }

    @Override
    public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {
    }

    @Override
    public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {
    }

}
