/*
 * Carries the Application lifecycle for the framework. onCreate builds the AppComponent from the
 * CoreModule, injects this delegate to obtain the activity lifecycle callbacks, registers them,
 * and then forwards to each extra AppLifecycles. attachBaseContext only forwards, since it runs
 * before onCreate, while no component exists yet. getAppComponent returns null until onCreate has
 * run.
 */
package cn.com.daltator.libmvvm.arms.base.delegate;

import android.app.Application;
import android.content.Context;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import cn.com.daltator.libmvvm.arms.base.App;
import cn.com.daltator.libmvvm.core.di.AppComponent;
import cn.com.daltator.libmvvm.core.di.AppComponentImpl;
import cn.com.daltator.libmvvm.core.di.CoreModule;

/**
 * Application 的代理：建立 AppComponent，注册 Activity 生命周期回调，并转发各 AppLifecycles 钩子
 */
public class AppDelegate implements App, AppLifecycles {
    @Inject
    @Named("ActivityLifecycle")
    Application.ActivityLifecycleCallbacks mActivityLifecycle;

    private final CoreModule mModule;
    private final List<AppLifecycles> mLifecycles;
    private AppComponent mAppComponent;

    public AppDelegate(CoreModule module, List<AppLifecycles> lifecycles) {
        mModule = module;
        mLifecycles = lifecycles;
    }

    @Override
    public void attachBaseContext(Context base) {
        for (AppLifecycles lifecycle : mLifecycles) lifecycle.attachBaseContext(base);
    }

    @Override
    public void onCreate(Application application) {
        mAppComponent = AppComponentImpl.builder().application(application).appModule(mModule).build();
        // Injection must come before registration; otherwise mActivityLifecycle would still be
        // null when it is registered.
        mAppComponent.inject(this);
        application.registerActivityLifecycleCallbacks(mActivityLifecycle);
        for (AppLifecycles lifecycle : mLifecycles) lifecycle.onCreate(application);
    }

    @Override
    public void onTerminate(Application application) {
        // Unregisters the same instance that onCreate registered, before the extra hooks run.
        application.unregisterActivityLifecycleCallbacks(mActivityLifecycle);
        for (AppLifecycles lifecycle : mLifecycles) lifecycle.onTerminate(application);
    }

    @Override
    public AppComponent getAppComponent() {
        return mAppComponent;
    }
}
