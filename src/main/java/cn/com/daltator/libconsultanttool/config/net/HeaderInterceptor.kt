/*
 * Rewrites each outgoing request: adds ApiClientHelper's URL suffix and sets language, user-agent
 * and keep-alive headers before passing it on.
 */
package cn.com.daltator.libconsultanttool.config.net

import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale

class HeaderInterceptor:Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()


        // The suffix goes after the whole URL string, query included; header() replaces any
        // existing value.
        val builder = request.newBuilder().url(request.url().toString() + ApiClientHelper.getUrlSuffix())
                .header("Accept-Language", Locale.getDefault().toString())
                .header("User-Agent", ApiClientHelper.getUserAgent())
                .header("Connection", "Keep-Alive")
                .build()
        return chain.proceed(builder)
    }
}
