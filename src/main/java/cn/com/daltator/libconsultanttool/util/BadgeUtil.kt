/*
 * Updates the launcher badge only when the count differs from the cached
 * ClientStateManager.badgeCount. When the count is unchanged, it only shows the notification.
 */
package cn.com.daltator.libconsultanttool.util

import android.app.Notification
import android.content.Context
import badge.launcher.util.BadgeCountHelper
import cn.com.daltator.libconsultanttool.ClientStateManager
import cn.com.daltator.libconsultanttool.getui.PushNotificationHelper
import cn.com.daltator.lib_common.log.logd

object BadgeUtil {
    @JvmStatic
    fun updateBadge(context: Context, count: Int, notification: Notification?) {
        logd("badge count ：$count")
        // The cache is written before setBadgeCount, so an unchanged count skips the badge call.
        // For example, cached 3 and incoming 3 takes the else branch.
        if (count != ClientStateManager.badgeCount) {
            logd("update badge count ：$count")
            ClientStateManager.badgeCount = count
            BadgeCountHelper.setBadgeCount(context, count, notification)
        } else {
            // 角标数未变，只显示通知
            PushNotificationHelper.showNotificationWithId(context, notification)
        }
    }
}
