/*
 * Exposes the application-wide AppComponent to code holding the Application.
 */
package cn.com.daltator.libmvvm.arms.base;

import cn.com.daltator.libmvvm.core.di.AppComponent;

/**
 * 由 Application 实现，向各页面提供全局 AppComponent
 */
public interface App {
    AppComponent getAppComponent();
}
