package cn.com.daltator.lib_common.log.net

import cn.com.daltator.lib_common.log.LogUtils

/**
 * 网络日志输出所用的 tag
 */
class LogConfig(
    val requestTag: String = LogUtils.TAG_HTTP_REQUEST,
    val responseTag: String = LogUtils.TAG_HTTP_RESPONSE
)
