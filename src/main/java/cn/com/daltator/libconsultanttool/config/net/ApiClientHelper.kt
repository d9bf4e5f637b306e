/*
 * Builds client details from BuildConfig and Build. With versionName 1.2.0, getUrlSuffix gives
 * "?client=android&version=1.2.0", and getUserAgent names the app, version, Android release and
 * model.
 */
package cn.com.daltator.libconsultanttool.config.net

import android.os.Build
import cn.com.daltator.libconsultanttool.BuildConfig
import cn.com.daltator.libconsultanttool.config.ConsultantConstants

/**
 * 每个请求附带的客户端信息
 */
object ApiClientHelper {

    /** 追加在请求地址后的客户端参数 */
    fun getUrlSuffix(): String = "?client=android&version=${BuildConfig.versionName}"

    fun getUserAgent(): String =
        "${ConsultantConstants.APP_NAME}/${BuildConfig.versionName} (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})"
}
