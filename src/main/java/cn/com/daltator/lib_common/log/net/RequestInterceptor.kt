/*
 * Logs each OkHttp call at the chosen Level under LogConfig's tags. It then passes the response
 * and its body text to GlobalHttpHandler, and the chain receives whatever that handler returns.
 */
package cn.com.daltator.lib_common.log.net

import cn.com.daltator.lib_common.log.LogUtils
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 按级别打印请求与响应，并把响应交给 GlobalHttpHandler 处理
 */
class RequestInterceptor(
    private val handler: GlobalHttpHandler,
    private val config: LogConfig,
    private val level: Level
) : Interceptor {

    enum class Level { NONE, REQUEST, RESPONSE, ALL }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (level == Level.REQUEST || level == Level.ALL) {
            LogUtils.logd("${request.method()} ${request.url()}", config.requestTag)
        }
        val response = chain.proceed(request)
        // Peeks, so the returned response body can still be read. This copy is taken at every
        // Level, NONE included.
        val body = response.peekBody(Long.MAX_VALUE).string()
        if (level == Level.RESPONSE || level == Level.ALL) {
            LogUtils.logd("${response.code()} ${request.url()}\n$body", config.responseTag)
        }
        return handler.onHttpResultResponse(body, chain, response)
    }
}
