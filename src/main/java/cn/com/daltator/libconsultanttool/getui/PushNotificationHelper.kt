/*
 * Shows a push payload as a tappable notification, and a tap opens the route intent that PushSdk
 * builds from that payload. Each notification is posted under a fresh id from the shared lastId
 * counter, so messages stack instead of replacing one another.
 */
package cn.com.daltator.libconsultanttool.getui

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import cn.com.daltator.libconsultanttool.R
import cn.com.daltator.libconsultanttool.config.ConsultantConstants
import cn.com.daltator.libpush.PushSdk

/**
 * 推送通知：消息以通知显示，点击交给推送路由页面打开对应页面
 */
object PushNotificationHelper {
    /**
     * Last id passed to notify; ids run 1, 2, 3 and so on within one process.
     */
    private var lastId = 0

    fun showNotificationWithId(context: Context, notification: Notification?) {
        // A null notification is dropped without using up an id.
        notification ?: return
        manager(context).notify(++lastId, notification)
    }

    /** payload 为消息参数（PushItem.ContParam 的 JSON），放在路由地址的 params 中 */
    fun showMessage(context: Context, payload: String) {
        val route = PushSdk.routeIntent(context, payload)
        // Request code lastId + 1 is the id the upcoming notify will use, so each message gets its
        // own PendingIntent instead of FLAG_UPDATE_CURRENT rewriting an earlier one.
        val pending = PendingIntent.getActivity(
            context, lastId + 1, route, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // Notification channels exist from API 26; recreating an existing channel id keeps the
        // user's settings for it.
        val builder = if (Build.VERSION.SDK_INT >= 26) {
            manager(context).createNotificationChannel(
                NotificationChannel(
                    ConsultantConstants.DEFAULT_CHANNEL_ID, ConsultantConstants.NOTIFICATION_NAME,
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            )
            Notification.Builder(context, ConsultantConstants.DEFAULT_CHANNEL_ID)
        } else {
            @Suppress("DEPRECATION")
            Notification.Builder(context)
        }
        val notification = builder.setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(context.applicationInfo.loadLabel(context.packageManager))
            .setContentText(payload)
            .setContentIntent(pending)
            .setAutoCancel(true)
            .build()
        showNotificationWithId(context, notification)
    }

    private fun manager(context: Context) =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}
