/*
 * Stand-in for the launcher badge helper library (badge.launcher.util, not served by any registry
 * here): shows the notification and records the count as the launcher's badge, the way launchers
 * that read badges from notifications do.
 */
package badge.launcher.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

public final class BadgeCountHelper {
    private static final int NOTIFICATION_ID = 0x6ad9e;

    private BadgeCountHelper() {
    }

    public static void setBadgeCount(Context context, int count, Notification notification) {
        SharedPreferences prefs = context.getSharedPreferences("launcher_badge", Context.MODE_PRIVATE);
        prefs.edit().putInt("count", Math.max(count, 0)).apply();
        if (notification != null) {
            notification.number = count;
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                    .notify(NOTIFICATION_ID, notification);
        }
    }

    /** The badge the launcher shows. */
    public static int getBadgeCount(Context context) {
        return context.getSharedPreferences("launcher_badge", Context.MODE_PRIVATE).getInt("count", 0);
    }
}
