/*
 * Connects vivo push callbacks to PushSdk. A clicked notification opens its skip content through
 * PushSdk.openMessage, and a new registration id goes to the listener from PushSdk.getListener().
 */
package cn.com.daltator.libpush.vivo;

import android.content.Context;

import cn.com.daltator.libpush.PushSdk;
import cn.com.daltator.libpush.rom.TokenCallback;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

/**
 * vivo推送消息接收
 */
public class PushMessageReceiverImpl extends OpenClientPushMessageReceiver {

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage ups) {
        PushSdk.openMessage(context, ups.getSkipContent());
    }

    @Override
    public void onReceiveRegId(Context context, String regId) {
        TokenCallback callback = PushSdk.getListener();
        // Unlike the Meizu receiver, the id is passed on without an emptiness check; only a
        // missing listener stops it.
        if (callback != null) {
            callback.onToken(regId);
        }
    }

}
