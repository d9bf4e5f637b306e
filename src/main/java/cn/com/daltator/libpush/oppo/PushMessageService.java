/*
 * Receives OPPO push messages by overriding the three processMessage overloads, which cover data,
 * command and app messages. Each overload passes the message to the PushService base
 * implementation first.
 */
package cn.com.daltator.libpush.oppo;

import android.content.Context;

import com.coloros.mcssdk.PushService;
import com.coloros.mcssdk.mode.AppMessage;
import com.coloros.mcssdk.mode.CommandMessage;
import com.coloros.mcssdk.mode.SptDataMessage;

/**
 * OPPO 推送
 */
public class PushMessageService extends PushService {

    @Override
    public void processMessage(Context context, SptDataMessage message) {
        super.processMessage(context, message);
        message.getContent();
    }

    @Override
    public void processMessage(Context context, CommandMessage message) {
        super.processMessage(context, message);
    }

    @Override
    public void processMessage(Context context, AppMessage message) {
        // Only the app-message overload hands the application context, rather than the given
        // context, to the base class.
        super.processMessage(context.getApplicationContext(), message);
        message.getContent();
    }

}
