/*
 * Hooks that take a request, or a response with its body text, and return the one to use. Both
 * default to returning their input, and EMPTY keeps both defaults.
 */
package cn.com.daltator.lib_common.log.net

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * 全局的请求前 / 响应后处理，默认原样放行
 */
interface GlobalHttpHandler {
    fun onHttpRequestBefore(chain: Interceptor.Chain, request: Request): Request = request

    fun onHttpResultResponse(httpResult: String?, chain: Interceptor.Chain, response: Response): Response = response

    companion object {
        @JvmField
        val EMPTY: GlobalHttpHandler = object : GlobalHttpHandler {}
    }
}
