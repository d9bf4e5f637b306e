/*
 * Exposes ActivityDependencies and UserApi to the page components, with a Builder that needs an
 * AppComponent. get() returns the app's lazily built instance: the first call builds it, and every
 * call needs ConsultantToolApp.instance to have been set in onCreate.
 */
package cn.com.daltator.consultanttool.repo

import cn.com.daltator.consultanttool.ConsultantToolApp
import cn.com.daltator.consultanttool.repo.auth.UserApi
import cn.com.daltator.libmvvm.core.activity.dependency.ActivityDependencies
import cn.com.daltator.libmvvm.core.di.AppComponent

/**
 * 数据仓库组件：由 AppComponent 建立，向各页面组件提供 UserApi 与图片加载器
 */
interface MainRepoComponent {

    fun activityDependencies(): ActivityDependencies

    fun userApi(): UserApi

    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder

        fun build(): MainRepoComponent
    }

    companion object {
        /** 应用内唯一的数据仓库组件 */
        @JvmStatic
        fun get(): MainRepoComponent = ConsultantToolApp.instance.repoComponent
    }
}
