/*
 * Hooks that an Application forwards in order: attachBaseContext first, then onCreate, and
 * onTerminate last.
 */
package cn.com.daltator.libmvvm.arms.base.delegate;

import android.app.Application;
import android.content.Context;

/**
 * Application 生命周期的代理钩子
 */
public interface AppLifecycles {
    void attachBaseContext(Context base);

    void onCreate(Application application);

    void onTerminate(Application application);
}
