/*
 * The Application that builds the app-wide dependency graph in attachBaseContext and finishes
 * startup in onCreate. attachBaseContext creates an AppDelegate with a CoreModule that carries the
 * API base URL, the image config and a header interceptor. onCreate publishes instance, runs the
 * delegate, registers activity lifecycle observers, sets the page state layouts, and then starts
 * routing, the web view SDK and push. MainRepoComponent.get reads instance, so it works only after
 * onCreate has begun.
 */
package cn.com.daltator.consultanttool

import android.app.Application
import android.content.Context
import cn.com.daltator.consultanttool.repo.DaggerMainRepoComponent
import cn.com.daltator.consultanttool.repo.MainRepoComponent
import bluemoon.com.lib_x5.X5Initializer
import cn.com.daltator.lib_common.init.ActivityStack
import cn.com.daltator.libconsultanttool.ClientStateManager
import cn.com.daltator.libconsultanttool.config.ConsultantAppDelegate
import cn.com.daltator.libconsultanttool.config.ConsultantConstants
import cn.com.daltator.libconsultanttool.config.image.GlideConfigModule
import cn.com.daltator.libconsultanttool.config.net.HeaderInterceptor
import cn.com.daltator.libmvvm.arms.base.App
import cn.com.daltator.libmvvm.arms.base.delegate.AppDelegate
import cn.com.daltator.libmvvm.core.di.AppComponent
import cn.com.daltator.libmvvm.core.di.CoreModule
import cn.com.daltator.libmvvm.core.di.NetworkModule
import cn.com.daltator.libpage.lcee.LoadStateManager
import cn.com.daltator.libpage.lifecycle.PageActivityLifecycleDispatcher
import cn.com.daltator.libpush.PushSdk
import com.alibaba.android.arouter.launcher.ARouter
import okhttp3.HttpUrl

/**
 * 应用入口：建立全局组件，注册页面栈与页面框架，初始化路由
 */
class ConsultantToolApp : Application(), App {

    /**
     * Set in attachBaseContext, which runs before onCreate, so every later lifecycle call finds
     * it.
     */
    private lateinit var delegate: AppDelegate

    /** 数据仓库组件，首次使用时由 AppComponent 建立 */
    val repoComponent: MainRepoComponent by lazy {
        DaggerMainRepoComponent.builder().appComponent(getAppComponent()).build()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        val module = CoreModule(
            HttpUrl.get(System.getProperty(API_URL_PROPERTY) ?: BuildConfig.ANGEL_BASE_URL),
            GlideConfigModule(),
            NetworkModule.ClientConfig { _, builder -> builder.addInterceptor(HeaderInterceptor()) }
        )
        delegate = AppDelegate(module, listOf(ConsultantAppDelegate()))
        delegate.attachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()
        // Set first, so that MainRepoComponent.get works for anything the later steps start.
        instance = this
        delegate.onCreate(this)
        registerActivityLifecycleCallbacks(ActivityStack)
        registerActivityLifecycleCallbacks(PageActivityLifecycleDispatcher)
        // Set before any activity launches, so every page's loading, empty and error states use
        // these layouts.
        LoadStateManager.loadingStubRes = R.layout.lib_page_page_template_loading
        LoadStateManager.emptyStubRes = R.layout.lib_page_page_template_empty
        LoadStateManager.errorStubRes = R.layout.lib_page_page_template_error
        ARouter.init(this)
        X5Initializer.init(this, true)
        // Each client id the push SDK reports is saved through ClientStateManager.
        PushSdk.init(this) { ClientStateManager.saveClientId(it) }
        PushSdk.initHuawei()
        // Each device vendor's push channel gets its own id and key from ConsultantConstants.
        PushSdk.registerMeizu(ConsultantConstants.MEIZU_APP_ID, ConsultantConstants.MEIZU_APP_KEY)
        PushSdk.registerXiaomi(ConsultantConstants.XIAOMI_APP_ID, ConsultantConstants.XIAOMI_APP_KEY)
        PushSdk.registerOppo(ConsultantConstants.OPPO_APP_KEY, ConsultantConstants.OPPO_APP_SECRET)
        PushSdk.registerVivo()
    }

    override fun onTerminate() {
        delegate.onTerminate(this)
        super.onTerminate()
    }

    override fun getAppComponent(): AppComponent = delegate.appComponent

    companion object {
        /** 系统属性：接口地址，未设置时使用 BuildConfig.ANGEL_BASE_URL */
        const val API_URL_PROPERTY = "consultanttool.api.url"

        /**
         * Reading it before onCreate sets it throws UninitializedPropertyAccessException; only
         * this class can assign it.
         */
        lateinit var instance: ConsultantToolApp
            private set
    }
}
