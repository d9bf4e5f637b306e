/*
 * Receives Huawei push callbacks and hands only the token to the listener from
 * PushSdk.getListener(); message payloads are accepted without being read.
 */
package cn.com.daltator.libpush.huawei;

import android.content.Context;
import android.os.Bundle;

import cn.com.daltator.libpush.PushSdk;
import cn.com.daltator.libpush.rom.RomUtils;
import cn.com.daltator.libpush.rom.TokenCallback;

import com.huawei.hms.support.api.push.PushReceiver;

/**
 * 华为推送消息接收
 */
public class HuaweiPushReceiver extends PushReceiver {

    @Override
    public boolean onPushMsg(Context context, byte[] msgObj, Bundle bundle) {
        return true;
    }

    @Override
    public void onToken(Context context, String token, Bundle extras) {
        TokenCallback callback = PushSdk.getListener();
        // The token goes on only when a listener is set and the EMUI API level is above 9, the
        // same test RomUtils.getRomBrand makes before it picks Huawei.
        if (callback != null && RomUtils.isEmuiApiAbove9()) {
            callback.onToken(token);
        }
    }

}
