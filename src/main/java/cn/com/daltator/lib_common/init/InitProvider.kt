/*
 * Stores the application context when the system creates this provider. Reading appContext or
 * context before that throws, because the lateinit is still unset.
 */
package cn.com.daltator.lib_common.init

import android.annotation.SuppressLint
import android.content.Context

/**
 * 自动初始化：应用启动时由系统创建，保存应用的 Context 供各工具类使用
 */
class InitProvider : EmptyContentProvider() {

    override fun onCreate(): Boolean {
        appContext = context!!.applicationContext
        return true
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        @JvmStatic
        lateinit var appContext: Context

        val context: Context get() = appContext
    }
}
