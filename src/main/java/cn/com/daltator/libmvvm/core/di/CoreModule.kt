/*
 * Holds the settings the app supplies and hands them to the generated factories; each provide
 * method returns a constructor value or a fixed default. Only baseUrl and imageStrategy are
 * required. The client config and the HTTP handler default to no-op values, and the log level
 * defaults to Level.NONE.
 */
package cn.com.daltator.libmvvm.core.di

import android.app.Application
import cn.com.daltator.lib_common.log.net.GlobalHttpHandler
import cn.com.daltator.lib_common.log.net.LogConfig
import cn.com.daltator.lib_common.log.net.RequestInterceptor
import cn.com.daltator.libmvvm.core.activity.dependency.ApiService
import cn.com.daltator.libmvvm.core.factory.cache.Extras
import cn.com.daltator.libmvvm.core.image.loader.ImageLoaderStrategy
import okhttp3.HttpUrl

/**
 * 应用提供给 AppComponent 的配置：接口地址、图片加载策略、OkHttp 配置与网络日志级别
 */
class CoreModule(
    private val baseUrl: HttpUrl,
    private val imageStrategy: ImageLoaderStrategy<*>,
    private val clientConfig: NetworkModule.ClientConfig = NetworkModule.ClientConfig { _, _ -> },
    private val globalHttpHandler: GlobalHttpHandler = GlobalHttpHandler.EMPTY,
    private val logLevel: RequestInterceptor.Level = RequestInterceptor.Level.NONE
) {
    fun provideExtrasBuilder(application: Application): Extras.CacheFactory =
        object : Extras.CacheFactory {
            // The type is ignored: every build call creates a new MapExtras, so each cache is a
            // separate map.
            override fun <K, V> build(type: Int): Extras<K, V> = Extras.MapExtras()
        }

    // The Retrofit configuration lambda does nothing, and apps cannot replace it through the
    // constructor.
    fun provideRetrofitConfig(): NetworkModule.RetrofitConfig = NetworkModule.RetrofitConfig { _, _ -> }

    fun provideClientConfig(): NetworkModule.ClientConfig = clientConfig

    fun provideGlobalHttpHandler(): GlobalHttpHandler = globalHttpHandler

    fun provideLogConfig(): LogConfig = LogConfig()

    fun providePrintHttpLogLevel(): RequestInterceptor.Level = logLevel

    fun provideBaseUrl(): HttpUrl = baseUrl

    fun provideGsonOptions(): AppModule.Options = AppModule.Options { _, _ -> }

    // Each call returns a new ApiService around the same strategy instance.
    fun provideApiService(): ApiService = ApiService(imageStrategy)
}
