/*
 * Holds compile-time constants for the module: an id key, names, a notification channel id,
 * numeric type codes, link keys and vendor push ids and keys. As const val they are inlined at
 * each use site, so dependent code must be rebuilt after a change.
 */
package cn.com.daltator.libconsultanttool.config

/**
 * 常量
 */
object ConsultantConstants {

    const val CONSULTANTTOOL_ID_KEY = "consultanttool_id"

    const val APP_NAME = "CONSULTANTTOOL"

    const val DEFAULT_CHANNEL_ID = "default_channel_id"

    const val NOTIFICATION_NAME = "通知"

    /**
     * Type codes are not contiguous: 0 to 3, then 10.
     */
    const val TYPE_NONE = 0
    const val TYPE_PRIMARY = 1
    const val TYPE_SECONDARY = 2
    const val TYPE_TERTIARY = 3
    const val TYPE_EXTRA = 10

    const val LINK_TYPE_VIEW = "view"
    const val LINK_KEY_URL = "url"
    const val LINK_TYPE_H5 = "h5"

    const val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"//微信id
    //厂商推送通道的 id 与 key
    const val XIAOMI_APP_ID = "YOUR_XIAOMI_APP_ID"
    const val XIAOMI_APP_KEY = "YOUR_XIAOMI_APP_KEY"
    const val MEIZU_APP_ID = "YOUR_MEIZU_APP_ID"
    const val MEIZU_APP_KEY = "YOUR_MEIZU_APP_KEY"
    const val OPPO_APP_KEY = "YOUR_OPPO_APP_KEY"
    const val OPPO_APP_SECRET = "YOUR_OPPO_APP_SECRET"

}
