/*
 * Builds the app's OkHttpClient and Retrofit. provideClient and provideRetrofit each take a fresh
 * builder from provideClientBuilder or provideRetrofitBuilder, which return a new one on every
 * call. Each sets the defaults, then hands the builder to the injected config, then builds.
 * provideRetrofit takes the built client as an argument, so the client has to be built first.
 */
package cn.com.daltator.libmvvm.core.di

import android.app.Application
import android.content.Context
import cn.com.daltator.lib_common.log.net.GlobalHttpHandler
import com.google.gson.Gson
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * 提供 OkHttpClient 与 Retrofit
 */
class NetworkModule {

    fun interface RetrofitConfig {
        fun configRetrofit(context: Context, builder: Retrofit.Builder)
    }

    fun interface ClientConfig {
        fun configOkhttp(context: Context, builder: OkHttpClient.Builder)
    }

    fun provideClientBuilder(): OkHttpClient.Builder = OkHttpClient.Builder()

    fun provideClient(
        application: Application, config: ClientConfig, builder: OkHttpClient.Builder,
        interceptor: Interceptor, handler: GlobalHttpHandler
    ): OkHttpClient {
        // Connect and read timeouts are both 10 seconds; the write timeout keeps OkHttp's default.
        // OkHttp runs application interceptors in the order they were added, so the handler's
        // rewritten request is what the injected interceptor receives.
        builder.connectTimeout(TIME_OUT, TimeUnit.SECONDS)
            .readTimeout(TIME_OUT, TimeUnit.SECONDS)
            .addInterceptor { chain -> chain.proceed(handler.onHttpRequestBefore(chain, chain.request())) }
            .addInterceptor(interceptor)
        // The config runs after the defaults, so it can replace the timeouts; any interceptors it
        // adds run after these two.
        config.configOkhttp(application, builder)
        return builder.build()
    }

    fun provideRetrofitBuilder(): Retrofit.Builder = Retrofit.Builder()

    fun provideRetrofit(
        application: Application, config: RetrofitConfig, builder: Retrofit.Builder,
        client: OkHttpClient, httpUrl: HttpUrl, gson: Gson
    ): Retrofit {
        // Retrofit asks converter factories in the order added, so converters the config adds are
        // tried after the Gson one.
        builder.baseUrl(httpUrl).client(client).addConverterFactory(GsonConverterFactory.create(gson))
        config.configRetrofit(application, builder)
        return builder.build()
    }

    private companion object {
        const val TIME_OUT = 10L
    }
}
