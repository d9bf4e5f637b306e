/*
 * Receives push SDK callbacks: the device's client id is saved through ClientStateManager, and
 * each pass-through message is shown as a notification.
 */
package cn.com.daltator.libconsultanttool.getui

import android.content.Context
import cn.com.daltator.libconsultanttool.ClientStateManager
import com.igexin.sdk.GTIntentService
import com.igexin.sdk.message.GTTransmitMessage

/**
 * 个推消息服务：保存设备的 clientId；透传消息以通知显示，点击打开消息对应的页面
 */
class BMIntentService : GTIntentService() {

    override fun onReceiveClientId(context: Context, clientid: String) {
        ClientStateManager.saveClientId(clientid)
    }

    override fun onReceiveMessageData(context: Context, msg: GTTransmitMessage) {
        // Kotlin's String(ByteArray) decodes the payload bytes as UTF-8.
        PushNotificationHelper.showMessage(context, String(msg.payload))
    }
}
