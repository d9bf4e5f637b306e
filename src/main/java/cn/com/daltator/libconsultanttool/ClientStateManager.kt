/*
 * Keeps login and device state in one private SharedPreferences file, reached through
 * InitProvider's context, so it works only after that provider has run. Writes use apply, which
 * updates memory at once and saves to disk later. clear removes only the token and user, leaving
 * the client id, fallback device number and badge count in place.
 */
package cn.com.daltator.libconsultanttool

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import cn.com.daltator.lib_common.init.InitProvider
import cn.com.daltator.libconsultanttool.config.ConsultantConstants
import java.util.UUID

/**
 * 客户端状态：登录令牌、用户、设备号与角标数，保存在 SharedPreferences 中
 */
object ClientStateManager {
    private const val PREFS = "client_state"
    private const val KEY_TOKEN = "token"
    private const val KEY_USER_ID = "user_id"
    private const val KEY_USER_TEL = "user_tel"
    private const val KEY_CLIENT_ID = "client_id"
    private const val KEY_FALLBACK_DEVICE = "fallback_device_num"
    private const val KEY_BADGE = "badge_count"

    /**
     * Looked up on each use instead of cached.
     */
    private val prefs get() = InitProvider.appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    fun getToken(): String? = prefs.getString(KEY_TOKEN, null)

    /**
     * Saving null removes the key, so getToken then returns null again.
     */
    fun saveToken(token: String?) = prefs.edit().putString(KEY_TOKEN, token).apply()

    fun getUserId(): String? = prefs.getString(KEY_USER_ID, null)

    fun getUserTel(): String? = prefs.getString(KEY_USER_TEL, null)

    fun saveUser(userId: String?, tel: String?) =
        prefs.edit().putString(KEY_USER_ID, userId).putString(KEY_USER_TEL, tel).apply()

    /** 推送通道注册得到的设备 token */
    fun getClientId(): String? = prefs.getString(KEY_CLIENT_ID, null)

    fun saveClientId(clientId: String?) = prefs.edit().putString(KEY_CLIENT_ID, clientId).apply()

    /**
     * Also the first part of clientIdentify: for example, name "tool" on model "M1" gives
     * "tool_android_M1".
     */
    fun getAppId(): String = ConsultantConstants.APP_NAME

    /** 设备号：系统的 ANDROID_ID */
    @SuppressLint("HardwareIds")
    fun getDeviceNum(): String? =
        Settings.Secure.getString(InitProvider.appContext.contentResolver, Settings.Secure.ANDROID_ID)

    /** 备用设备号：首次使用时生成并保存 */
    fun getFallbackDeviceNum(): String =
        prefs.getString(KEY_FALLBACK_DEVICE, null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString(KEY_FALLBACK_DEVICE, it).apply() }

    /** 客户端标识：应用、平台与机型 */
    val clientIdentify: String get() = "${getAppId()}_android_${Build.MODEL}"

    /**
     * Reads 0 until first set; any Int is stored as given, negatives included.
     */
    var badgeCount: Int
        get() = prefs.getInt(KEY_BADGE, 0)
        set(value) = prefs.edit().putInt(KEY_BADGE, value).apply()

    /** 退出登录：清除令牌与用户 */
    fun clear() = prefs.edit().remove(KEY_TOKEN).remove(KEY_USER_ID).remove(KEY_USER_TEL).apply()
}
