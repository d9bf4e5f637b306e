package cn.com.daltator.libmvvm.arms.di

import javax.inject.Qualifier

/**
 * 数据来源限定符
 */
interface DataSource {
    /** 远程（网络）数据源 */
    @Qualifier
    @MustBeDocumented
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Remote
}
