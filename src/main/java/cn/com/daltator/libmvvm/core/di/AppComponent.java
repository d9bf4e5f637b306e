/*
 * The application-wide object graph that AppDelegate builds and injects. It exposes the HTTP
 * client, Gson, repository, extras caches and image dependencies.
 */
package cn.com.daltator.libmvvm.core.di;

import android.app.Application;

import com.google.gson.Gson;

import cn.com.daltator.libmvvm.arms.base.delegate.AppDelegate;
import cn.com.daltator.libmvvm.core.activity.dependency.ActivityDependencies;
import cn.com.daltator.libmvvm.core.factory.cache.Extras;
import cn.com.daltator.libmvvm.factory.DataRepository;
import okhttp3.OkHttpClient;

/**
 * 全局对象图：网络、数据仓库、缓存与图片加载器
 */
public interface AppComponent {
    ActivityDependencies activityDependencies();

    Application getApplication();

    void inject(AppDelegate delegate);

    Gson getGson();

    OkHttpClient getOkHttpClient();

    Extras<String, Object> extras();

    DataRepository getRepository();

    Extras.CacheFactory getExtrasBuilder();

    /**
     * AppDelegate supplies both the application and the CoreModule before it calls build.
     */
    interface ComponentBuilder {
        ComponentBuilder appModule(CoreModule module);

        ComponentBuilder application(Application application);

        AppComponent build();
    }
}
