/*
 * Top-level shortcuts that pass straight to LogUtils, filling in LogUtils.DEFAULT_TAG and, where
 * offered, the Logger format flag as true. The Plain variants fix that flag at false instead. The
 * throwable variant goes to the LogUtils.loge overload that takes one. Nothing is filtered or
 * formatted here, so all behaviour belongs to LogUtils.
 */
package cn.com.daltator.lib_common.log

fun json(jsonStr: String?, tag: String? = LogUtils.DEFAULT_TAG) {
    LogUtils.json(jsonStr, tag)
}

fun logd(msg: String?, tag: String? = LogUtils.DEFAULT_TAG, isUseLoggerFormat: Boolean? = true) {
    LogUtils.logd(msg, tag, isUseLoggerFormat)
}

/**
 * Always plain android.util.Log output, never the Logger format.
 */
fun logdPlain(msg: String?, tag: String? = LogUtils.DEFAULT_TAG) {
    LogUtils.logd(msg, tag, false)
}

fun loge(msg: String?, tag: String? = LogUtils.DEFAULT_TAG, isUseLoggerFormat: Boolean? = true) {
    LogUtils.loge(msg, tag, isUseLoggerFormat)
}

fun logeThrowable(
    throwable: Throwable?,
    msg: String? = "",
    tag: String? = LogUtils.DEFAULT_TAG,
    isUseLoggerFormat: Boolean? = true
) {
    // A null throwable logs nothing, even when msg is given.
    LogUtils.loge(throwable, msg, tag, isUseLoggerFormat)
}

/**
 * Writes only when LogUtils.recordLog is true.
 */
fun logf(msg: String?) {
    LogUtils.logf(msg)
}

fun logi(msg: String?, tag: String? = LogUtils.DEFAULT_TAG, isUseLoggerFormat: Boolean? = true) {
    LogUtils.logi(msg, tag, isUseLoggerFormat)
}

/**
 * Same as logi, but with the format flag forced to false, like logdPlain.
 */
fun logiPlain(msg: String?, tag: String? = LogUtils.DEFAULT_TAG) {
    LogUtils.logi(msg, tag, false)
}

fun logv(msg: String?, tag: String? = LogUtils.DEFAULT_TAG, isUseLoggerFormat: Boolean? = true) {
    LogUtils.logv(msg, tag, isUseLoggerFormat)
}

fun logw(msg: String?, tag: String? = LogUtils.DEFAULT_TAG, isUseLoggerFormat: Boolean? = true) {
    LogUtils.logw(msg, tag, isUseLoggerFormat)
}
