package cn.com.daltator.libmvvm.core.activity.dependency

import cn.com.daltator.libmvvm.core.image.loader.ImageLoaderStrategy

/**
 * 图片加载所用的策略
 */
class ApiService(val strategy: ImageLoaderStrategy<*>)
