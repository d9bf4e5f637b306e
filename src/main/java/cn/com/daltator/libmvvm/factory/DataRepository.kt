/*
 * Returns an implementation of a service interface; NetRepositoryManager answers it from Retrofit.
 */
package cn.com.daltator.libmvvm.factory

/**
 * 网络数据仓库：按接口类取得 Retrofit 服务
 */
interface DataRepository {
    fun <T> create(service: Class<T>): T
}
