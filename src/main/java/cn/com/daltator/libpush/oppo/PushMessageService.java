package cn.com.daltator.libpush.oppo;

import android.content.Context;

import com.coloros.mcssdk.PushService;
import com.coloros.mcssdk.l.a_2;
import com.coloros.mcssdk.l.b_2;
import com.coloros.mcssdk.l.g;

/**
 * OPPO 推送
 */
public class PushMessageService extends PushService {

    @Override
    public void a(Context context, a_2 message) {
        super.a(context, message);
        message.j();
    }

    @Override
    public void c(Context context, b_2 message) {
        super.c(context, message);
    }

    @Override
    public void b(Context context, g message) {
        // This callback alone hands the application context to the parent, unlike the other two
        // overrides.
        super.b(context.getApplicationContext(), message);
        message.j();
    }

}
